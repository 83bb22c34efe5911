/*
 * Add-doctor failure state; code holds a string resource id when message is null.
 */
package app.doctor.add

import com.calnovex.patient.profile.doctor.add.AddDoctorError as AddDoctorErrorType

class AddDoctorError(
    errorType: AddDoctorErrorType,
    val message: String?,
    val code: Int?,
) : AddDoctorState()
