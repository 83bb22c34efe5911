/*
 * Success outcome carrying the doctor that a verified code resolved to.
 */
package doctorcode

import com.calnovex.core.models.Doctor

class DoctorState(val doctor: Doctor) : CodeState()
