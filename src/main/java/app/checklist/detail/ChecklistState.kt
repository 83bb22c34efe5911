/*
 * Sealed base for the detail-screen states; subclasses must share its package and module.
 */
package app.checklist.detail

sealed class ChecklistState
