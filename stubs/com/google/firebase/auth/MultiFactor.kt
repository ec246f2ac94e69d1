/*
 * Stand-in for Firebase Authentication's multi-factor types (see FirebaseAuth): the stand-in
 * enrolls no second factor.
 */
package com.google.firebase.auth

import com.google.android.gms.internal.firebase_auth_api.zzaia

abstract class MultiFactorSession

abstract class MultiFactorResolver

class TotpMultiFactorInfo(
    val uid: String?,
    val displayName: String?,
    val enrollmentTimestamp: Long,
    val totpInfo: zzaia?,
)
