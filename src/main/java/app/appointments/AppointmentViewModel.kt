/*
 * Holds the appointment screen's state in one LiveData, and every setter replaces it with a new
 * AppointmentsBase subtype. Each new state copies the appointment list and schema map from the old
 * one through the private getters. fetchAppointments loads a page of appointments and then shows
 * either the list, a topic section or a loaded appointment. fetchTopicCount first sets an idle
 * state and later posts the stats, but only if that state has not changed in the meantime. The
 * module helpers read questions from the selected appointment and its schema, and
 * saveModuleQuestions sends them through patchAppointment, which writes the server's answers back
 * into that same appointment object.
 */
package app.appointments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.appointment.AppointmentRepositoryImpl
import app.content.ContentRepository
import modules.AppointmentModule
import app.util.SingleLiveEvent
import calendar.WeekDates
import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentSchema
import com.calnovex.patient.models.appointment.AppointmentTopicStats
import com.calnovex.patient.models.appointment.FoodTopic
import com.calnovex.patient.models.appointment.ModuleTopic
import com.calnovex.patient.models.appointment.PatchAppointmentBody
import com.calnovex.patient.models.appointment.Topic
import com.calnovex.patient.models.appointment.TopicItem
import com.calnovex.patient.models.appointment.WaterTopic
import com.calnovex.patient.models.medication.Medication
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger
import ui.AppointmentConstants

/**
 * A setter called while the state holds no appointments or schemas carries those nulls into the
 * new state, because every new state is built from the current one.
 */
class AppointmentViewModel(
    private val repository: AppointmentRepositoryImpl,
    contentRepo: ContentRepository,
    dateUtils: WeekDates
) : ViewModel() {

    private val contentRepository: ContentRepository = contentRepo
    private val dateHelper: WeekDates = dateUtils

    /**
     * init sets this to AppointmentsLoadingState, and a list load from fetchAppointments replaces
     * only that state or an AppointmentsWithCount.
     */
    val state = MutableLiveData<AppointmentsBase>()
    val countEvent = SingleLiveEvent<Int>()
    val indexEvent = SingleLiveEvent<Int>()
    val messageEvent = SingleLiveEvent<String>()
    /**
     * Number of appointments requested in each fetchAppointments call.
     */
    val pageSize = 20

    init {
        state.value = AppointmentsLoadingState(null, null)
    }

    /**
     * These getters read state.value on each call, so they follow every replacement, and schema,
     * stats and appointment are null unless the state is an AppointmentsSection.
     */
    private val currentAppointments: List<Appointment>?
        get() = state.value?.appointments

    private val currentSchemaMap: Map<String, AppointmentSchema>?
        get() = state.value?.schemas

    private val currentSchema: AppointmentSchema?
        get() = when (val s = state.value) {
            is AppointmentsSection -> s.schema
            else -> null
        }

    private val currentStats: AppointmentTopicStats?
        get() = when (val s = state.value) {
            is AppointmentsSection -> s.topicStats
            else -> null
        }

    val appointment: Appointment?
        get() = when (val s = state.value) {
            is AppointmentsSection -> s.appointment
            else -> null
        }

    fun setSelectedIndex(index: Int) {
        state.value = AppointmentsSelectedIndexState(currentAppointments, currentSchemaMap, index)
    }

    fun setAppointmentState(data: Appointment, index: Int) {
        state.value = AppointmentLoadedState(currentAppointments, currentSchemaMap, data, index)
    }

    fun setCountState(count: Int?) {
        state.value = AppointmentsWithCount(currentAppointments, currentSchemaMap, count)
    }

    /**
     * Does nothing unless the current state is an AppointmentsSection, so modules cannot be
     * attached before an appointment section exists.
     */
    fun setModules(modules: List<AppointmentModule>) {
        val current = state.value
        if (current is AppointmentsSection) {
            state.value = AppointmentModulesSection(
                currentAppointments,
                currentSchemaMap,
                current.topicStats,
                current.appointment,
                current.schema,
                modules
            )
        }
    }

    /**
     * Returns unchanged when no appointment is selected; the module list comes from the
     * appointment's answered questions, not from the caller.
     */
    fun setStats(appointmentStats: AppointmentTopicStats, label: String?) {
        val appt = appointment ?: return
        val modules = modulesWithAnswers(appt)
        state.value = AppointmentModulesSection(
            currentAppointments, currentSchemaMap,
            appointmentStats, appt, currentSchema, modules, label
        )
    }

    /**
     * Keeps the selected appointment, schema and previous stats, and changes only the state type
     * while stats are reloaded.
     */
    fun refreshState() {
        state.value = AppointmentStatsLoadingState(
            currentAppointments,
            currentSchemaMap,
            currentStats,
            appointment,
            currentSchema
        )
    }

    /**
     * A null argument falls back to the selected appointment, and the schema is looked up by that
     * appointment's typeName; stats are reset to null, so the stat accessors return null until
     * fetchTopicCount posts.
     */
    fun setAppointmentDetail(appointment: Appointment?, count: Int?) {
        val appt = appointment ?: this.appointment
        val schema = currentSchemaMap?.get(appt?.typeName)
        state.value = AppointmentTopicSection(
            currentAppointments,
            currentSchemaMap,
            null,
            appt,
            schema,
            count
        )
    }

    fun fetchTopicCount(patientId: String) {
        // Set synchronously before the launch so that the guard in collect accepts the result;
        // without an appointment or id the coroutine returns and the state stays idle.
        state.value = IdleState(currentAppointments, currentSchemaMap, null, appointment, currentSchema)
        viewModelScope.launch {
            val appt = appointment ?: return@launch
            val apptId = appt.id ?: return@launch
            repository.getAppointmentTopicStats(patientId, apptId, true)
                .catch { Logger.log(it) }
                .collect { stats ->
                    val cur = state.value
                    // Stats are dropped if another state replaced the topic or idle state while
                    // the request ran, and the appointment and schema are read again when posting.
                    if (cur is AppointmentTopicSection || cur is IdleState) {
                        state.postValue(
                            AppointmentTopicSection(
                                currentAppointments,
                                currentSchemaMap,
                                stats,
                                appointment,
                                currentSchema
                            )
                        )
                    }
                }
        }
    }

    fun fetchAppointments(patientId: String, appointmentId: String?) {
        viewModelScope.launch {
            // The final flag is true only for a list load, when no appointmentId is given.
            repository.getAppointments(patientId, pageSize, null, null, null, appointmentId == null)
                .catch { Logger.log(it) }
                .collect { response ->
                    // Fill in each doctor's display name from the cached doctor list
                    val appointments = response.appointments?.map { appt ->
                        appt.apply {
                            // Mutates each doctor in place and searches the cached doctor list
                            // once per appointment; with no matching profile, or no cache, the
                            // display name becomes null.
                            this.doctor?.apply {
                                this.profileDisplayName = contentRepository.getCachedDoctors()
                                    ?.find { doc -> this.profile == doc.profile }
                                    ?.profileDisplayName
                            }
                        }
                    }

                    if (appointmentId == null) {
                        val cur = state.value
                        // Any other state means the user moved on (for example selected an index),
                        // so the list result is not allowed to overwrite it.
                        if (cur is AppointmentsLoadingState || cur is AppointmentsWithCount) {
                            state.postValue(
                                AppointmentsWithCount(
                                    appointments,
                                    response.content?.appointmentSchema
                                )
                            )
                        }
                    } else {
                        // Schema is looked up by the found appointment's typeName; if the
                        // appointment is not in the returned page, appt and schema are null.
                        val appt = appointments?.find { it.id == appointmentId }
                        val schemaMap = response.content?.appointmentSchema
                        val schema = schemaMap?.get(appt?.typeName)

                        // For example, an id missing from the page gives the plain list; a found
                        // appointment whose time is at or after
                        // dateHelper.startOfDay(dateHelper.weekNumberOf()) and whose type has a
                        // schema gives a topic section; any other found appointment opens at the
                        // default index.
                        val next = when {
                            appt == null ->
                                AppointmentsWithCount(appointments, schemaMap)

                            appt.time >= dateHelper.startOfDay(dateHelper.weekNumberOf()) && schema != null ->
                                AppointmentTopicSection(appointments, schemaMap, null, appt, schema)

                            else ->
                                AppointmentLoadedState(
                                    appointments,
                                    schemaMap,
                                    appt,
                                    AppointmentConstants.defaultIndex
                                )
                        }
                        state.postValue(next)
                    }
                }
        }
    }

    /**
     * Each accessor returns null unless the state is an AppointmentsSection with stats loaded.
     */
    fun topicCount(): Int? = currentStats?.excretion?.count
    fun waterTopic(): WaterTopic? = currentStats?.water
    fun foodTopic(): FoodTopic? = currentStats?.food
    /**
     * The list follows the iteration order of the medication event map.
     */
    fun getMedications(): List<Medication>? = currentStats?.medication?.event?.values?.toList()
    fun genericTopic(): Topic? = currentStats?.mindfulness
    fun moduleTopic(): ModuleTopic? = currentStats?.exercise

    /**
     * Modules are added in a fixed order, so an appointment with only vital and medication answers
     * yields VITALS then MEDICATION; otherQuestion never adds a module.
     */
    fun modulesWithAnswers(appointment: Appointment): List<AppointmentModule> {
        val modules = mutableListOf<AppointmentModule>()
        if (!appointment.symptomQuestion.isNullOrEmpty()) modules.add(AppointmentModule.SYMPTOMS)
        if (!appointment.vitalQuestion.isNullOrEmpty()) modules.add(AppointmentModule.VITALS)
        if (!appointment.activityQuestion.isNullOrEmpty()) modules.add(AppointmentModule.ACTIVITIES)
        if (!appointment.lifestyleQuestion.isNullOrEmpty()) modules.add(AppointmentModule.LIFESTYLE)
        if (!appointment.medicationQuestion.isNullOrEmpty())
            modules.add(AppointmentModule.MEDICATION)
        if (!appointment.causeRiskQuestion.isNullOrEmpty())
            modules.add(AppointmentModule.CAUSES_RISK_FACTORS)
        if (!appointment.diagnosisTreatmentQuestion.isNullOrEmpty())
            modules.add(AppointmentModule.DIAGNOSIS_TREATMENT)
        if (!appointment.copingLivingQuestion.isNullOrEmpty())
            modules.add(AppointmentModule.COPING_LIVING)
        return modules
    }

    /**
     * Only symptoms, vitals and activities have topic items; every other module and a missing
     * stats object give null.
     */
    fun getModuleTopicItems(module: AppointmentModule): Map<String, TopicItem>? {
        val stats = currentStats ?: return null
        return when (module) {
            AppointmentModule.SYMPTOMS -> stats.symptom
            AppointmentModule.VITALS -> stats.vital
            AppointmentModule.ACTIVITIES -> stats.activity
            else -> null
        }?.topicItems
    }

    /**
     * The when has no else branch, so adding an AppointmentModule entry breaks compilation here
     * until it is mapped, and the same holds for getModuleAnswers and saveModuleQuestions.
     */
    fun getModuleSchemaItems(module: AppointmentModule): List<String?>? {
        val schema = currentSchema ?: return null
        return when (module) {
            AppointmentModule.SYMPTOMS -> schema.symptomQuestion
            AppointmentModule.VITALS -> schema.vitalQuestion
            AppointmentModule.ACTIVITIES -> schema.activityQuestion
            AppointmentModule.MEDICATION -> schema.medicationQuestion
            AppointmentModule.LIFESTYLE -> schema.lifestyleQuestion
            AppointmentModule.CAUSES_RISK_FACTORS -> schema.causeRiskQuestion
            AppointmentModule.DIAGNOSIS_TREATMENT -> schema.diagnosisTreatmentQuestion
            AppointmentModule.COPING_LIVING -> schema.copingLivingQuestion
        }
    }

    fun getModuleAnswers(module: AppointmentModule): List<String?>? {
        val appt = appointment ?: return null
        return when (module) {
            AppointmentModule.SYMPTOMS -> appt.symptomQuestion
            AppointmentModule.VITALS -> appt.vitalQuestion
            AppointmentModule.ACTIVITIES -> appt.activityQuestion
            AppointmentModule.MEDICATION -> appt.medicationQuestion
            AppointmentModule.LIFESTYLE -> appt.lifestyleQuestion
            AppointmentModule.CAUSES_RISK_FACTORS -> appt.causeRiskQuestion
            AppointmentModule.DIAGNOSIS_TREATMENT -> appt.diagnosisTreatmentQuestion
            AppointmentModule.COPING_LIVING -> appt.copingLivingQuestion
        }
    }

    /**
     * The answers from the server response are copied onto the appointment object that was
     * selected when the request was made, without posting a new state, so observers see the change
     * only on their next read.
     */
    fun patchAppointment(body: PatchAppointmentBody, patientId: String) {
        // The appointment is captured before the launch, so a reply is written into this object
        // even if the selection changed while the request ran.
        val appt = appointment ?: return
        val id = appt.id ?: return
        viewModelScope.launch {
            try {
                // If the call throws, the exception is logged and none of the fields below change.
                val r = repository.patchAppointment(patientId, id, body)
                // All nine question fields are overwritten, including ones the body did not send,
                // so each takes whatever the response holds, even null.
                appt.symptomQuestion = r.symptomQuestion
                appt.vitalQuestion = r.vitalQuestion
                appt.medicationQuestion = r.medicationQuestion
                appt.lifestyleQuestion = r.lifestyleQuestion
                appt.activityQuestion = r.activityQuestion
                appt.otherQuestion = r.otherQuestion
                appt.causeRiskQuestion = r.causeRiskQuestion
                appt.diagnosisTreatmentQuestion = r.diagnosisTreatmentQuestion
                appt.copingLivingQuestion = r.copingLivingQuestion
            } catch (e: Exception) {
                Logger.log(e)
            }
        }
    }

    /**
     * The body sets only the chosen module's list; every other field keeps PatchAppointmentBody's
     * constructor default.
     */
    fun saveModuleQuestions(module: AppointmentModule, questions: List<String>, patientId: String) {
        val body = when (module) {
            AppointmentModule.SYMPTOMS -> PatchAppointmentBody(symptomQuestion = questions)
            AppointmentModule.VITALS -> PatchAppointmentBody(vitalQuestion = questions)
            AppointmentModule.ACTIVITIES -> PatchAppointmentBody(activityQuestion = questions)
            AppointmentModule.MEDICATION -> PatchAppointmentBody(medicationQuestion = questions)
            AppointmentModule.LIFESTYLE -> PatchAppointmentBody(lifestyleQuestion = questions)
            AppointmentModule.CAUSES_RISK_FACTORS -> PatchAppointmentBody(causeRiskQuestion = questions)
            AppointmentModule.DIAGNOSIS_TREATMENT -> PatchAppointmentBody(diagnosisTreatmentQuestion = questions)
            AppointmentModule.COPING_LIVING -> PatchAppointmentBody(copingLivingQuestion = questions)
        }
        patchAppointment(body, patientId)
    }
}
