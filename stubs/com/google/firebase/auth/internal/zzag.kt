/*
 * Stand-in for Firebase Authentication's multi-factor session (see FirebaseAuth): the session
 * of a signed-in user.
 */
package com.google.firebase.auth.internal

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.MultiFactorSession

class zzag(@JvmField val x: FirebaseUser) : MultiFactorSession()
