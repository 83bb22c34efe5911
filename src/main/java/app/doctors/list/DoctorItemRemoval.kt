/*
 * Event that carries a DoctorAdapterItem to be removed from the doctor list.
 */
package app.doctors.list

class DoctorItemRemoval(val adapterItem: DoctorAdapterItem): DoctorListEvent()
