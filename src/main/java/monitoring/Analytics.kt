/*
 * Lets monitoring code use analytics.Analytics under the same simple name.
 */
package monitoring

typealias Analytics = analytics.Analytics
