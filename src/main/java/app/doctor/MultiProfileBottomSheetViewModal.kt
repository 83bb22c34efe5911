/*
 * Counts, for each doctor in a list, how many content categories of one kind (articles, exercise,
 * mindfulness or yoga) are tagged with that doctor's profile, and publishes the result as
 * LiveData. loadContent picks one of four private loaders by a type string. Each loader launches a
 * coroutine that collects a repository flow and turns every emitted list into a list of doctor and
 * count pairs. The pairs are posted to the shared state as DoctorCounts, and an upstream failure
 * posts a zero count for every doctor.
 */
package app.doctor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ContentRepository
import com.calnovex.utils.network.CachePolicy
import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.activities.ExerciseCategory
import com.calnovex.patient.models.activities.MindfulnessCategory
import com.calnovex.patient.models.activities.YogaCategory
import com.calnovex.patient.models.learn.ArticleCategory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The repository is supplied by the caller. The four loaders repeat the same counting logic and
 * differ only in the repository call and the category type.
 */
class MultiProfileBottomSheetViewModal(val repository: ContentRepository) : ViewModel() {

    /**
     * Written only through postValue, so updates can come from any coroutine thread. It holds the
     * latest DoctorCounts, and a later load overwrites an earlier one.
     */
    val state: MutableLiveData<ArticleListState> = MutableLiveData()


    /**
     * Matching is exact and case-sensitive. Any other articleType launches nothing and leaves
     * state unchanged. Calling this again starts another collector without stopping the previous
     * one.
     */
    fun loadContent(doctors: List<Doctor>, articleType: String, patientId: String) {
        when (articleType) {
            "mindfulness" -> {
                processMindFullness(doctors, patientId)
            }
            "article" -> {
                processArticles(doctors, patientId)
            }
            "yoga" -> {
                processYoga(doctors, patientId)
            }
            "exercise" -> {
                processExercise(doctors, patientId)
            }
        }
    }

    private fun processArticles(doctors: List<Doctor>, patientId: String) {
        // The job is tied to viewModelScope, so collection stops when the ViewModel is cleared.
        viewModelScope.launch {
            // Only the article loader passes an explicit cache policy. The other loaders call
            // their repository methods with just the patient id.
            repository.getArticles(patientId, CachePolicy.CACHE_IF_EXCEPTION_NETWORK)
                    .catch { state.postValue(DoctorCounts(doctors.map { Pair(it, 0) })) }
                    .collect(object : FlowCollector<List<ArticleCategory>?> {
                        // Runs once per flow emission and rebuilds the whole list each time. For
                        // example, doctors with profiles x and y and categories tagged {x}, {x, y}
                        // and {} post x=2 and y=1.
                        override suspend fun emit(value: List<ArticleCategory>?) {
                            // Count the categories tagged with each doctor's profile
                            val data = mutableListOf<Pair<Doctor, Int>>()
                            doctors.forEach { doctor ->
                                val articles = value?.filter { article -> article.profiles?.contains(doctor.profile ?: "") ?: false }
                                data.add(Pair(doctor, articles?.size ?: 0))
                            }
                            state.postValue(DoctorCounts(data))
                        }
                    })
        }
    }

    private fun processExercise(doctors: List<Doctor>, patientId: String) {
        viewModelScope.launch {
            // Same flow as processArticles, counting exercise categories instead.
            repository.getExercise(patientId)
                    .catch { state.postValue(DoctorCounts(doctors.map { Pair(it, 0) })) }
                    .collect(object : FlowCollector<List<ExerciseCategory>?> {
                        override suspend fun emit(value: List<ExerciseCategory>?) {
                            // Count the categories tagged with each doctor's profile
                            val data = mutableListOf<Pair<Doctor, Int>>()
                            doctors.forEach { doctor ->
                                val articles = value?.filter { article -> article.profiles?.contains(doctor.profile ?: "") ?: false }
                                data.add(Pair(doctor, articles?.size ?: 0))
                            }
                            state.postValue(DoctorCounts(data))
                        }
                    })
        }
    }

    private fun processMindFullness(doctors: List<Doctor>, patientId: String) {
        viewModelScope.launch {
            // Same flow as processArticles, counting mindfulness categories.
            repository.getMindfulness(patientId)
                    .catch { state.postValue(DoctorCounts(doctors.map { Pair(it, 0) })) }
                    .collect(object : FlowCollector<List<MindfulnessCategory>?> {
                        override suspend fun emit(value: List<MindfulnessCategory>?) {
                            // Count the categories tagged with each doctor's profile
                            val data = mutableListOf<Pair<Doctor, Int>>()
                            doctors.forEach { doctor ->
                                val articles = value?.filter { article -> article.profiles?.contains(doctor.profile ?: "") ?: false }
                                data.add(Pair(doctor, articles?.size ?: 0))
                            }
                            state.postValue(DoctorCounts(data))
                        }
                    })
        }
    }

    private fun processYoga(doctors: List<Doctor>, patientId: String) {

        viewModelScope.launch {
            // Same flow as processArticles, counting yoga categories. The catch operator covers
            // only errors from this upstream flow, not errors thrown inside emit.
            repository.getYoga(patientId)
                    .catch { state.postValue(DoctorCounts(doctors.map { Pair(it, 0) })) }
                    .collect(object : FlowCollector<List<YogaCategory>?> {
                        override suspend fun emit(value: List<YogaCategory>?) {
                            // Count the categories tagged with each doctor's profile
                            val data = mutableListOf<Pair<Doctor, Int>>()
                            doctors.forEach { doctor ->
                                val articles = value?.filter { article -> article.profiles?.contains(doctor.profile ?: "") ?: false }
                                data.add(Pair(doctor, articles?.size ?: 0))
                            }
                            state.postValue(DoctorCounts(data))
                        }
                    })
        }

    }

}
