/*
 * Lets code in app.log name the logging package's Logger as app.log.Logger.
 */
package app.log

typealias Logger = logging.Logger
