/*
 * Stand-in for Firebase Authentication (see FirebaseUser): the signed-in user is kept in the
 * device's preferences; signing in with an e-mail gives that address's account.
 */
package com.google.firebase.auth

import android.content.Context
import com.google.android.gms.internal.firebase_auth_api.zzahb
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.auth.internal.zzag
import com.my.base.BaseApp
import firebase.auth.internal.AppVerificationException
import firebase.auth.internal.TotpSecret
import support.SignInResultCallback
import java.util.UUID

class FirebaseAuth private constructor() {
    private val prefs get() = BaseApp.CONTEXT.getSharedPreferences("firebase_auth", Context.MODE_PRIVATE)

    /** Name of the app this instance signs in for: the stand-in has the default app only. */
    @JvmField
    val a = DEFAULT_APP

    /** Backend calls; the stand-in answers them on the device. */
    @JvmField
    val e = Api()

    /** Tenant of this instance: none. */
    @JvmField
    val k: String? = null

    val currentUser: FirebaseUser?
        get() {
            return userOf(prefs.getString("email", null) ?: return null)
        }

    fun signInWithEmail(email: String): FirebaseUser {
        prefs.edit().putString("email", email.trim()).apply()
        return currentUser!!
    }

    fun signOut() {
        prefs.edit().remove("email").apply()
    }

    /** Makes [user] the current user; the stand-in keeps it on the device whatever [persist] says. */
    fun b0(user: FirebaseUser, response: zzahb, persist: Boolean) {
        signInWithEmail(user.email ?: return)
    }

    /** A TOTP secret comes from the Firebase service, which the stand-in doesn't reach. */
    fun B0(session: zzag): Task<TotpSecret> =
        Tasks.forException(FirebaseException("TOTP enrollment needs the Firebase service"))

    /** App verification passed: the request goes on with its verification ID and token. */
    fun g0(callback: a_2, verificationId: String?, verificationToken: String?) =
        callback.onVerified(verificationId, verificationToken)

    private fun userOf(email: String) =
        FirebaseUser(UUID.nameUUIDFromBytes(email.lowercase().toByteArray()).toString(), email, email.substringBefore('@'), null)

    /** The backend calls: passwords aren't kept, and no e-mail leaves the device. */
    inner class Api {
        fun zzd(app: String, email: String, password: String, tenantId: String?, recaptchaToken: String?,
                callback: SignInResultCallback) = signIn(email, callback)

        fun zzF(app: String, credential: EmailAuthCredential, recaptchaToken: String?, callback: SignInResultCallback) =
            signIn(credential.V0(), callback)

        fun zzq(app: String, user: FirebaseUser, credential: EmailAuthCredential, recaptchaToken: String?,
                callback: SignInResultCallback) = reauthenticate(user, credential.V0(), callback)

        fun zzr(app: String, user: FirebaseUser, credential: EmailAuthCredential, recaptchaToken: String?,
                callback: SignInResultCallback) = reauthenticate(user, credential.V0(), callback)

        fun zzs(app: String, user: FirebaseUser, email: String?, password: String, tenantId: String?,
                recaptchaToken: String?, callback: SignInResultCallback) = reauthenticate(user, email, callback)

        fun zzy(app: String, email: String, settings: ActionCodeSettings?, tenantId: String?, recaptchaToken: String?) =
            noMail()

        fun zzz(app: String, email: String, settings: ActionCodeSettings?, tenantId: String?, recaptchaToken: String?) =
            noMail()

        private fun signIn(email: String?, callback: SignInResultCallback): Task<FirebaseUser> {
            if (email.isNullOrBlank()) return Tasks.forException(FirebaseException("An e-mail address is needed"))
            val user = userOf(email.trim())
            callback.onSignInResult(zzahb(UUID.randomUUID().toString()), user)
            return Tasks.forResult(user)
        }

        private fun reauthenticate(user: FirebaseUser, email: String?, callback: SignInResultCallback): Task<FirebaseUser> =
            if (!email.equals(user.email, ignoreCase = true)) {
                Tasks.forException(FirebaseException("The credential is for another account"))
            } else signIn(email, callback)

        private fun noMail(): Task<Void> = Tasks.forException(FirebaseException("The stand-in sends no e-mail"))
    }

    companion object {
        const val DEFAULT_APP = "[DEFAULT]"
        private val INSTANCE = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = INSTANCE

        @JvmStatic
        fun getInstance(app: String): FirebaseAuth = INSTANCE

        /** App verification failed: the request is told so. */
        @JvmStatic
        fun i0(e: AppVerificationException, callback: a_2, appId: String?) = callback.onFailed(e, appId)
    }
}

/** A request waiting for app verification (phone sign-in): told how the verification ended. */
abstract class a_2 {
    abstract fun onVerified(verificationId: String?, verificationToken: String?)

    abstract fun onFailed(e: Exception, appId: String?)
}
