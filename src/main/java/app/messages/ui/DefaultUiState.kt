/*
 * Message-list state carrying a loading flag, messages, next value and optional scroll index.
 */
package app.messages.ui

data class DefaultUiState(
    val isLoading: Boolean = false,
    val messages: List<MessageAdapterItem>?,
    override val next: String?,
    val scrollToIndex: Int? = null,
) : MessagesUiState()
