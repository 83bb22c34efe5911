/*
 * Referral link holding a nullable code and extending DeeplinkBase rather than Deeplink.
 */
package app.deeplink

class ReferralDeeplink(val code: String?, extra: String? = null) : DeeplinkBase()
