/*
 * Stand-in for Firebase Cloud Messaging's service (see FirebaseMessaging): a plain Service whose
 * hooks receive the messages and tokens delivered to it.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
