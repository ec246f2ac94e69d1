package bean

/**
 * The backend's answer to a feedback message.
 */
data class FeedbackResult(val id: String? = null)
