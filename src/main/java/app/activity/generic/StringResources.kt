package app.activity.generic

/**
 * What the yoga and exercise home shows: loading, the list ([DefaultState]) or an error.
 */
abstract class StringResources
