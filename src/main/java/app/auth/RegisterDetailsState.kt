/*
 * Registration state holding the email, name, doctor code and optional Doctor that were entered.
 */
package app.auth

import com.calnovex.core.models.Doctor

class RegisterDetailsState(
        override val email: String,
        val name: String,
        val doctorCode: String,
        val doctor: Doctor?
) : RegisterState()
