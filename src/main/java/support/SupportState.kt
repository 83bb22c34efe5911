/*
 * Sealed root of the support screen states held by SupportViewModel.state.
 */
package support

sealed class SupportState
