/*
 * Exposes the MedicationDataSource operations by delegating each one, with identical arguments, to
 * the remote data source it is constructed with. It holds no state and adds no caching or error
 * handling, so results and exceptions from the remote calls reach the caller exactly as returned
 * or thrown. Return types are inferred from the expression bodies, so each override's type follows
 * the remote source's signature.
 */
package medication

import com.calnovex.patient.models.medication.AsNeededCompliance
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.PatchMedicationBody
import com.calnovex.patient.models.medication.ScheduledCompliance

/**
 * The constructor takes the concrete remote class rather than the interface, so another source
 * cannot be passed in without changing this parameter.
 */
class MedicationRepository(
    private val remoteDataSource: MedicationRemoteDataSource
) : MedicationDataSource {

    override suspend fun logAsNeededCompliance(
        patientId: String,
        compliance: AsNeededCompliance
    ) = remoteDataSource.logAsNeededCompliance(patientId, compliance)

    override suspend fun addMedication(
        patientId: String,
        medication: Medication
    ) = remoteDataSource.addMedication(patientId, medication)

    /**
     * Paging and range arguments, including the query cursor, pass through without any validation.
     */
    override suspend fun getScheduledCompliances(
        patientId: String,
        limit: Int?,
        from: Long?,
        to: Long?,
        query : String?
    ) = remoteDataSource.getScheduledCompliances(patientId, limit, from, to, query)

    override suspend fun getAsNeededCompliances(
        patientId: String,
        limit: Int?,
        from: Long?,
        to: Long?,
        query : String?
    ) = remoteDataSource.getAsNeededCompliances(patientId, limit, from, to, query)

    override suspend fun logScheduledCompliances(
        patientId: String,
        list: List<ScheduledCompliance>
    ) = remoteDataSource.logScheduledCompliances(patientId, list)

    override suspend fun deleteMedication(
        patientId: String,
        medicationId: String
    ) = remoteDataSource.deleteMedication(patientId, medicationId)

    override suspend fun getMedicines(
        patientId: String
    ) = remoteDataSource.getMedicines(patientId)

    override suspend fun updateMedication(
        patientId: String,
        medicationId: String,
        body: PatchMedicationBody
    ) = remoteDataSource.updateMedication(
        patientId, medicationId, body
    )
}
