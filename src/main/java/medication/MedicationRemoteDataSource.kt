/*
 * Adapts the MedicationDataSource operations onto PatientApi calls, one API method per override,
 * passing the patient id and the other arguments through and returning that call's result. There
 * is no caching, retrying or mapping, except in three methods: a single as-needed entry is wrapped
 * in a one-element request list, a scheduled list is wrapped in its request unchanged, and
 * getMedicines unwraps the response. Write operations return Any, so callers receive the raw API
 * response without a typed contract.
 */
package medication

import app.api.PatientApi
import com.calnovex.patient.models.medication.AsNeededCompliance
import com.calnovex.patient.models.medication.LogAsNeededComplianceRequest
import com.calnovex.patient.models.medication.LogScheduledComplianceRequest
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.PatchMedicationBody
import com.calnovex.patient.models.medication.ScheduledCompliance
import com.calnovex.patient.models.response.EventResponse

class MedicationRemoteDataSource(
    private val apiService: PatientApi
) : MedicationDataSource {

    override suspend fun logAsNeededCompliance(
        patientId: String,
        compliance: AsNeededCompliance
    ): Any {
        // The request body holds a list, so one compliance entry is sent as a list of size one.
        return apiService.logAsNeededCompliance(
            patientId,
            LogAsNeededComplianceRequest(compliance = listOf(compliance))
        )
    }

    override suspend fun addMedication(
        patientId: String,
        medication: Medication
    ): Any {
        return apiService.addMedication(patientId, medication)
    }

    /**
     * Null limit, from, to or query values are forwarded unchanged rather than replaced with
     * defaults here.
     */
    override suspend fun getScheduledCompliances(
        patientId: String,
        limit: Int?,
        from: Long?,
        to: Long?,
        query : String?
    ): EventResponse<List<ScheduledCompliance>> {
        // The query argument is the page cursor.
        return apiService.getScheduledCompliance(patientId, limit, from, to, query)
    }

    override suspend fun getAsNeededCompliances(
        patientId: String,
        limit: Int?,
        from: Long?,
        to: Long?,
        query : String?
    ): EventResponse<List<AsNeededCompliance>> {
        return apiService.getAsNeededCompliance(patientId, limit, from, to, query)
    }

    override suspend fun logScheduledCompliances(
        patientId: String,
        list: List<ScheduledCompliance>
    ): Any {
        // The list goes into the request as is, so an empty list still produces a call.
        return apiService.logScheduledCompliance(patientId, LogScheduledComplianceRequest(compliance = list))
    }

    override suspend fun deleteMedication(
        patientId: String,
        medicationId: String
    ): Any {
        return apiService.deleteMedication(patientId, medicationId)
    }

    override suspend fun getMedicines(
        patientId: String
    ): List<Medication> {
        // Only the medication property of the API response is returned to the caller.
        return apiService.getMedications(patientId).medication
    }

    override suspend fun updateMedication(
        patientId: String,
        medicationId: String,
        body: PatchMedicationBody
    ): Any {
        return apiService.updateMedication(
            patientId,
            medicationId,
            body
        )
    }
}
