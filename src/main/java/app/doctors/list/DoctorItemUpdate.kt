/*
 * Event that carries a DoctorAdapterItem whose row should be updated in the doctor list.
 */
package app.doctors.list

class DoctorItemUpdate(val adapterItem: DoctorAdapterItem) : DoctorListEvent()
