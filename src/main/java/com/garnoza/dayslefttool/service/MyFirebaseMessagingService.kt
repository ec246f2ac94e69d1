/*
 * Handles Firebase Cloud Messaging callbacks. Messages with a non-empty data payload are passed as
 * a mutable copy to NotificationHelper to show a reminder, and each refreshed registration token
 * is stored through AppRepository.
 */
package com.garnoza.dayslefttool.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.util.NotificationHelper

class MyFirebaseMessagingService : FirebaseMessagingService() {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            val data = remoteMessage.data
            handleMessageData(data) //处理远程推送
        }
    }


    override fun onNewToken(token: String) {
        saveToken(token)
    }

    fun handleMessageData(data: Map<String, String>){
        NotificationHelper.showReminderNotification(this, data.toMutableMap())

    }

    fun reset() {}

    fun shouldShowNotification():Boolean{
        return false
    }
       // 保存token
    fun saveToken(token: String?) {
        // A null token is skipped, so the stored token is left unchanged.
        token?.let {
            AppRepository.updateToken(it)
        }
    }

    companion object {
        const val TAG = "MyFirebaseMsgService"
    }
}
