/*
 * Registration state for the email step, which exposes only the email as a property.
 */
package app.auth

import com.calnovex.core.models.Doctor

class RegisterEmailState(
        override val email: String,
        doctorCode: String?,
        doctor: Doctor?
) : RegisterState()
