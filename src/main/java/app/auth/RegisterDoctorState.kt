/*
 * Registration state for the doctor step, exposing the email and a verified flag.
 */
package app.auth

import com.calnovex.core.models.Doctor

class RegisterDoctorState(
        override val email: String,
        doctor: Doctor?,
        val verified: Boolean
) : RegisterState()
