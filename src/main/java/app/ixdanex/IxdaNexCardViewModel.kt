/*
 * Turns a home dashboard into the ordered row list for the care share card, publishes it as
 * LiveData, and records symptom answers. setDashboard gets the sections to show from parseSections
 * and hands the list to one helper per section type. It then puts the header and description rows
 * on top and emits an IxdaNexItems state. markSymptomExperienced posts a symptom event and
 * replaces the clicked row in the last emitted list with an updated copy. vitalId and
 * symptomDetail are one-shot inputs, cleared once their section has used them.
 */
package app.ixdanex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.PatientApi
import app.base.DashboardViewModel
import app.ixdanex.rows.CardHeaderRow
import app.ixdanex.rows.IxdaNexAdapterItem
import app.ixdanex.rows.DescriptionContent
import app.di.ColorRes
import app.di.DrawableRes
import app.di.StringRes
import app.home.ixdanex.ChecklistItemMapper
import app.home.ixdanex.QuestionnaireItemMapper
import app.home.ixdanex.SymptomItemMapper
import app.home.ixdanex.VitalCardHelper
import app.storage.UserPreferences
import com.calnovex.patient.home.cards.ixdanex.adapter.IxdaNexItemType
import com.calnovex.patient.home.cards.ixdanex.adapter.SymptomRow
import com.calnovex.patient.models.IxdaNexCardSection
import com.calnovex.patient.models.TrackerCategory
import com.calnovex.patient.models.TrackerType
import com.calnovex.patient.models.response.HomeDashboard
import com.calnovex.patient.models.response.SymptomContent
import com.calnovex.patient.models.response.SymptomEvent
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.launch
import logging.Logger

class IxdaNexCardViewModel(
    private val moshi: Moshi,
    private val vitalHelper: VitalCardHelper,
    private val careChecklistHelper: ChecklistItemMapper,
    private val symptomHelper: SymptomItemMapper,
    private val qnnaireHelper: QuestionnaireItemMapper,
    private val apiService: PatientApi,
    private val localStorage: UserPreferences
) : DashboardViewModel() {
    /**
     * Set before setDashboard and cleared only when a VITAL section is processed, so it stays set
     * across updates whose sections lack VITAL.
     */
    var vitalId: String? = null
    /**
     * Same one-shot rule as vitalId, cleared only after a SYMPTOM section consumes it.
     */
    var symptomDetail: SymptomDetail? = null

    /**
     * Only this class writes the state; observers get the read-only view from getState.
     */
    private val state = MutableLiveData<IxdaNexState>()
    fun getState(): LiveData<IxdaNexState> = state

    data class SymptomDetail(val eventId: String, val content: SymptomContent)

    override fun setDashboard(dashboard: HomeDashboard) {
        /**
         * Rows are appended in the order parseSections returns the sections, so that order is the
         * card's display order.
         */
        val items = mutableListOf<IxdaNexAdapterItem>()
        for (section in parseSections(dashboard)) {
            when (section.id) {
                TrackerType.VITAL -> {
                    vitalHelper.addIxdaNexItems(dashboard, items, vitalId, 1000)
                    vitalId = null
                }
                TrackerType.CHECKLIST -> {
                    val checklistContent = dashboard.care?.content?.checklist
                    careChecklistHelper.addChecklistItems(dashboard, items, checklistContent, 2000)
                }
                TrackerType.QUESTIONNAIRE -> {
                    val questionnaireContent = dashboard.care?.content?.questionnaire
                    qnnaireHelper.addQuestionnaireItems(
                        dashboard,
                        items,
                        questionnaireContent,
                        3000
                    )
                }
                TrackerType.SYMPTOM -> {
                    val symptomContent = dashboard.care?.content?.symptom
                    symptomHelper.addSymptomItems(dashboard, items, symptomContent, symptomDetail, 4000)
                    symptomDetail = null
                }
                else -> {
                    Logger.logWarning("Unsupported care share section ${section.id}")
                }
            }
        }
        /**
         * Header and description go only on a non-empty list; an empty list is still emitted so
         * observers see the card has no rows.
         */
        if (items.isNotEmpty()) {
            items.add(0, buildHeaderRow())
            items.add(
                1,
                buildDescriptionRow(dashboard.care?.text ?: "")
            )
        }
        state.value = IxdaNexItems(items)
    }

    fun markSymptomExperienced(symptomRow: SymptomRow, experienced: Boolean) {
        val userId = localStorage.userId
        // With no stored user id, the tap does nothing and no state is emitted.
        if (userId.isNullOrBlank()) return

        viewModelScope.launch {
            try {
                val symptomEvent =
                    SymptomEvent(
                        null,
                        System.currentTimeMillis(),
                        symptomRow.symptomContent.getTypeKey(),
                        null,
                        experienced
                    )
                val response = apiService.addSymptomEvent(userId, symptomEvent)
                // The lookup uses the state current when the response arrives, not when the row
                // was tapped; any other state type ends the call quietly.
                val items = state.value as? IxdaNexItems ?: return@launch
                // Rows are matched by equality, so a row changed since the tap no longer matches
                // and only the warning below is logged.
                val index = items.items.indexOfFirst { it.row == symptomRow }
                if (index != -1) {
                    val row = items.items[index].row as SymptomRow
                    val updatedRow =
                        row.copy(
                            state =
                            if (experienced) SymptomRow.State.IN_PROGRESS_NO_DATA
                            else SymptomRow.State.IN_PROGRESS_NOT_EXPERIENCED,
                            symptomIdToPatch = response.id
                        )
                    val updatedItems = items.items.toMutableList()
                    updatedItems[index] =
                        IxdaNexAdapterItem(
                            IxdaNexItemType.SYMPTOM_ITEM,
                            updatedRow,
                            items.items[index].id
                        )
                    state.value = IxdaNexItems(updatedItems)
                } else {
                    Logger.logWarning("Row that was clicked not found")
                }
            } catch (e: Exception) {
                Logger.logError(e, "Error logging symptom for care share")
                // Re-emit the current state so observers redraw the rows
                state.value = state.value
            }


        }
    }

    private fun buildDescriptionRow(text : String): IxdaNexAdapterItem {
        return IxdaNexAdapterItem(
            IxdaNexItemType.CARD_DESCRIPTION,
            DescriptionContent(text),
            100
        )
    }

    private fun buildHeaderRow(): IxdaNexAdapterItem {
        return IxdaNexAdapterItem(
            IxdaNexItemType.CARD_HEADER,
            CardHeaderRow(
                StringRes.care_share_card_title,
                ColorRes.BrightBlue,
                DrawableRes.care_card_header_background
            ),
            200
        )
    }

    private fun parseSections(dashboard: HomeDashboard): List<IxdaNexCardSection> {
        // Only the first dashboard entry with the CARE category is read.
        val item = dashboard.dashboard.firstOrNull { it.id == TrackerCategory.CARE }?.item
        return try {
            // The raw item is turned into a JSON value and then decoded as a section list. A null
            // or empty result falls back to IxdaNexCardSection.all(), and so does any exception.
            moshi.adapter<List<IxdaNexCardSection>>(
                Types.newParameterizedType(
                    List::class.java,
                    IxdaNexCardSection::class.java
                )
            ).fromJsonValue(moshi.adapter(Any::class.java).toJsonValue(item))
                ?.takeUnless(List<IxdaNexCardSection>::isEmpty) ?: IxdaNexCardSection.all()
        } catch (e: Exception) {
            Logger.logException(e)
            IxdaNexCardSection.all()
        }
    }
}
