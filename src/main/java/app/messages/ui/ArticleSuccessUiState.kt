/*
 * Holds one message-screen state: a loading flag, an optional message list, an article and a next
 * value, with equals, hashCode and toString written out over all four fields.
 */
package app.messages.ui

import com.calnovex.patient.models.learn.Article

class ArticleSuccessUiState protected constructor() : MessagesUiState() {
    var isLoading: Boolean = false
        private set
    var messages: List<MessageAdapterItem>? = null
        private set
    /**
     * This is lateinit, so equals, hashCode and toString throw
     * UninitializedPropertyAccessException if they run before article is assigned.
     */
    lateinit var article: Article
        private set
    override var next: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleSuccessUiState) return false

        if (isLoading != other.isLoading) return false
        if (messages != other.messages) return false
        if (article != other.article) return false
        if (next != other.next) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines the same four fields that equals compares, so equal states always give
        // equal hashes.
        var result = if (isLoading) 1 else 0
        result = 31 * result + (messages?.hashCode() ?: 0)
        result = 31 * result + article.hashCode()
        result = 31 * result + (next?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArticleSuccessUiState(isLoading=$isLoading, messages=$messages, article=$article, next=$next)"
    }
}
