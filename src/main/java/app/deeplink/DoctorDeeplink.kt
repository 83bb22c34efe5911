/*
 * Deeplink naming a doctor; user and doctor may be null, and deeplinkData and linkId default to
 * null.
 */
package app.deeplink

import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.User

class DoctorDeeplink(
    override val user: User?,
    val doctor: Doctor?,
    val deeplinkData: NewDoctorDeeplinkData? = null,
    val linkId: Int? = null
) : Deeplink()
