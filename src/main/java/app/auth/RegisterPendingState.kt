/*
 * Registration state while completion is pending, keeping the email, the RegisterResponse and an
 * optional Doctor.
 */
package app.auth

import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.response.auth.RegisterResponse

class RegisterPendingState(
        override val email: String,
        val response: RegisterResponse,
        auth: String?,
        val doctor: Doctor?
) : RegisterState()
