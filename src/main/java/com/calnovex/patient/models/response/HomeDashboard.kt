/*
 * Holds the decoded home-screen response, with one nullable section per tracker and profile as the
 * only required field. layout and dashboard arrive as nullable constructor parameters and are kept
 * as non-null properties, defaulted from Menu.defaultMenus() and DashboardCard.all(). withMessage
 * builds a copy that differs only in its message section. vitalCards reads vital types out of the
 * vital entry of the resolved dashboard.
 */
package com.calnovex.patient.models.response

import app.vitals.history.ContentModel
import com.calnovex.models.checklist.ChecklistHomeDashboard
import com.calnovex.models.questionnaire.QuestionnaireHomeDashboardData
import com.calnovex.patient.models.DashboardCard
import com.calnovex.patient.models.Menu
import com.calnovex.patient.models.PatientProfile
import com.calnovex.patient.models.Profile
import com.calnovex.patient.models.TrackerCategory
import com.calnovex.patient.models.User
import com.calnovex.patient.models.activities.PhysicalActivity
import com.calnovex.patient.models.bowel.Bowel
import com.calnovex.patient.models.ixdanex.IxdaNexDashboardResponse
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.message.Message
import com.calnovex.patient.models.vitals.VitalType
import com.calnovex.patient.models.water.WaterEntry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomeDashboard(
    @Json(name = "exercise") val activity: Map<String, EventResponse<List<PhysicalActivity>?>?>?,
    val vital: Map<String, EventResponse<List<ContentModel>?>?>?,
    val symptom: Map<String, SymptomHomeDashboardData>?,
    val medication: MedicationDashboardResponse?,
    val food: EventResponse<List<Food>?>?,
    val water: EventResponse<List<WaterEntry>?>?,
    val excretion: EventResponse<List<Bowel>?>?,
    val message: EventResponse<List<Message>?>?,
    val questionnaire: Map<String, QuestionnaireHomeDashboardData>?,
    val checklist: Map<String, ChecklistHomeDashboard>?,
    val care: IxdaNexDashboardResponse?,
    layout: Layout?,
    dashboard: List<DashboardCard>?,
    val appointment: Map<String, AppointmentsWithContentResponse?>?,
    @Json(name = "update") val updateInfo: UpdateInfo?,
    val profile: PatientProfile,
    val user: User?,
    val profiles: List<Profile>?
) {

    /**
     * Inside this function, the positional argument message is the new parameter, not the current
     * field. layout and dashboard are passed as the already-defaulted properties, so the copy
     * never goes back to null.
     */
    fun withMessage(message: EventResponse<List<Message>?>) =
        HomeDashboard(
            activity,
            vital,
            symptom,
            medication,
            food,
            water,
            excretion,
            message,
            questionnaire,
            checklist,
            care,
            layout,
            dashboard,
            appointment,
            updateInfo,
            profile,
            user,
            profiles
        )

    val layout: Layout = layout ?: Layout(menu = Menu.defaultMenus())
        get() = field ?: Layout(menu = Menu.defaultMenus())

    /**
     * A null argument becomes DashboardCard.all(). The getter also returns DashboardCard.all()
     * whenever the stored list is empty, so JSON "dashboard": [] still yields the full card set,
     * with a fresh call on each read.
     */
    val dashboard: List<DashboardCard> = dashboard ?: DashboardCard.all()
      get() = field.let {
          if (field.isNullOrEmpty()) {
              DashboardCard.all()
          } else {
              field
          }
      }

    // Vital types listed by the vital card; null when its item is not a list
    val vitalCards get() = dashboard.firstOrNull { it.id == TrackerCategory.VITAL }
        ?.item?.let { list ->
            (list as? List<*>)?.map {
                // The raw "id" value goes into the lookup key as text: {"id": 5} looks up
                // "vital:5", and a missing id gives "vital:null". Non-map items become null, so
                // the result keeps one slot per item.
                if (it is Map<*, *>) VitalType.fromId("vital:${it["id"]}") else null
            }
        }

}
