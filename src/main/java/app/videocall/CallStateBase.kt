package app.videocall

/**
 * Sealed, so every call state lives in this package.
 */
sealed class CallStateBase
