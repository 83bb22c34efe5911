/*
 * Makes analytics.AnalyticsTracker usable under the v3 package name.
 */
package v3

typealias AnalyticsTracker = analytics.AnalyticsTracker
