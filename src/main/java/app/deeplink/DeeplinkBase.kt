/*
 * Sealed root with no members, separate from Deeplink; ReferralDeeplink extends it.
 */
package app.deeplink

sealed class DeeplinkBase
