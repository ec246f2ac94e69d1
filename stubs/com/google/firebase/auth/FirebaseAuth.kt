/*
 * Stand-in for Firebase Authentication (see FirebaseUser): the signed-in user is kept in the
 * device's preferences; signing in with an e-mail gives that address's account.
 */
package com.google.firebase.auth

import android.content.Context
import com.my.base.BaseApp
import java.util.UUID

class FirebaseAuth private constructor() {
    private val prefs get() = BaseApp.CONTEXT.getSharedPreferences("firebase_auth", Context.MODE_PRIVATE)

    val currentUser: FirebaseUser?
        get() {
            val email = prefs.getString("email", null) ?: return null
            return FirebaseUser(uidOf(email), email, email.substringBefore('@'), null)
        }

    fun signInWithEmail(email: String): FirebaseUser {
        prefs.edit().putString("email", email.trim()).apply()
        return currentUser!!
    }

    fun signOut() {
        prefs.edit().remove("email").apply()
    }

    private fun uidOf(email: String) = UUID.nameUUIDFromBytes(email.lowercase().toByteArray()).toString()

    companion object {
        private val INSTANCE = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = INSTANCE
    }
}
