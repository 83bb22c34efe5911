/*
 * Pausable handler bound to an optional dialog fragment; it queues every message while paused, and
 * when running ignores messages if no fragment is set, with the one known code doing nothing.
 */
package handler

import android.os.Message
import androidx.fragment.app.DialogFragment

class FragmentMessageHandler : PausableHandler() {
    companion object {
        private const val MESSAGE_CODE = 100003
    }

    private var fragment: DialogFragment? = null

    override fun processMessage(message: Message) {
        fragment ?: return
        when (message.what) {
            MESSAGE_CODE -> {
                // no action is taken for this message
            }
        }
    }

    override fun shouldQueue(message: Message) = true

    fun setFragment(fragment: DialogFragment?) {
        this.fragment = fragment
    }
}
