/*
 * Loads yoga or exercise content for a user, keeps only the categories tied to the chosen doctor
 * profile, and flattens them into adapter items published through `state`. `loadActivities` drives
 * this. It sets a loading state and collects the repository flow. For each category it builds
 * category, list and divider items, marks the selected doctor, posts `DefaultState`, and then
 * stops after the first result. `loadCategory` only emits navigation while `state` holds
 * `DefaultState`, so it needs a finished `loadActivities` first. The two single-item loaders put a
 * lookup by id into `activity`, and `recordPlay` logs a play.
 */
package com.calnovex.patient.activity.yogaexercise

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activities.LayoutRes
import app.activity.generic.DefaultState
import app.activity.generic.GenericActivityErrorState
import app.activity.generic.LoadingState
import app.activity.generic.StringResources
import app.activity.history.ActivityCategory
import app.activity.repository.ActivityRepository
import app.content.ContentRepository
import app.util.SingleLiveEvent
import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.activities.ActivityKind
import com.calnovex.patient.models.activities.CategoryWithActivityList
import com.calnovex.patient.models.activities.ExerciseCategory
import com.calnovex.patient.models.activities.GenericActivity
import com.calnovex.patient.models.activities.MindfulnessCategory
import com.calnovex.patient.models.activities.YogaCategory
import extensions.timeout
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger

class YogaExerciseViewModel(
    private val contentRepository: ContentRepository,
    private val activityRepository: ActivityRepository
) : ViewModel() {

    /**
     * Moves from `LoadingState` to either `GenericActivityErrorState` or `DefaultState` carrying
     * the adapter items; only this class can replace the LiveData itself.
     */
    var state: MutableLiveData<StringResources> = MutableLiveData()
        private set
    /**
     * Receives the result of the single-item loaders, which can be null when no item has the
     * requested id.
     */
    val activity: MutableLiveData<GenericActivity> = MutableLiveData()
    /**
     * One-shot navigation event fed by `loadCategory`; the value can be null when the category
     * does not match the activity kind.
     */
    var navigation = SingleLiveEvent<CategoryWithActivityList>()
        private set


    /**
     * Each item fills only what its type needs: the provider selector sets `doctors`, category
     * items set `category` and `layoutId`, list items set `articles` and `layoutId`, and dividers
     * set nothing.
     */
    data class GenericDisplayData(
        val doctors: List<Doctor>? = null,
        val category: ActivityCategory? = null,
        val articles: List<GenericActivity>? = null,
        val layoutId: Int? = null
    )

    data class GenericActivityHomeAdapterItem(
        val type: GenericActivityType,
        val genericDisplayData: GenericDisplayData,
        val areSessionsAvailable: Boolean
    )

    /**
     * Precondition: `homeItem` is non-empty. Doctors are read only from the first item, which
     * carries them only when it is the provider selector; otherwise nothing changes. All flags are
     * cleared, then the doctor matching both ids is marked. Example: doctors A and B with B
     * matching gives only B selected; with no match, A is selected only if both of its ids are
     * non-blank.
     */
    private fun selectDoctor(
        homeItem: List<GenericActivityHomeAdapterItem>,
        doctorPrifileId: String?,
        doctorProviderId: String?
    ){
        val doctors = homeItem[0].genericDisplayData.doctors
        val selectedDoctor = doctors?.firstOrNull {
            it.profile == doctorPrifileId && it.provider == doctorProviderId
        }
        doctors?.forEach {
            it.isSelected = false
        }
        if (selectedDoctor != null) {
            selectedDoctor.isSelected = true
        } else {
            val defaultDoctor = doctors?.firstOrNull()
            if (defaultDoctor?.profile?.isNotBlank() == true && defaultDoctor.provider?.isNotBlank() == true)
                defaultDoctor.isSelected = true
        }
    }

    fun loadActivities(activityType: ActivityKind, userId: String, selectedDoctorId: String, selectedProviderId: String) {
        state.value = LoadingState()
        viewModelScope.launch {
            // Any kind other than YOGA, including MINDFULNESS, reads the exercise source.
            val activityFlow = if (activityType == ActivityKind.YOGA)
                contentRepository.getYogaWithProvider(
                    userId = userId
                )
            else
                contentRepository.getExerciseWithProvider(
                    userId = userId
                )

            // Null emissions are dropped; in each pair, `first` is the category list and `second`
            // is the doctor list.
            activityFlow.filterNotNull().map { activityAndProviderPair ->
                val doctorProfileId = if (selectedDoctorId.isNotBlank()) selectedDoctorId else activityAndProviderPair.second.firstOrNull()?.profile
                // Keeps only categories whose `profiles` contain that id; categories with null
                // `profiles` are dropped, and a null category list becomes empty.
                val (mapActivity, mapProvider) = Pair(
                    activityAndProviderPair.first?.filter { exercise  ->
                        exercise.profiles?.any {
                            it == doctorProfileId
                        } == true
                    } ?: ArrayList(),
                    activityAndProviderPair.second
                )
                Pair(mapActivity, mapProvider)
            }.catch {
                // Flow `catch` handles failures from the repository flow and the mapping above,
                // but not exceptions thrown inside the `collect` block below.
                state.value = GenericActivityErrorState()
            }.collect { (activity, provider) ->
                val homeItems = mutableListOf<GenericActivityHomeAdapterItem>()

                // check for sessions availibility
                val areSessionsAvailable = activity.firstOrNull()?.activities?.isNotEmpty() == true

                // add doctor banner items if multiple doctors exist
                if (provider.size > 1) {
                    // The list is still empty here, so the selector lands first; that is the item
                    // `selectDoctor` reads at index 0.
                    homeItems.add(0, GenericActivityHomeAdapterItem(
                        GenericActivityType.PROVIDER_SELECTOR,
                        GenericDisplayData(doctors = provider),
                        areSessionsAvailable
                    ))
                }

                // Each category adds three items. Example: two doctors and two categories gives 1
                // + 3 + 3 = 7 items, or 6 once the trailing divider is removed.
                activity.forEachIndexed { index, category ->
                    val genericCategoryData: GenericDisplayData
                    val articleDisplayType: GenericActivityType
                    // Only the first category uses the header layout, and its articles use the
                    // header list type.
                    if (index == 0) {
                        genericCategoryData = GenericDisplayData(
                            category = category,
                            layoutId = LayoutRes.itemGenericHeaderCategory
                        )
                        homeItems.add(
                            GenericActivityHomeAdapterItem(
                                GenericActivityType.GENERIC_CATEGORY,
                                genericCategoryData,
                                areSessionsAvailable
                            )
                        )

                        articleDisplayType = GenericActivityType.GENERIC_HEADER_CATEGORY_LIST
                    } else {
                        genericCategoryData = GenericDisplayData(
                            category = category,
                            layoutId = LayoutRes.itemGenericCategory
                        )
                        homeItems.add(
                            GenericActivityHomeAdapterItem(
                                GenericActivityType.GENERIC_CATEGORY,
                                genericCategoryData,
                                areSessionsAvailable
                            )
                        )

                        articleDisplayType = GenericActivityType.GENERIC_CATEGORY_LIST
                    }

                    // The list item copies `layoutId` from its category item, so both render with
                    // the same layout.
                    homeItems.add(
                        GenericActivityHomeAdapterItem(
                            articleDisplayType,
                            GenericDisplayData(
                                articles = category.activities,
                                layoutId = genericCategoryData.layoutId
                            ),
                            areSessionsAvailable
                        )
                    )

                    homeItems.add(
                        GenericActivityHomeAdapterItem(
                            GenericActivityType.DIVIDER,
                            GenericDisplayData(),
                            areSessionsAvailable
                        )
                    )
                }

                // Removes the divider left after the last category, so dividers only sit between
                // categories.
                if (homeItems.isNotEmpty() && homeItems.last().type == GenericActivityType.DIVIDER) homeItems.removeAt(
                    homeItems.lastIndex
                )
                // The guard is needed because `selectDoctor` indexes the first item directly.
                if (homeItems.isNotEmpty()) selectDoctor(homeItems, selectedDoctorId, selectedProviderId)
                state.postValue(DefaultState(genericDisplayData = homeItems))
                // only the first emission is needed
                this.cancel()
            }
        }
    }

    /**
     * Flattens every category's exercises and picks the first with the given id, or null if none
     * matches. The first value reaches `activity`, and `cancel()` then stops the inner coroutine
     * so later emissions are ignored. The flow is passed through `timeout(3000L)` before
     * collection.
     */
    fun loadGenericActivity(user: String, exerciseId: String) {
        viewModelScope.launch {
            launch {
                val exerciseFlow = contentRepository.getExercise(user).map { allActivities ->
                    allActivities?.flatMap {
                        it.exercise.orEmpty()
                    }?.firstOrNull {
                        it.id == exerciseId
                    }
                }
                exerciseFlow.timeout(3000L).collect {
                    activity.value = it
                    cancel()
                }
            }
        }
    }

    /**
     * Same as `loadGenericActivity`, but searches the yoga lists across all categories.
     */
    fun loadYogaActivity(user: String, yogId: String) {
        viewModelScope.launch {
            launch {
                val yogaFlow = contentRepository.getYoga(user).map { allActivities ->
                    allActivities?.flatMap {
                        it.yoga.orEmpty()
                    }?.firstOrNull {
                        it.id == yogId
                    }
                }
                yogaFlow.timeout(3000L).collect {
                    activity.value = it
                    cancel()
                }
            }
        }
    }

    /**
     * Does nothing until `loadActivities` has posted `DefaultState`. The category is cast to the
     * subtype for the kind; a mismatched subtype or a null list sets navigation to null, and any
     * other kind returns without setting it.
     */
    fun loadCategory(category: ActivityCategory, activityType: ActivityKind) {
        if (state.value is DefaultState) {
            navigation.value = when (activityType) {
                ActivityKind.YOGA -> {
                    (category as? YogaCategory)?.yoga?.let {
                        CategoryWithActivityList(category.title, it)
                    }
                }
                ActivityKind.EXERCISE -> {
                    (category as? ExerciseCategory)?.exercise?.let {
                        CategoryWithActivityList(category.title, it)
                    }
                }
                ActivityKind.MINDFULNESS -> {
                    (category as? MindfulnessCategory)?.mindfulness?.let {
                        CategoryWithActivityList(category.title, it)
                    }
                }
                else -> {
                    return
                }
            }
        }
    }

    /**
     * Failures from logging a play are caught and logged only; they never change `state`.
     */
    fun recordPlay(patientId: String, id: String, type: String) {
        viewModelScope.launch {
            try {
                activityRepository.logUserActivity(patientId, id, type)
            }catch (e: Exception){
                Logger.logError(e)
            }
        }
    }

    /**
     * Within the adapter list, an optional selector comes first, followed by a category, list and
     * divider for each category.
     */
    enum class GenericActivityType {
        PROVIDER_SELECTOR,
        GENERIC_CATEGORY,
        GENERIC_HEADER_CATEGORY_LIST,
        GENERIC_CATEGORY_LIST,
        DIVIDER
    }
}
