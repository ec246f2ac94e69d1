/*
 * Fire-and-forget event reporting: every helper passes a fixed event id string to track, which
 * starts a coroutine that sends it through CommonRepository.reportEvent and returns at once
 * without waiting for the result.
 */
package analytics

import com.my.common.repository.CommonRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's one analytics tracker: each user action is reported to the backend as an event id.
 */
object EventTracker {
    /**
     * An IO-dispatcher scope owned by this object and never cancelled here, so reports run off the
     * calling thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Each call launches its own coroutine, so several quick calls may reach the backend in any
     * order.
     */
    fun track(eventId: String) {
        scope.launch { CommonRepository.reportEvent(eventId) }
    }

    fun trackPageOpen() = track("main_page_open")
    fun trackAddClick() = track("main_add_click")
    fun trackSettingsClick() = track("main_settings_click")
    fun onSaveClick() = track("add_days_save_click")
    fun trackWeightClick() = track("detail_widget_click")
    fun trackEditClick() = track("detail_edit_click")
    fun trackDeleteClick() = track("detail_delete_click")
    fun trackPhotoAdd() = track("detail_photo_add")
    fun logSettingsShow() = track("settings_show")
    fun logNotifyClick() = track("settings_notify_click")
    fun logEvaluateClick() = track("settings_evaluate_click")
    fun logFeedbackClick() = track("settings_feedback_click")
    fun logRateClick() = track("settings_rate_click")
    fun logFeedbackSubmit() = track("settings_feedback_submit")
    fun logBuyClick() = track("vip_buy_click")
    fun logRestoreClick() = track("vip_restore_click")
}
