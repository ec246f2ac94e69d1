/*
 * Stand-in for FirebaseUI Auth's activity-result contract (see AuthUI).
 */
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult

/**
 * Unlike FirebaseUI's, the response here carries only the e-mail extra, with no provider or token.
 */
class FirebaseAuthUIActivityResultContract : ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): FirebaseAuthUIAuthenticationResult =
        FirebaseAuthUIAuthenticationResult(resultCode, intent?.getStringExtra(EmailSignInActivity.EXTRA_EMAIL)?.let { IdpResponse(it) })
}
