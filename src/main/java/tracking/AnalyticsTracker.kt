/*
 * Lets code in tracking use analytics.AnalyticsTracker under the same name.
 */
package tracking

typealias AnalyticsTracker = analytics.AnalyticsTracker
