/*
 * Closed root of the screen states, letting observers match them exhaustively.
 */
package app.bloodsugar.logging

sealed class ViewState
