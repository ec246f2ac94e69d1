/*
 * Stand-in for Firebase Authentication's request settings (see FirebaseAuth): how an e-mail's
 * action link is built, and a change to the user's profile.
 */
package com.google.firebase.auth

class ActionCodeSettings(
    val url: String?,
    val iOSBundle: String?,
    val androidPackageName: String?,
    val dynamicLinkDomain: String?,
    val handleCodeInApp: Boolean,
    val continueUrl: String?,
    val installApp: Boolean,
    val linkDomain: String?,
    val androidMinimumVersion: Int,
    val tenantId: String?,
)

class UserProfileChangeRequest(
    val displayName: String?,
    val photoUri: String?,
    val clearDisplayName: Boolean,
    val clearPhotoUri: Boolean,
)
