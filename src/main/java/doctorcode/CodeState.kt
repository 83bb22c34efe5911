/*
 * Sealed root for the outcomes the doctor code view model posts to its state.
 */
package doctorcode

sealed class CodeState
