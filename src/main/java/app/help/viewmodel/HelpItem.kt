/*
 * Sealed base type for the help screen states that HelpViewModel publishes.
 */
package app.help.viewmodel

sealed class HelpItem
