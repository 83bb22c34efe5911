/*
 * Sealed root of the message-screen states, and every variant supplies a nullable next value.
 */
package app.messages.ui

sealed class MessagesUiState {
    abstract val next: String?
}
