package app.ui.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * [HandlerDispatcher] is a [MainCoroutineDispatcher] and [Delay] which is backed by a specified [android.os.Handler].
 */
@OptIn(InternalCoroutinesApi::class)
sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay {

    /**
     * Immediate implementation of the dispatcher.
     */
    abstract override val immediate: HandlerDispatcher
}
