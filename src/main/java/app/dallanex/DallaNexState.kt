/*
 * Base for the history screen states, each carrying its paging cursor.
 */
package app.dallanex

sealed class DallaNexState {
    abstract val next: String?
}
