/*
 * Loads a patient's checklists from the patient API and merges each checklist event with its
 * template content, emitting the result together with response.next once as a flow. Opening a
 * checklist and patching its items call the API directly.
 */
package app.checklist3

import app.api.PatientApi
import com.calnovex.models.checklist.Checklist
import com.calnovex.models.checklist.ChecklistTask
import com.calnovex.models.checklist.MarkOpenBody
import com.calnovex.models.checklist.MergedChecklist
import com.calnovex.models.checklist.PatchItemsBody
import com.calnovex.patient.models.response.EventResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChecklistRemoteDataSource(private val apiService: PatientApi) : ChecklistApi {

    override suspend fun getChecklists(
        patientId: String,
        page: Int?,
        from: Long?,
        to: Long?,
        doctor: String?,
        shouldNotDoctor: Boolean
    ): Flow<EventResponse<List<MergedChecklist>>> = flow {
        // Parameters are forwarded under other names: page becomes limit, from and to become start
        // and end, doctor becomes next, and shouldNotDoctor becomes useLocalCache.
        val response = apiService.getChecklistEvents(
            patientId,
            limit = page,
            start = from,
            end = to,
            next = doctor,
            useLocalCache = shouldNotDoctor
        )
        // A null event list yields an empty list rather than an error.
        emit(
            EventResponse(
                response.event
                    ?.map {
                        // The type is split on colons and the second part is the key, e.g.
                        // "checklist:abc" gives "abc"; a type without a colon throws
                        // IndexOutOfBoundsException and fails the flow.
                        val contentKey = it.type.split(":")[1]
                        // If the content, its checklist map or the key is missing, content is
                        // null, so tasks and title both become null.
                        val content = response.content?.checklist?.get(contentKey)
                        // Template tasks are replaced by the checklist's own task with the same id, if any
                        val tasks = content?.item?.map { task ->
                            it.item?.firstOrNull { item -> item.id == task.id } ?: task
                        }
                        MergedChecklist(
                            it.id,
                            it.time,
                            tasks,
                            it.type,
                            it.opened,
                            it.doctor,
                            content?.title
                        )
                    }.orEmpty(),
                response.next
            )
        )
    }

    override suspend fun getChecklist(
        patientId: String,
        id: String,
        time: Long
    ): Checklist =
        apiService.markChecklistOpen(patientId, id, MarkOpenBody(time))

    // 将新的选项通知服务器
    override suspend fun mergeChecklist(
        patientId: String,
        id: String,
        taskList: List<ChecklistTask>
    ): MergedChecklist =
        apiService.patchChecklistItems(patientId, id, PatchItemsBody(taskList))
}
