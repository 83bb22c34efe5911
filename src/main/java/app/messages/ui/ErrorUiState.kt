package app.messages.ui

/**
 * A page of messages could not be loaded; error says why.
 */
data class ErrorUiState(
    val error: Throwable,
    override val next: String? = null,
) : MessagesUiState()
