/*
 * Common base for the checklist screen states published through ChecklistViewModel's LiveData.
 */
package app.checklist.state

abstract class ChecklistState
