/*
 * Stand-in for Firebase Authentication, which can't reach its service here: accounts are kept on
 * the device and a user signs in with an e-mail address (see com.firebase.ui.auth.AuthUI).
 */
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.internal.firebase_auth_api.zzahb

class FirebaseUser(val uid: String, val email: String?, val displayName: String?, val photoUrl: Uri?) {
    /** The token response of the user's last sign-in. */
    var tokenResponse: zzahb? = null
        private set

    fun r1(response: zzahb) {
        tokenResponse = response
    }

    /** The user's tenant: none. */
    fun W0(): String? = null

    /** Name of the user's app. */
    fun n1(): String = FirebaseAuth.DEFAULT_APP
}
