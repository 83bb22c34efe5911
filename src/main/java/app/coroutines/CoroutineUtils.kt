@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs [this] on the current thread, inside the completion's context, until its first suspension.
 */
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // Every completion goes through this wrapper, so a throw and a plain return reach the caller
    // the same way.
    val wrapperCompletion = probeCoroutineCreated(completion)

    val result = try {
        val context = completion.context
        // The context's thread state is swapped in for the synchronous part and the saved value is
        // restored in finally, even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrapperCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension is delivered to the completion, not to the caller of
        // this function.
        wrapperCompletion.resumeWithException(e)
        return
    }

    // COROUTINE_SUSPENDED means the block will resume the completion itself later; resuming here
    // too would complete it twice.
    if (result !== COROUTINE_SUSPENDED) {
        wrapperCompletion.resume(result as T)
    }
}

/**
 * Runs [this] on the current thread without interception; the completion is resumed
 * directly unless the block suspended.
 */
fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    val wrapperCompletion = probeCoroutineCreated(completion)

    val result = try {
        (this as Function1<Continuation<T>, Any?>).invoke(wrapperCompletion)
    } catch (e: Throwable) {
        wrapperCompletion.resumeWithException(e)
        return
    }

    if (result !== COROUTINE_SUSPENDED) {
        wrapperCompletion.resume(result as T)
    }
}

/**
 * Runs [this] with [receiver] on the current thread without interception; the completion is
 * resumed directly unless the block suspended.
 */
fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(receiver: R, completion: Continuation<T>) {
    val wrapperCompletion = probeCoroutineCreated(completion)

    val result = try {
        (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrapperCompletion)
    } catch (e: Throwable) {
        wrapperCompletion.resumeWithException(e)
        return
    }

    if (result !== COROUTINE_SUSPENDED) {
        wrapperCompletion.resume(result as T)
    }
}

/**
 * Runs [block] directly in this coroutine and returns its unboxed result, or [COROUTINE_SUSPENDED]
 * when the block suspended or the coroutine still waits for its children.
 */
internal fun <T, R> ScopeCoroutine<in T>.callWithReceiverSuspended(receiver: R, block: suspend R.() -> T): Any? {
    // An exception from the block becomes a CompletedExceptionally state, so it goes through the
    // same completion path as a normal result.
    val result: Any? = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result !== COROUTINE_SUSPENDED) {
        val state = makeCompletingOnce(result)
        // While children are still running the coroutine is not done, so the caller is told it
        // suspended.
        if (state !== COMPLETING_WAITING_CHILDREN) {
            if (state is CompletedExceptionally) {
                val cause = state.cause
                val continuation = uCont
                // With stack trace recovery on, the cause is rebuilt against the continuation so
                // the trace shows the caller's frames.
                throw if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame) recoverStackTrace(cause, continuation) else cause
            }
            return state.unboxState()
        }
    }
    return COROUTINE_SUSPENDED
}
