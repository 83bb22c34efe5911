package videocall.ringing

import com.calnovex.models.video.ChimeMeetingDetails

/**
 * details is always set. The doctor name and photo may be null.
 */
class DoctorLoadedState(val details: ChimeMeetingDetails, val doctorName: String?, val doctorPhoto: String?) : DoctorState()
