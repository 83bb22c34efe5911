/*
 * Base for screen states; each state carries the paging cursor.
 */
package app.food.history

sealed class ViewModelState {
    abstract val next: String?
}
