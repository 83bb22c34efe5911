package app.videocall

/**
 * Sealed, so every call state lives in this package.
 */
sealed class CallStateBase {
    /** The call cannot go on: its meeting or doctor could not be loaded. */
    class Stop(val error: Throwable?) : CallStateBase()

    /** The other side left the call. */
    object Finished : CallStateBase()
}

typealias CallErrorState = CallStateBase.Stop

typealias CallEndedState = CallStateBase.Finished
