/*
 * Result state posted by the verification path, holding the doctor the auth API returned.
 */
package app.doctor.add

import com.calnovex.core.models.Doctor

class DoctorAdded(val doctor: Doctor) : AddDoctorState()
