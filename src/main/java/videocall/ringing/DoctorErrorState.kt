/*
 * Declares a DoctorState variant that carries the meeting details.
 */
package videocall.ringing

import com.calnovex.models.video.ChimeMeetingDetails

class DoctorErrorState(val details: ChimeMeetingDetails, doctorName: String?, doctorPhoto: String?) : DoctorState()
