/*
 * Stand-in for FirebaseUI Auth's sign-in screen (see AuthUI): an e-mail field and a button.
 */
package com.firebase.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.google.firebase.auth.FirebaseAuth

/**
 * Unlike FirebaseUI's e-mail flow, which asks for a password or sends a link, any well-formed
 * address signs in at once and returns RESULT_OK with it under EXTRA_EMAIL.
 */
class EmailSignInActivity : Activity() {
    lateinit var emailInput: EditText
    lateinit var signInButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emailInput = EditText(this).apply {
            hint = "E-mail"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        signInButton = Button(this).apply {
            text = "Sign in"
            setOnClickListener { signIn() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 96, 48, 48)
            addView(emailInput)
            addView(signInButton)
        })
    }

    private fun signIn() {
        val email = emailInput.text.toString().trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInput.error = "Enter an e-mail address"
            return
        }
        FirebaseAuth.getInstance().signInWithEmail(email)
        setResult(RESULT_OK, Intent().putExtra(EXTRA_EMAIL, email))
        finish()
    }

    companion object {
        const val EXTRA_EMAIL = "email"
    }
}
