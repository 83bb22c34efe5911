/*
 * Lets code in tracking use analytics.Analytics under the same name.
 */
package tracking

typealias Analytics = analytics.Analytics
