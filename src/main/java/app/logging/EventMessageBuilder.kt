package app.logging

open class EventMessageBuilder {
    private val buffer = StringBuilder()
    /**
     * 将指定事件和消息添加到缓冲区中。
     * 如果缓冲区不为空，则先添加 ", " 分隔符，再添加事件信息。
     * @param event 需要添加的事件名称
     * @param message 需要添加的事件消息
     */
    fun append(event: String, message: String) {
        if (buffer.isNotEmpty()) {
            buffer.append(", ")
        }
        // Two appends give, for example, "load (ok), show (fail)".
        buffer.append("$event ($message)")
    }

    /** @return a single line string for logging */
    /**
     * 格式化消息缓冲区，单行输出，并清空缓冲区；缓冲区为空时返回 null。
     */
    fun build(): String? {
        return if (buffer.isNotEmpty()) {
            // Clearing after reading lets the next log line start empty.
            buffer.toString().also {
                buffer.clear()
            }
        } else null
    }
}
