/*
 * Event that delivers a freshly loaded list of doctor rows.
 */
package app.doctors.list

import com.calnovex.core.models.Doctor

class DoctorListLoaded(val doctors: List<DoctorAdapterItem>, doctor: Doctor? = null) : DoctorListEvent()
