/*
 * Lets app.analytics code use analytics.Analytics under the same name.
 */
package app.analytics

typealias Analytics = analytics.Analytics
