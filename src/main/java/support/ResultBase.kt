package support

/**
 * The state a support screen is in; IdleState and LoadedState are its cases.
 */
abstract class ResultBase
