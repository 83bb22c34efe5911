package com.calnovex.patient.profile.doctor

/** The kinds of row of the doctor list, under the name the list's view model uses. */
typealias DoctorItemType = DoctorState
