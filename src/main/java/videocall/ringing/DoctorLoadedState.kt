package videocall.ringing

import com.calnovex.models.video.ChimeMeetingDetails

/**
 * doctorInfo is always set. The doctor name and photo may be null.
 */
class DoctorLoadedState(val doctorInfo: ChimeMeetingDetails, val name: String?, val photoUrl: String?) : DoctorState()
