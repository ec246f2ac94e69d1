/*
 * Stand-in for Firebase Authentication's credentials (see FirebaseAuth): what a user signs in,
 * reauthenticates or links with.
 */
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.internal.firebase_auth_api.zzaic

abstract class AuthCredential

class EmailAuthCredential(
    private val email: String?,
    private val password: String?,
    val emailLink: String?,
    val tenantId: String?,
    val forceRefresh: Boolean,
) : AuthCredential() {
    fun V0(): String? = email

    fun zze(): String? = password

    companion object {
        /** A sign-in link carries the sign-in mode and its one-time code. */
        @JvmStatic
        fun X0(link: String): Boolean {
            val uri = Uri.parse(link)
            return uri.isHierarchical && uri.getQueryParameter("mode") == "signIn" &&
                !uri.getQueryParameter("oobCode").isNullOrEmpty()
        }
    }
}

class FacebookAuthCredential(val accessToken: String) : AuthCredential()

class TwitterAuthCredential(val token: String, val secret: String) : AuthCredential()

/** A credential from another identity provider. */
class zze(
    val providerId: String?,
    val idToken: String?,
    val accessToken: String?,
    val signInCredential: zzaic?,
    val pendingToken: String?,
    val secret: String?,
    val nonce: String?,
) : AuthCredential()
