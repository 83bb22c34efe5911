/*
 * Empty message state whose message list defaults to an empty list, not null.
 */
package app.messages.ui

data class EmptyUiState(
    val isLoading: Boolean = false,
    val messages: List<MessageAdapterItem>? = emptyList(),
    override val next: String?,
) : MessagesUiState()
