package app.resources3

/**
 * Base of the questionnaire validations; every subclass carries a value string (its "type").
 */
abstract class Validation(val value: String)
