package app.resources3

/**
 * Base of the questionnaire validations; every subclass carries its type string.
 */
abstract class Validation(val type: String)
