package push

import com.google.firebase.messaging.FirebaseMessaging

/**
 * The device's push token: observe hands it to the block once the messaging service has it.
 */
object TokenStore {
    fun observe(block: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                block(it.result ?: "")
            }
        }
    }
}
