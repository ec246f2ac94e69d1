/*
 * Stand-in for FirebaseUI Auth's sign-in response (see AuthUI).
 */
package com.firebase.ui.auth

class IdpResponse(val email: String?)
