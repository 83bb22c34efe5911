/*
 * Router state naming the selected doctor, with an optional id and subject and a verified flag.
 */
package app.router

class DoctorSelectedState(
        val name: String,
        val doctorId: String?,
        val subject: String?,
        verified: Boolean
) : RouterState()
