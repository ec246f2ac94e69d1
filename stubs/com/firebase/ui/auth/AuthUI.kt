/*
 * Stand-in for FirebaseUI Auth: its sign-in screen (EmailSignInActivity) asks for an e-mail
 * address and signs that user in through the FirebaseAuth stand-in; sign-out and delete end the
 * session on the device.
 */
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {
    class IdpConfig private constructor(val providerId: String) {
        class EmailBuilder {
            fun build() = IdpConfig("password")
        }
    }

    inner class SignInIntentBuilder {
        private var providers: List<IdpConfig> = emptyList()

        fun setAvailableProviders(providers: List<IdpConfig>) = apply { this.providers = providers }

        fun build(): Intent = Intent().setClassName(appContext(), EmailSignInActivity::class.java.name)
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    fun signOut(context: Context): Task<Void?> {
        FirebaseAuth.getInstance().signOut()
        return Tasks.forResult(null)
    }

    fun delete(context: Context): Task<Void?> {
        FirebaseAuth.getInstance().signOut()
        return Tasks.forResult(null)
    }

    private fun appContext() = com.my.base.BaseApp.CONTEXT

    companion object {
        private val INSTANCE = AuthUI()

        @JvmStatic
        fun getInstance(): AuthUI = INSTANCE
    }
}
