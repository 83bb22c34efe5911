/*
 * Registration state after completion, holding the email, the RegisterResponse and an optional
 * Doctor.
 */
package app.auth

import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.response.auth.RegisterResponse

class RegisterCompleteState(
        override val email: String,
        val response: RegisterResponse,
        val doctor: Doctor?
) : RegisterState()
