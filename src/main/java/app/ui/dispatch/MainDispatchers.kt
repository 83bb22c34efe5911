/*
 * Builds coroutine dispatchers on Android Handlers, using the coroutines library's internal
 * HandlerContext, reachable only because visibility checks are suppressed. asHandler returns an
 * asynchronous Handler when asked: via reflective createAsync on API 28 and later, or a hidden
 * three-argument constructor before that, falling back to a plain Handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

/** Dispatcher for the main looper, or null when it cannot be created. */
private val mainDispatcher: HandlerDispatcher? = runCatching {
    // Built once at load; any failure leaves it null instead of throwing.
    HandlerContext(Looper.getMainLooper().asHandler(true))
}.getOrNull()


fun Looper.asHandler(async: Boolean): Handler {
    if (!async || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
        return Handler(this)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this) as Handler
    }
    val constructor = try {
        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
    } catch (e: NoSuchMethodException) {
        // Hidden constructor absent. Fall back to non-async constructor.
        return Handler(this)
    }
    return constructor.newInstance(this, null, true)
}

@Volatile
private var choreographer: Choreographer? = null

fun Handler.createHandlerDispatcher(name: String? = null): HandlerDispatcher =
    HandlerContext(this, name)
