/*
 * Sealed base type that the stress-logging screen's states extend.
 */
package brarelix

sealed class StressState
