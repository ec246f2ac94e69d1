/*
 * Stand-in for Firebase Authentication, which can't reach its service here: accounts are kept on
 * the device and a user signs in with an e-mail address (see com.firebase.ui.auth.AuthUI).
 */
package com.google.firebase.auth

import android.net.Uri

class FirebaseUser(val uid: String, val email: String?, val displayName: String?, val photoUrl: Uri?)
