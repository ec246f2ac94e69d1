/*
 * Stand-in for FirebaseUI Auth's sign-in result (see com.firebase.ui.auth.AuthUI).
 */
package com.firebase.ui.auth.data.model

import com.firebase.ui.auth.IdpResponse

class FirebaseAuthUIAuthenticationResult(val resultCode: Int, val idpResponse: IdpResponse?)
