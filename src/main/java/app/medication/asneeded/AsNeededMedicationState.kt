/*
 * Sealed root of the as-needed screen states; subclasses must share its package and module.
 */
package app.medication.asneeded

sealed class AsNeededMedicationState
