/*
 * Failure outcome carrying the mapped exception from code verification.
 */
package doctorcode

class ErrorState(val error: Throwable) : CodeState()
