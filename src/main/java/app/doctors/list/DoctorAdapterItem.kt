/*
 * Holds one row of the doctor list: an optional doctor, its DoctorState, and an optional
 * confirmation-check error.
 */
package app.doctors.list

import com.calnovex.core.models.Doctor
import com.calnovex.patient.profile.doctor.DoctorState
import com.calnovex.patient.profile.doctor.MyDoctorsViewModel

data class DoctorAdapterItem(
    val doctor: Doctor?,
    val type: DoctorState,
    val error: MyDoctorsViewModel.ConfirmationCheck? = null
)
