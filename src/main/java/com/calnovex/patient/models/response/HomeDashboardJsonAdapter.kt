/*
 * Converts HomeDashboard to and from JSON through Moshi, handing each of the eighteen keys to an
 * adapter built once in the constructor. fromJson matches each key to an index in options and
 * stores the decoded value in a local. It builds HomeDashboard only after the object closes, so
 * key order in the input does not matter. Only profile is enforced: a JSON null or a missing key
 * throws, while any other absent key leaves its section null. toJson writes the eighteen keys in a
 * fixed order, taking layout and dashboard from their defaulted properties.
 */
package com.calnovex.patient.models.response

import app.vitals.history.ContentModel
import com.calnovex.models.checklist.ChecklistHomeDashboard
import com.calnovex.models.questionnaire.QuestionnaireHomeDashboardData
import com.calnovex.patient.models.DashboardCard
import com.calnovex.patient.models.PatientProfile
import com.calnovex.patient.models.Profile
import com.calnovex.patient.models.User
import com.calnovex.patient.models.activities.PhysicalActivity
import com.calnovex.patient.models.bowel.Bowel
import com.calnovex.patient.models.ixdanex.IxdaNexDashboardResponse
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.message.Message
import com.calnovex.patient.models.water.WaterEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomeDashboardJsonAdapter(moshi: Moshi) : JsonAdapter<HomeDashboard>() {
    /**
     * The position of each name is the index selectName returns, from 0 for "exercise" to 17 for
     * "profiles". The when branches in fromJson depend on this order, so inserting a key shifts
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exercise", "vital", "symptom", "medication", "food", "water", "excretion", "message", "questionnaire", "checklist", "care", "layout", "dashboard", "appointment", "update", "profile", "user", "profiles")
    /**
     * The nested parameterized type lets Moshi pick element adapters for the map values and their
     * lists. The last argument is the property name, activity, which Moshi uses in error messages,
     * rather than the JSON key.
     */
    private val exerciseAdapter: JsonAdapter<Map<String, EventResponse<List<PhysicalActivity>?>?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(EventResponse::class.java, Types.newParameterizedType(List::class.java, PhysicalActivity::class.java))), emptySet(), "activity")
    private val vitalAdapter: JsonAdapter<Map<String, EventResponse<List<ContentModel>?>?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(EventResponse::class.java, Types.newParameterizedType(List::class.java, ContentModel::class.java))), emptySet(), "vital")
    private val symptomAdapter: JsonAdapter<Map<String, SymptomHomeDashboardData>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, SymptomHomeDashboardData::class.java), emptySet(), "symptom")
    private val medicationAdapter: JsonAdapter<MedicationDashboardResponse?> = moshi.adapter(MedicationDashboardResponse::class.java, emptySet(), "medication")
    private val foodAdapter: JsonAdapter<EventResponse<List<Food>?>?> = moshi.adapter(Types.newParameterizedType(EventResponse::class.java, Types.newParameterizedType(List::class.java, Food::class.java)), emptySet(), "food")
    private val waterAdapter: JsonAdapter<EventResponse<List<WaterEntry>?>?> = moshi.adapter(Types.newParameterizedType(EventResponse::class.java, Types.newParameterizedType(List::class.java, WaterEntry::class.java)), emptySet(), "water")
    private val excretionAdapter: JsonAdapter<EventResponse<List<Bowel>?>?> = moshi.adapter(Types.newParameterizedType(EventResponse::class.java, Types.newParameterizedType(List::class.java, Bowel::class.java)), emptySet(), "excretion")
    private val messageAdapter: JsonAdapter<EventResponse<List<Message>?>?> = moshi.adapter(Types.newParameterizedType(EventResponse::class.java, Types.newParameterizedType(List::class.java, Message::class.java)), emptySet(), "message")
    private val questionnaireAdapter: JsonAdapter<Map<String, QuestionnaireHomeDashboardData>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, QuestionnaireHomeDashboardData::class.java), emptySet(), "questionnaire")
    private val checklistAdapter: JsonAdapter<Map<String, ChecklistHomeDashboard>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, ChecklistHomeDashboard::class.java), emptySet(), "checklist")
    private val careAdapter: JsonAdapter<IxdaNexDashboardResponse?> = moshi.adapter(IxdaNexDashboardResponse::class.java, emptySet(), "care")
    private val layoutAdapter: JsonAdapter<Layout> = moshi.adapter(Layout::class.java, emptySet(), "layout")
    private val dashboardAdapter: JsonAdapter<List<DashboardCard>> = moshi.adapter(Types.newParameterizedType(List::class.java, DashboardCard::class.java), emptySet(), "dashboard")
    private val appointmentAdapter: JsonAdapter<Map<String, AppointmentsWithContentResponse?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, AppointmentsWithContentResponse::class.java), emptySet(), "appointment")
    private val updateInfoAdapter: JsonAdapter<UpdateInfo?> = moshi.adapter(UpdateInfo::class.java, emptySet(), "updateInfo")
    private val profileAdapter: JsonAdapter<PatientProfile> = moshi.adapter(PatientProfile::class.java, emptySet(), "profile")
    private val userAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(), "user")
    private val profilesAdapter: JsonAdapter<List<Profile>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Profile::class.java), emptySet(), "profiles")

    /**
     * 35 is only the starting buffer capacity; the result is always
     * "GeneratedJsonAdapter(HomeDashboard)".
     */
    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(").append("HomeDashboard").append(')').toString()
    /**
     * Each local starts as null and is set only when its key is read. If a key appears twice, the
     * later value wins.
     */
    override fun fromJson(reader: JsonReader): HomeDashboard {
        reader.beginObject()
        var activity: Map<String, EventResponse<List<PhysicalActivity>?>?>? = null
        var vital: Map<String, EventResponse<List<ContentModel>?>?>? = null
        var symptom: Map<String, SymptomHomeDashboardData>? = null
        var medication: MedicationDashboardResponse? = null
        var food: EventResponse<List<Food>?>? = null
        var water: EventResponse<List<WaterEntry>?>? = null
        var excretion: EventResponse<List<Bowel>?>? = null
        var message: EventResponse<List<Message>?>? = null
        var questionnaire: Map<String, QuestionnaireHomeDashboardData>? = null
        var checklist: Map<String, ChecklistHomeDashboard>? = null
        var care: IxdaNexDashboardResponse? = null
        var layout: Layout? = null
        var dashboard: List<DashboardCard>? = null
        var appointment: Map<String, AppointmentsWithContentResponse?>? = null
        var updateInfo: UpdateInfo? = null
        var profile: PatientProfile? = null
        var user: User? = null
        var profiles: List<Profile>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value are consumed so the
                    // reader lands on the next key. Unknown keys are therefore ignored rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // The JSON key "exercise" fills the activity property.
                0 -> activity = exerciseAdapter.fromJson(reader)
                1 -> vital = vitalAdapter.fromJson(reader)
                2 -> symptom = symptomAdapter.fromJson(reader)
                3 -> medication = medicationAdapter.fromJson(reader)
                4 -> food = foodAdapter.fromJson(reader)
                5 -> water = waterAdapter.fromJson(reader)
                6 -> excretion = excretionAdapter.fromJson(reader)
                7 -> message = messageAdapter.fromJson(reader)
                8 -> questionnaire = questionnaireAdapter.fromJson(reader)
                9 -> checklist = checklistAdapter.fromJson(reader)
                10 -> care = careAdapter.fromJson(reader)
                // layout and dashboard may be null or absent: HomeDashboard gives their defaults.
                11 -> layout = layoutAdapter.fromJson(reader)
                // An empty list is accepted here; the dashboard getter later swaps it for
                // DashboardCard.all().
                12 -> dashboard = dashboardAdapter.fromJson(reader)
                13 -> appointment = appointmentAdapter.fromJson(reader)
                // The JSON key "update" fills updateInfo.
                14 -> updateInfo = updateInfoAdapter.fromJson(reader)
                15 -> {
                    // Util.unexpectedNull builds a JsonDataException naming both the property and
                    // the JSON key, together with the reader's path.
                    profile = profileAdapter.fromJson(reader)
                    // profile is required; an explicit JSON null fails at once.
                    if (profile == null) throw Util.unexpectedNull("profile", "profile", reader)
                }
                16 -> user = userAdapter.fromJson(reader)
                17 -> profiles = profilesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This covers a profile key that never appeared, and runs only after the whole object has
        // been consumed. For example, {"user": {}} reaches this line and throws.
        if (profile == null) throw Util.missingProperty("profile", "profile", reader)
        // The arguments are positional, so their order must match the HomeDashboard constructor
        // exactly.
        return HomeDashboard(activity, vital, symptom, medication, food, water, excretion, message, questionnaire, checklist, care, layout, dashboard, appointment, updateInfo, profile, user, profiles)
    }

    /**
     * A null top-level value is refused; writing a nullable HomeDashboard needs this adapter
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: HomeDashboard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its section is null. Whether a null pair actually appears
        // in the output follows the writer's serializeNulls setting.
        writer.beginObject()
        // activity is written under "exercise", mirroring index 0 in fromJson.
        writer.name("exercise")
        exerciseAdapter.toJson(writer, value?.activity)
        writer.name("vital")
        vitalAdapter.toJson(writer, value?.vital)
        writer.name("symptom")
        symptomAdapter.toJson(writer, value?.symptom)
        writer.name("medication")
        medicationAdapter.toJson(writer, value?.medication)
        writer.name("food")
        foodAdapter.toJson(writer, value?.food)
        writer.name("water")
        waterAdapter.toJson(writer, value?.water)
        writer.name("excretion")
        excretionAdapter.toJson(writer, value?.excretion)
        writer.name("message")
        messageAdapter.toJson(writer, value?.message)
        writer.name("questionnaire")
        questionnaireAdapter.toJson(writer, value?.questionnaire)
        writer.name("checklist")
        checklistAdapter.toJson(writer, value?.checklist)
        writer.name("care")
        careAdapter.toJson(writer, value?.care)
        writer.name("layout")
        // The getters supply these values, so a dashboard decoded with null layout or an empty
        // dashboard is written back with the default menus and DashboardCard.all().
        layoutAdapter.toJson(writer, value?.layout)
        writer.name("dashboard")
        dashboardAdapter.toJson(writer, value?.dashboard)
        writer.name("appointment")
        appointmentAdapter.toJson(writer, value?.appointment)
        // updateInfo goes back out under "update", keeping the read and write key names symmetric.
        writer.name("update")
        updateInfoAdapter.toJson(writer, value?.updateInfo)
        writer.name("profile")
        profileAdapter.toJson(writer, value?.profile)
        writer.name("user")
        userAdapter.toJson(writer, value?.user)
        writer.name("profiles")
        profilesAdapter.toJson(writer, value?.profiles)
        writer.endObject()
    }
}
