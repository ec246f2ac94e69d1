/*
 * Wraps FirebaseUI email sign-in, sign-out and account deletion. createLoginLauncher registers the
 * result callback, and launchSignIn later fires the sign-in intent through that launcher. The
 * result then flows through onLoginResult into handleLoginResult, which copies the Firebase user's
 * profile into CommonRepository and calls the success or failure callback. Sign-out and deletion
 * run the caller's block once their Firebase task completes.
 */
package com.garnoza.dayslefttool.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.my.base.BaseApp
import com.my.common.repository.CommonRepository
import com.garnoza.dayslefttool.R
import bean.UserInfoBean

object FirebaseLoginHelper {

    /**
     * Only the email provider is offered on the sign-in screen.
     */
    val idpConfigs = arrayListOf(
        AuthUI.IdpConfig.EmailBuilder().build(),
    )

    fun onLoginResult(successBlock: () -> Unit, failBlock: () -> Unit, res: FirebaseAuthUIAuthenticationResult) {
        handleLoginResult(res, successBlock, failBlock)
    }

    fun runOnTaskComplete(block: () -> Unit, task: Task<*>) {
        block()
    }

    fun onLogoutComplete(block: () -> Unit, task: Task<*>) {
        ToastUtils.showShort(BaseApp.CONTEXT.getString(R.string.toast_logout_success))
        block()
    }

    fun createLoginLauncher(
        activity: AppCompatActivity,
        successBlock: () -> Unit,
        failBlock: () -> Unit
    ): ActivityResultLauncher<Intent> {
        // registerForActivityResult must run before the activity reaches STARTED, so this has to
        // be called from onCreate or during field initialisation.
        return activity.registerForActivityResult(
            FirebaseAuthUIActivityResultContract()
        ) { res ->
            onLoginResult(successBlock, failBlock, res)
        }
    }

    fun handleLoginResult(
        result: FirebaseAuthUIAuthenticationResult,
        successBlock: () -> Unit,
        failBlock: () -> Unit,
    ) {
        // When the result is RESULT_OK but there is no current Firebase user, or no stored user
        // info even after saving, neither callback runs.
        if (result.resultCode == Activity.RESULT_OK) {
            ToastUtils.showShort(BaseApp.CONTEXT.getString(R.string.toast_login_success))
            FirebaseAuth.getInstance().currentUser?.let { firebaseUser ->
                val currentUserInfo = CommonRepository.run {
                    if (userInfo == null) {
                        saveUserInfo(UserInfoBean.create())
                    }
                    userInfo
                }
                currentUserInfo?.let { user ->
                    user.uid = firebaseUser.uid?:""
                    user.avatarUrl = firebaseUser.photoUrl?.toString() ?: ""
                    user.nickname = firebaseUser.displayName?:""
                    user.email = firebaseUser.email?:""
                    CommonRepository.saveUserInfo(user = user)
                    successBlock()
                }
            }
        } else {
            ToastUtils.showShort(BaseApp.CONTEXT.getString(R.string.toast_login_fail))
            failBlock()
        }
    }

    fun deleteUser(context: Context, block: () -> Unit) {
        AuthUI.getInstance()
            .delete(context)
            .addOnCompleteListener { task ->
                runOnTaskComplete(block, task)
            }
    }

    fun launchSignIn(launcher: ActivityResultLauncher<Intent>?) {
        val signInIntent = AuthUI.getInstance().createSignInIntentBuilder()
            .setAvailableProviders(idpConfigs)
            .build()

        // With a null launcher nothing is launched.
        launcher?.launch(signInIntent)
    }

    fun signOut(context: Context, block: () -> Unit) {
        AuthUI.getInstance().signOut(context)
            .addOnCompleteListener { task ->
                onLogoutComplete(block, task)
            }
    }

}
