/*
 * Error state with an optional message; the canGoBack argument is not kept as a property.
 */
package app.checklist.state

class ChecklistError(
    val message: String?,
    canGoBack: Boolean = false,
) : ChecklistState()
