/*
 * Base type for the card states held by IxdaNexCardViewModel.
 */
package app.ixdanex

sealed class IxdaNexState
