package event

/**
 * A message posted on the EventBus: tag names the event, data carries its value.
 */
class EventMessage<T>(val tag: String, val data: T? = null) {
    var handled = false
        private set

    fun handle() {
        handled = true
    }
}
