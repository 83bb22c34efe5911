/*
 * Holds the doctor list screen state, where doctors stays null until a list is set.
 */
package app.doctor.list

import com.calnovex.core.models.Doctor

data class ShowDoctorListState(
    val doctors: List<Doctor>? = null,
    val isLoading: Boolean = false
) : ConstantsHolder()
