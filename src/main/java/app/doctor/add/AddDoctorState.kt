/*
 * Base type for every state the add-doctor LiveData can hold.
 */
package app.doctor.add

abstract class AddDoctorState(private val marker: Any? = null)
