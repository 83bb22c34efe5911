package app.ixdanex.rows

/**
 * Base type with no members, so adding a subclass forces nothing in exhaustive when expressions
 * over it.
 */
internal sealed class CardContent
