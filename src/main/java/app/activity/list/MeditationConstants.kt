package app.activity.list

/**
 * The private constructor and abstract modifier keep it from being instantiated.
 */
abstract class MeditationConstants private constructor() {

}
