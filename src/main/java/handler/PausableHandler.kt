/*
 * Android handler that can be paused: while paused, messages accepted by shouldQueue are copied
 * into a list and others are dropped; resume re-sends them in arrival order, and subclasses decide
 * queueing and processing.
 */
package handler

import android.os.Handler
import android.os.Message
import java.util.Vector

abstract class PausableHandler : Handler() {
    private var paused = false
    private val pendingMessages = Vector<Message>()
    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
        while (pendingMessages.size > 0) {
            val message = pendingMessages.elementAt(0)
            pendingMessages.removeElementAt(0)
            sendMessage(message)
        }
    }

    override fun handleMessage(msg: Message) {
        // While paused, a copy of the message is kept so it can be re-sent on resume
        if (paused) {
            if (shouldQueue(msg)) {
                // The system recycles the original Message after handleMessage returns, so keeping
                // it would lose its contents.
                pendingMessages.add(Message().also { it.copyFrom(msg) })
            }
        } else {
            processMessage(msg)
        }
    }

    protected abstract fun shouldQueue(message: Message): Boolean
    protected abstract fun processMessage(message: Message)
}
