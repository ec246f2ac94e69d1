/*
 * Reports a push token through the model, running the whole report inside model.runIo.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.model.AppRepository
import kotlinx.coroutines.CoroutineScope

class PushTokenLaunchCoroutine(
    private val model: MainVModel,
    private val token: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.runIo {
            // pushRetryCount is set back to 3 before each report, so every launch starts from the
            // same count.
            AppRepository.pushRetryCount = 3
            model.reportPushToken(scope, token)
        }
    }
}
