/*
 * Stand-in for Firebase Cloud Messaging's message (see FirebaseMessaging).
 */
package com.google.firebase.messaging

class RemoteMessage(
    val from: String?,
    val data: MutableMap<String, String>,
    val notification: Notification? = null,
) {
    class Notification(val title: String?, val body: String?)
}
