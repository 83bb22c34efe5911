/*
 * Declares an abstract, memberless base class that carries no state or behavior.
 */
package app.ixdanex.rows

abstract class CardContent
