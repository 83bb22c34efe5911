/*
 * Declares the Retrofit service the patient app calls its backend through, with every member a
 * suspend function whose request is built from its annotations. Most reads hit one endpoint,
 * /user/{id}/event, and differ only in the default type query and the model the response is
 * decoded into. Most writes POST or PATCH that same endpoint with different bodies. Paged reads
 * share limit, start, end and next queries, where next is the cursor from a previous page. Except
 * for the document download, HTTP error statuses and network failures reach callers as thrown
 * exceptions rather than as return values.
 */
package app.api

import app.vitals.history.ContentModel
import com.calnovex.help.model.HelpResponse
import com.calnovex.models.checklist.Checklist
import com.calnovex.models.checklist.ChecklistEventResponse
import com.calnovex.models.checklist.MarkOpenBody
import com.calnovex.models.checklist.MergedChecklist
import com.calnovex.models.checklist.PatchItemsBody
import com.calnovex.models.questionnaire.PatchQuestionnaireRequest
import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireResponseV2
import com.calnovex.models.video.GetMeetingResponse
import com.calnovex.patient.models.AddDoctorRequest
import com.calnovex.patient.models.AddDoctorResponse
import com.calnovex.patient.models.PatchUserRequest
import com.calnovex.patient.models.Ticket
import com.calnovex.patient.models.User
import com.calnovex.patient.models.activities.PhysicalActivity
import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentStatsResponse
import com.calnovex.patient.models.appointment.PatchAppointmentBody
import com.calnovex.patient.models.bowel.Bowel
import com.calnovex.patient.models.food.DeleteFoodResponse
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.FoodSearchResult
import com.calnovex.patient.models.medication.AsNeededCompliance
import com.calnovex.patient.models.medication.LogAsNeededComplianceRequest
import com.calnovex.patient.models.medication.LogScheduledComplianceRequest
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.PatchMedicationBody
import com.calnovex.patient.models.medication.ScheduledCompliance
import com.calnovex.patient.models.message.Message
import com.calnovex.patient.models.message.MessageResponse
import com.calnovex.patient.models.request.ConfirmNewDoctorRequest
import com.calnovex.patient.models.request.LogUserActivityRequest
import com.calnovex.patient.models.request.PatchMessageRequest
import com.calnovex.patient.models.request.RegisterTokenRequest
import com.calnovex.patient.models.request.SupportRequest
import com.calnovex.patient.models.request.auth.ChangePasswordRequest
import com.calnovex.patient.models.response.AppointmentsWithContentResponse
import com.calnovex.patient.models.response.ChangePasswordResponse
import com.calnovex.patient.models.response.ConfirmDoctorResponse
import com.calnovex.patient.models.response.ContentResponse
import com.calnovex.patient.models.response.DataWithSymptomContentResponse
import com.calnovex.patient.models.response.EventResponse
import com.calnovex.patient.models.response.GetDoctorsResponse
import com.calnovex.patient.models.response.HomeDashboard
import com.calnovex.patient.models.response.LastEventResponse
import com.calnovex.patient.models.response.LogoutRequest
import com.calnovex.patient.models.response.MedicationResponse
import com.calnovex.patient.models.response.PatchSymptomBody
import com.calnovex.patient.models.response.SymptomContent
import com.calnovex.patient.models.response.SymptomEvent
import com.calnovex.patient.models.vitals.PatchSleepRequest
import com.calnovex.patient.models.vitals.SleepVital
import com.calnovex.patient.models.water.WaterEntry
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface PatientApi {

    /**
     * Fetches a page of water entries. Retrofit leaves null limit, start, end and next out of the
     * query string, so a call with only patientId asks for the server's default page. next is sent
     * with encoded = true, so the cursor goes into the URL as given: pass it exactly as the
     * previous response returned it, without encoding it again. The two header booleans are sent
     * as the strings true and false.
     */
    @GET("/user/{patientId}/event")
    suspend fun getWaterEvents(
        @Path("patientId") patientId: String,
        @Query("type") type: String = "water",
        @Query("limit") limit: Int? = null,
        @Query("start") start: Long? = null,
        @Query("end") end: Long? = null,
        @Query("next", encoded = true) next: String? = null,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): EventResponse<List<WaterEntry>>

    /**
     * Uses the same event query with type symptom. The response decodes a second SymptomContent
     * part alongside the event list, so one call fills both.
     */
    @GET("/user/{patientId}/event")
    suspend fun getSymptomEvents(
        @Path("patientId") patientId: String,
        @Query("type") type: String = "symptom",
        @Query("limit") limit: Int? = null,
        @Query("start") start: Long? = null,
        @Query("end") end: Long? = null,
        @Query("next", encoded = true) next: String? = null,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): DataWithSymptomContentResponse<List<SymptomEvent>, SymptomContent>

    /**
     * Unlike the other event reads, it sends neither the CacheResponse nor the UseLocalCache
     * header.
     */
    @GET("/user/{patientId}/event")
    suspend fun getMessages(
        @Path("patientId") patientId: String,
        @Query("type") type: String = "message",
        @Query("limit") limit: Int? = null,
        @Query("start") start: Long? = null,
        @Query("end") end: Long? = null,
        @Query("next", encoded = true) next: String? = null,
    ): MessageResponse

    /**
     * The path ends with a slash after event, so this URL differs from the other event reads by
     * that character. The response type also carries content besides the appointments.
     */
    @GET("/user/{patientId}/event/")
    suspend fun getAppointments(
        @Path("patientId") patientId: String,
        @Query("type") type: String = "appointment",
        @Query("limit") limit: Int? = null,
        @Query("start") start: Long? = null,
        @Query("end") end: Long? = null,
        @Query("next", encoded = true) next: String? = null,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): AppointmentsWithContentResponse

    /**
     * The query value is excretion while the method and model use bowel naming. Whatever type a
     * caller passes, the result is decoded as Bowel.
     */
    @GET("/user/{patientId}/event")
    suspend fun getBowelMovementHistory(
        @Path("patientId") patientId: String,
        @Query("type") type: String = "excretion",
        @Query("limit") limit: Int? = null,
        @Query("start") start: Long? = null,
        @Query("end") end: Long? = null,
        @Query("next", encoded = true) next: String? = null,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): EventResponse<List<Bowel>>

    /**
     * The checklist events decode into their own wrapper type instead of the generic
     * EventResponse.
     */
    @GET("/user/{patientId}/event")
    suspend fun getChecklistEvents(
        @Path("patientId") patientId: String,
        @Query("type") type: String = "checklist",
        @Query("limit") limit: Int? = null,
        @Query("start") start: Long? = null,
        @Query("end") end: Long? = null,
        @Query("next", encoded = true) next: String? = null,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): ChecklistEventResponse

    /**
     * Uses the same ContentModel type that addVital posts and getLastVitals returns.
     */
    @GET("/user/{patientId}/event")
    suspend fun getVitalEvents(
        @Path("patientId") patientId: String,
        @Query("type") type: String = "vital",
        @Query("limit") limit: Int? = null,
        @Query("start") start: Long? = null,
        @Query("end") end: Long? = null,
        @Query("next", encoded = true) next: String? = null,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): EventResponse<List<ContentModel>>

    /**
     * The type value exercise maps onto the PhysicalActivity model.
     */
    @GET("/user/{patientId}/event")
    suspend fun getPhysicalActivityEvents(
        @Path("patientId") patientId: String,
        @Query("type") type: String = "exercise",
        @Query("limit") limit: Int? = null,
        @Query("start") start: Long? = null,
        @Query("end") end: Long? = null,
        @Query("next", encoded = true) next: String? = null,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): EventResponse<List<PhysicalActivity>>

    /**
     * Returns logged food events. This is separate from searchFood, which queries a different
     * endpoint.
     */
    @GET("/user/{patientId}/event")
    suspend fun getFoodEvents(
        @Path("patientId") patientId: String,
        @Query("type") type: String = "food",
        @Query("limit") limit: Int? = null,
        @Query("start") start: Long? = null,
        @Query("end") end: Long? = null,
        @Query("next", encoded = true) next: String? = null,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): EventResponse<List<Food>>

    /**
     * Retrofit URL-encodes the text in q, so spaces and symbols can be passed raw. The result is a
     * plain list with no paging cursor.
     */
    @GET("/search/food")
    suspend fun searchFood(
        @Query("q") query: String,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): List<FoodSearchResult>

    @GET("/user/{patient}/medication")
    suspend fun getMedications(
        @Path("patient") patientId: String
    ): MedicationResponse

    /**
     * The result is typed Any, so callers get no typed fields back and mostly rely on the call not
     * throwing.
     */
    @PATCH("/user/{patientId}/medication/{id}")
    suspend fun updateMedication(
        @Path("patientId") patientId: String,
        @Path("id") medicationId: String,
        @Body prescription: PatchMedicationBody
    ): Any

    @POST("/user/{patient}/medication")
    suspend fun addMedication(
        @Path("patient") patientId: String,
        @Body medication: Medication
    ): Any

    /**
     * Removes the medication named by id. Only the path identifies the target; no body is sent.
     */
    @DELETE("/user/{patientId}/medication/{id}")
    suspend fun deleteMedication(
        @Path("patientId") patientId: String,
        @Path("id") id: String
    ): Any

    /**
     * Shares its endpoint with logAsNeededCompliance. Only the body class separates a scheduled
     * dose log from an as-needed one.
     */
    @POST("/user/{patient}/compliance")
    suspend fun logScheduledCompliance(
        @Path("patient") patientId: String,
        @Body request: LogScheduledComplianceRequest
    ): Any

    @POST("/user/{patient}/compliance")
    suspend fun logAsNeededCompliance(
        @Path("patient") patientId: String,
        @Body request: LogAsNeededComplianceRequest
    ): Any

    /**
     * limit has no default, so every caller must pass it explicitly, even as null. The type query
     * defaults to compliance.
     */
    @GET("/user/{patientId}/compliance")
    suspend fun getScheduledCompliance(
        @Path("patientId") patientId: String,
        @Query("limit") limit: Int?,
        @Query("start") start: Long? = null,
        @Query("end") end: Long? = null,
        @Query("next", encoded = true) next: String? = null,
        @Query("type") type: String = "compliance"
    ): EventResponse<List<ScheduledCompliance>>

    /**
     * Reads the same compliance endpoint as getScheduledCompliance but with type dose, which is
     * decoded as AsNeededCompliance.
     */
    @GET("/user/{patientId}/compliance")
    suspend fun getAsNeededCompliance(
        @Path("patientId") patientId: String,
        @Query("limit") limit: Int?,
        @Query("start") start: Long? = null,
        @Query("end") end: Long? = null,
        @Query("next", encoded = true) next: String? = null,
        @Query("type") type: String = "dose"
    ): EventResponse<List<AsNeededCompliance>>

    /**
     * The path has no leading slash, so it resolves against the base URL's path rather than from
     * the host root as the other paths do. auth and handOffToken are required, and the handoff
     * token is placed in the URL verbatim because it is marked encoded.
     */
    @GET("user/{patient}/event")
    suspend fun getRemainingEventList(
        @Path("patient") patientId: String,
        @Query("auth") auth: String,
        @Query("type") type: String = "questionnaire",
        @Query("handoff_token", encoded = true) handOffToken: String
    ): QuestionnaireResponseV2

    /**
     * Issues the same PATCH on the user record as registerToken; the two differ only in their body
     * type.
     */
    @PATCH("/user/{patientId}")
    suspend fun updateUser(
        @Path("patientId") patientId: String,
        @Body request: PatchUserRequest
    ): Any

    /**
     * expand defaults to true, so the content is requested in expanded form unless the caller
     * passes false.
     */
    @GET("/user/{patientId}/content")
    suspend fun getUserContent(
        @Path("patientId") patientId: String,
        @Query("expand") expand: Boolean = true,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): ContentResponse

    /**
     * Sends no cache headers and takes only the user id.
     */
    @GET("/user/{user}/meeting")
    suspend fun getMeeting(
        @Path("user") userId: String
    ): GetMeetingResponse

    @GET("/user/{user}/help")
    suspend fun getHelp(
        @Path("user") userId: String,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): HelpResponse

    /**
     * Posts to the generic event endpoint. The returned Food is the server's copy, which can carry
     * fields the sent one lacked.
     */
    @POST("/user/{patient}/event")
    suspend fun addFood(
        @Path("patient") patientId: String,
        @Body food: Food,
    ): Food

    /**
     * eventId selects the stored food event to replace; the PATCH body is the full Food object.
     */
    @PATCH("/user/{patient}/event/{eventId}")
    suspend fun updateFood(
        @Path("patient") patientId: String,
        @Path("eventId") eventId: String,
        @Body food: Food
    ): Food

    /**
     * Returns a dedicated DeleteFoodResponse rather than Any.
     */
    @DELETE("/user/{patient}/event/{eventId}")
    suspend fun deleteFood(
        @Path("patient") patientId: String,
        @Path("eventId") eventId: String,
    ): DeleteFoodResponse

    /**
     * Takes no user id in the path; everything needed goes in the body.
     */
    @POST("/logout")
    suspend fun logout(
        @Body request: LogoutRequest
    ): Any

    @PATCH("/user/{patientId}")
    suspend fun registerToken(
        @Path("patientId") patientId: String,
        @Body request: RegisterTokenRequest
    ): Any

    /**
     * Creates a support request under the patient's path. The result is untyped.
     */
    @POST("/user/{patientId}/support")
    suspend fun sendSupportRequest(
        @Path("patientId") patientId: String,
        @Body request: SupportRequest
    ): Any

    /**
     * Posts a Ticket body under the patient's path. The result is untyped.
     */
    @POST("/user/{patientId}/ticket")
    suspend fun createTicket(
        @Path("patientId") patientId: String,
        @Body request: Ticket
    ): Any

    /**
     * Like logWater, logBowel, addVital and the activity logs, it posts to /user/{id}/event with
     * no type query. The body is the only thing that tells these writes apart.
     */
    @POST("/user/{patient}/event")
    suspend fun addSymptomEvent(
        @Path("patient") patientId: String,
        @Body request: SymptomEvent
    ): SymptomEvent

    /**
     * Returns the saved ContentModel, the same type the vital reads decode.
     */
    @POST("/user/{patient}/event")
    suspend fun addVital(
        @Path("patient") patientId: String,
        @Body vital: ContentModel
    ): ContentModel

    /**
     * Unlike the other event posts it returns Any, so the saved activity is not handed back typed.
     */
    @POST("/user/{patient}/event")
    suspend fun logPhysicalActivity(
        @Path("patient") patientId: String,
        @Body request: PhysicalActivity
    ): Any

    /**
     * Fetches the user record. getLastVitals and getLastSymptoms hit the same path but add a
     * last_event query.
     */
    @GET("/user/{patientId}")
    suspend fun getUser(
        @Path("patientId") patientId: String,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): User

    /**
     * Returns the stored Bowel event as decoded from the response.
     */
    @POST("/user/{patient}/event")
    suspend fun logBowel(
        @Path("patient") patientId: String,
        @Body bowel: Bowel,
    ): Bowel

    /**
     * Posts a LogUserActivityRequest to the shared event endpoint. The result is untyped.
     */
    @POST("/user/{patientId}/event")
    suspend fun logUserActivity(
        @Path("patientId") patientId: String,
        @Body request: LogUserActivityRequest
    ): Any

    /**
     * limit defaults to 30, not null, so a call with defaults asks for 30 entries. Pass null to
     * omit the limit entirely. expand is also on by default.
     */
    @GET("/user/{patientId}/event")
    suspend fun getQuestionnaireV2(
        @Path("patientId") patientId: String,
        @Query("type") type: String = "questionnaire",
        @Query("expand") expand: Boolean = true,
        @Query("limit") limit: Int? = 30,
        @Query("start") start: Long? = null,
        @Query("end") end: Long? = null,
        @Query("next", encoded = true) next: String? = null,
    ): QuestionnaireResponseV2

    /**
     * The response is generic over Any?, so the event's payload arrives untyped and callers must
     * cast or inspect it.
     */
    @PATCH("/user/{patientId}/event/{eventId}")
    suspend fun updateQuestionnaireEvent(
        @Path("patientId") patientId: String,
        @Path("eventId") eventId: String,
        @Body request: PatchQuestionnaireRequest
    ): QnnaireEvent<Any?>

    /**
     * event is the message's event id in the path. The body carries only the fields being changed.
     */
    @PATCH("/user/{patientId}/event/{event}")
    suspend fun updateMessage(
        @Path("patientId") patientId: String,
        @Path("event") event: String,
        @Body request: PatchMessageRequest
    ): Message

    /**
     * The Kotlin parameter is named type, but it is sent as the last_event query. A default call
     * therefore requests last_event=vital on the user record.
     */
    @GET("/user/{patientId}")
    suspend fun getLastVitals(
        @Path("patientId") patientId: String,
        @Query("last_event") type: String = "vital",
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): LastEventResponse<ContentModel>

    /**
     * vitalId fills the eventId placeholder. The response is decoded as SleepVital, not the
     * generic ContentModel.
     */
    @PATCH("/user/{patient}/event/{eventId}")
    suspend fun updateSleep(
        @Path("patient") patientId: String,
        @Path("eventId") vitalId: String,
        @Body sleepRequest: PatchSleepRequest
    ): SleepVital

    /**
     * Shares its PATCH target with patchChecklistItems. The MarkOpenBody body here yields a
     * Checklist in response.
     */
    @PATCH("/user/{userId}/event/{checklistId}")
    suspend fun markChecklistOpen(
        @Path("userId") userId: String,
        @Path("checklistId") checklistId: String,
        @Body body: MarkOpenBody
    ): Checklist

    /**
     * Patches the same event as markChecklistOpen but with an items body, and decodes the result
     * as a MergedChecklist.
     */
    @PATCH("/user/{userId}/event/{checklistId}")
    suspend fun patchChecklistItems(
        @Path("userId") userId: String,
        @Path("checklistId") checklistId: String,
        @Body body: PatchItemsBody
    ): MergedChecklist

    /**
     * Sends only the changed symptom fields and gets the full SymptomEvent back.
     */
    @PATCH("/user/{patient}/event/{eventId}")
    suspend fun updateSymptom(
        @Path("patient") patientId: String,
        @Path("eventId") eventId: String,
        @Body request: PatchSymptomBody
    ): SymptomEvent

    /**
     * Takes no path id; the request body carries everything sent.
     */
    @POST("/join/connect")
    suspend fun connectDoctor(@Body request: AddDoctorRequest): AddDoctorResponse

    /**
     * Like connectDoctor, it takes only a body and no path id.
     */
    @POST("/auth/verify/connect")
    suspend fun confirmNewDoctor(@Body request: ConfirmNewDoctorRequest): ConfirmDoctorResponse

    /**
     * Lists the patient's providers, with the same pair of cache headers as the other reads.
     */
    @GET("/user/{patientId}/provider")
    suspend fun getDoctors(
        @Path("patientId") patientId: String,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): GetDoctorsResponse

    /**
     * Like getLastVitals, but sends last_event=symptom and decodes a SymptomEvent.
     */
    @GET("/user/{patientId}")
    suspend fun getLastSymptoms(
        @Path("patientId") patientId: String,
        @Query("last_event") type: String = "symptom",
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): LastEventResponse<SymptomEvent>

    /**
     * Returns the stored WaterEntry, so callers can use the server's version of the entry.
     */
    @POST("/user/{patient}/event")
    suspend fun logWater(
        @Path("patient") patientId: String,
        @Body waterEntry: WaterEntry
    ): WaterEntry

    /**
     * expand defaults to true, as in getUserContent.
     */
    @GET("/user/{patient}/dashboard")
    suspend fun getHomeDashboard(
        @Path("patient") patientId: String,
        @Query("expand") expand: Boolean = true,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): HomeDashboard

    /**
     * appointmentId is sent as the id query, not as a path segment.
     */
    @GET("/user/{patientId}/appointment")
    suspend fun getAppointmentTopicStats(
        @Path("patientId") patientId: String,
        @Query("id") appointmentId: String,
        @Header("CacheResponse") cacheApiResponse: Boolean = true,
        @Header("UseLocalCache") useLocalCache: Boolean = false
    ): AppointmentStatsResponse

    /**
     * Posts to a root path with no user id; the body carries the request.
     */
    @POST("/change/password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): ChangePasswordResponse

    /**
     * appointmentId fills the event placeholder, so appointments are patched through the generic
     * event endpoint.
     */
    @PATCH("/user/{patientId}/event/{appointmentId}")
    suspend fun updateAppointment(
        @Path("patientId") patientId: String,
        @Path("appointmentId") appointmentId: String,
        @Body body: PatchAppointmentBody
    ): Appointment

    @Streaming
    @GET("/document/patient/{patientId}/")
    suspend fun getPatientDocument(
        @Path("patientId") patientId: String
    ): Response<ResponseBody>

}
