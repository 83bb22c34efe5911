/*
 * Declares suspending medication calls, each keyed by a patient id: writes and deletes return Any,
 * the two compliance reads wrap their list in an EventResponse, and getMedicines returns a plain
 * list.
 */
package medication

import com.calnovex.patient.models.medication.AsNeededCompliance
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.PatchMedicationBody
import com.calnovex.patient.models.medication.ScheduledCompliance
import com.calnovex.patient.models.response.EventResponse

/**
 * The medication calls shared by MedicationRemoteDataSource and MedicationRepository; the
 * compliance reads may leave the limit and the time range out.
 */
interface MedicationDataSource {

    suspend fun logAsNeededCompliance(patientId: String, compliance: AsNeededCompliance): Any

    suspend fun addMedication(patientId: String, medication: Medication): Any

    /**
     * All four filters default to null; Kotlin takes default values from this declaration, so
     * implementations cannot change them.
     */
    suspend fun getScheduledCompliances(
        patientId: String,
        limit: Int? = null,
        from: Long? = null,
        to: Long? = null,
        query: String? = null
    ): EventResponse<List<ScheduledCompliance>>

    suspend fun getAsNeededCompliances(
        patientId: String,
        limit: Int? = null,
        from: Long? = null,
        to: Long? = null,
        query: String? = null
    ): EventResponse<List<AsNeededCompliance>>

    /**
     * Logs a whole list of scheduled compliances in one call, whereas the as-needed log takes a
     * single entry.
     */
    suspend fun logScheduledCompliances(patientId: String, list: List<ScheduledCompliance>): Any

    suspend fun deleteMedication(patientId: String, medicationId: String): Any

    suspend fun getMedicines(patientId: String): List<Medication>

    suspend fun updateMedication(patientId: String, medicationId: String, body: PatchMedicationBody): Any
}
