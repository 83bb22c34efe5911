/*
 * Sealed root of the doctor states that VideoCallViewModel posts to observers.
 */
package videocall.ringing

sealed class DoctorState
