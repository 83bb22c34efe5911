/*
 * Registration verification state with the email, an optional name, a verified flag and an
 * optional Doctor.
 */
package app.auth

import com.calnovex.core.models.Doctor

class RegisterVerifyState(
        override val email: String,
        val name: String?,
        val verified: Boolean,
        val doctor: Doctor?
) : RegisterState()
