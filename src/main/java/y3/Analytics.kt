/*
 * Makes analytics.Analytics usable under the y3 package name.
 */
package y3

typealias Analytics = analytics.Analytics
