/*
 * Builds the symptom list for the dashboard card. One method streams symptom content from the
 * content data source. The other orders that content against the dashboard's recorded symptom
 * events. It takes each symptom's latest event, sorts those events newest first and moves the
 * matching content items out of the caller's list in that order. It then sorts the leftover items
 * by title and appends them. The caller's list is changed in place, so it ends up holding only the
 * unmatched items.
 */
package app.home.symptoms

import app.base.DashboardViewModel
import app.content.ContentRemoteDataSource
import com.calnovex.patient.models.response.HomeDashboard
import com.calnovex.patient.models.response.SymptomContent
import com.calnovex.patient.models.response.SymptomEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class SymptomCardViewModel(
    private val contentRepo: ContentRemoteDataSource,
) : DashboardViewModel() {

    suspend fun getSymptomContentForDashboard(
        bearerToken: String?,
    ): Flow<List<SymptomContent>> {

        // Emissions for which first is null are dropped, so the flow emits only non-null lists.
        return contentRepo.getSymptomContent(
            bearerToken
        ).mapNotNull {
            it.first
        }
    }

    /**
     * Puts the symptoms that have a recorded event first, ordered by their latest event
     * (newest first), followed by the remaining symptoms ordered by title.
     */
    fun buildSymptomContentList(
        homeDashboardData: HomeDashboard,
        symptomList: MutableList<SymptomContent>,
    ): List<SymptomContent> {

        val lastEvents: MutableList<SymptomEvent> =
            if (homeDashboardData.symptom.isNullOrEmpty()) {
                mutableListOf()
            } else {
                // Each entry of the symptom map gives its event with the greatest time, or null
                // when the entry's event collection is empty. The nulls are filtered out
                // afterwards.
                homeDashboardData.symptom.map {

                    var event: SymptomEvent? = null

                    it.value.event.iterator().run {

                        if (hasNext()) {
                            event = next()

                            // Despite its name, min holds the largest time seen so far. For event
                            // times 5, 9 and 7 it ends at 9, and event is the one with time 9.
                            var min: Long = requireNotNull(event).time

                            while (hasNext()) {
                                this.next().also { next ->

                                    if (min < next.time) {
                                        event = next
                                        min = next.time
                                    }
                                }
                            }
                        }
                    }

                    event
                }.filterNotNull()
                    .toMutableList()

            }

        if (lastEvents.size > 1) {
            lastEvents.sortWith(EventTimeComparator())
        }

        val outputList = mutableListOf<SymptomContent>()

        lastEvents.forEach { symptomHistories ->
            // The event type carries the symptom id after the first ':'
            val index: Int = symptomList.indexOfFirst {
                // With no ':' in the type, indexOf gives -1, so the whole trimmed type is
                // compared. For example, "symptom: 42" matches id "42".
                symptomHistories.type.substring(symptomHistories.type.indexOf(":") + 1).trim() == it.id
            }

            if (index >= 0) {
                // Removing the item means a later event with the same id finds no match, so the
                // item appears once and is left out of the title-sorted tail.
                outputList += symptomList.removeAt(index)
            }
        }

        if (symptomList.size > 1) {
            symptomList.sortWith(ContentOrderComparator())
        }

        return mutableListOf<SymptomContent>().also {
            it.addAll(outputList)
            it.addAll(symptomList)
        }
    }

    /** Newest event first. */
    class EventTimeComparator : Comparator<SymptomEvent> {

        override fun compare(o1: SymptomEvent, o2: SymptomEvent): Int {

            return compareValues(o2.time, o1.time)
        }
    }

    /** Ascending by title. */
    class ContentOrderComparator : Comparator<SymptomContent> {

        override fun compare(o1: SymptomContent, o2: SymptomContent): Int {

            return compareValues(o1.title, o2.title)
        }
    }
}
