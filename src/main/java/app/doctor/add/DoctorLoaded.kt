/*
 * Result state posted after addDoctor loads a doctor through the repository.
 */
package app.doctor.add

import com.calnovex.core.models.Doctor

class DoctorLoaded(val doctor: Doctor) : AddDoctorState()
