/*
 * Turns patient activity calls into requests on PatientApi. History is wrapped in a cold Flow that
 * emits the API's single response, and submissions and user activity logs are passed straight
 * through. The activity questionnaire is assembled locally without a request. ActivityRepository
 * layers its cache-then-refresh logic on top of this class.
 */
package app.activity.repository

import app.activities.Strings
import app.api.PatientApi
import com.calnovex.patient.models.Extra
import com.calnovex.patient.models.PhysicalActivityQuestion
import com.calnovex.patient.models.SelectionMode
import com.calnovex.patient.models.activities.PhysicalActivity
import com.calnovex.patient.models.request.LogUserActivityRequest
import com.calnovex.patient.models.response.EventResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import symptomlist.QuestionType

class ActivityRemoteDataSource(private val apiService: PatientApi) : ComplianceInterval {
    override suspend fun getHistory(
        patientId: String?,
        limit: Int?,
        startTime: Long?,
        endTime: Long?,
        query: String?,
        useCache: Boolean
    ): Flow<EventResponse<List<PhysicalActivity>>> {
        // Nothing runs until the flow is collected, so a null patientId throws
        // NullPointerException from the !! below at collection time rather than when getHistory is
        // called.
        return flow {
            emit(
                apiService.getPhysicalActivityEvents(
                    patientId!!,
                    limit = limit,
                    start = startTime,
                    end = endTime,
                    next = query,
                    useLocalCache = useCache
                )
            )
        }
    }


    /**
     * Builds two fixed questions. Id "0" offers six choices in single-selection edit mode, and id
     * "1" offers two choices in plain edit mode. Both carry Strings.extraUnit as their unit.
     */
    override suspend fun getQuestions(patientId: String): List<PhysicalActivityQuestion> {
        val questions = mutableListOf<PhysicalActivityQuestion>()

        val options1 = mutableListOf<Int>()
        options1.add(Strings.option1)
        options1.add(Strings.option2)
        options1.add(Strings.option3)
        options1.add(Strings.option4)
        options1.add(Strings.option5)
        options1.add(Strings.option6)
        val extra1 = Extra(type = SelectionMode.EDIT_SELECTION_SINGLE, extraUnit = Strings.extraUnit)
        questions.add(PhysicalActivityQuestion(Strings.question1, id = "0", type = QuestionType.SELECT, option = options1, extra = extra1))

        val options2 = mutableListOf<Int>()
        options2.add(Strings.extraUnit)
        options2.add(Strings.option7)
        val extra2 = Extra(type = SelectionMode.EDIT, extraUnit = Strings.extraUnit)
        questions.add(PhysicalActivityQuestion(Strings.question2, Strings.min2, id = "1", type = QuestionType.SELECT, option = options2, extra = extra2))
        return questions
    }

    override suspend fun submitActivity(patientId: String, activity: PhysicalActivity): Any? {
        return apiService.logPhysicalActivity(patientId, activity)
    }

    override suspend fun logUserActivity(type: String, value: String, id: String) : Any? {
        // The request body joins id and value with a colon, so id "7" and value "30" send "7:30".
        // The type goes to the API as a separate argument.
        return apiService.logUserActivity(type, LogUserActivityRequest("$id:$value"))
    }
}
