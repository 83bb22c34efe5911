/*
 * Sealed base; transferable sits outside subclass equality and resets on copy().
 */
package app.physicalactivity

import com.calnovex.patient.models.PhysicalActivityQuestion

sealed class PhysicalActivityState {
    var transferable = TransferableState()
    abstract var questions :List<PhysicalActivityQuestion>?

}
