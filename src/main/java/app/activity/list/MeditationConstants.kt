package app.activity.list

/**
 * Base of the meditation home states; abstract, so only its subclasses are instantiated.
 */
abstract class MeditationConstants protected constructor() {

}
