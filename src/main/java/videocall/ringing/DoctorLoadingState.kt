package videocall.ringing

/** The meeting or its doctor could not be loaded; the name and photo are what the caller passed. */
class DoctorLoadingState(val doctorName: String?, val doctorPhoto: String?) : DoctorState()
