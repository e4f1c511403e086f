/*
 * Gathers the messages of a throwable and each of its causes in order, joined by newlines.
 */
package cz.garrolix.android.common.extensions

val Throwable.messageList : List<String>
    get() {
        val messages = mutableListOf<String>()

        var throwable : Throwable? = this
        while (throwable != null) {
            // Null messages are skipped.
            throwable.message?.let { messages.add(it) }
            throwable = throwable.cause
        }
        return messages
    }


val Throwable.messagesStr: String
    get() = this.messageList.joinToString("\n")
