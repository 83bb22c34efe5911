/*
 * Builds the rows for a mindfulness home screen and exposes them through LiveData, along with
 * single-article lookup, activity logging and category navigation events. getActivity sets a
 * loading state and reads the first non-null pair of categories and doctors from the content
 * repository. It keeps only the categories tied to the chosen profile and turns each into title,
 * content and divider rows before posting a DefaultState. showCategory depends on that order,
 * since it only emits once state holds a DefaultState. The nested data classes and enum describe
 * each row, and a row's type decides which MeditationDisplayData fields are filled.
 */
package com.calnovex.patient.activity.meditation

import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.activities.CategoryWithActivityList
import com.calnovex.patient.models.activities.GenericActivity
import com.calnovex.patient.models.activities.MindfulnessCategory
import app.content.ContentRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import app.activity.repository.ActivityRepository
import res.R
import app.activity.list.CategoryLayoutWrapper
import app.activity.list.DefaultState
import app.activity.list.MeditationConstants
import app.activity.list.MeditationLoadingState
import app.util.SingleLiveEvent

/**
 * Every public method starts its work in viewModelScope, so running requests end when the
 * ViewModel is cleared.
 */
class MeditationViewModel(
    private val contentRepository: ContentRepository,
    private val activityRepository: ActivityRepository
) : ViewModel() {

    /**
     * Holds MeditationLoadingState while getActivity runs, then a DefaultState with the built
     * rows; it stays null until getActivity is first called.
     */
    val state: MutableLiveData<MeditationConstants> = MutableLiveData()
    /**
     * Receives the activity found by getMindfulnessById, or null when no activity matches.
     */
    val activityLiveData: MutableLiveData<GenericActivity> = MutableLiveData()
    /**
     * Set by showCategory with the tapped category's activities and the layout to show them in.
     */
    val contentEvents = SingleLiveEvent<CategoryLayoutWrapper>()

    fun getActivity(
        patientId: String,
        selectedProfileId: String,
        selectedProviderId: String,
    ) {
        // Set directly on the calling thread so observers see loading before the coroutine runs;
        // the final result is posted from inside the collector.
        state.value = MeditationLoadingState()
        viewModelScope.launch {
            contentRepository
                .getMindfulnessWithProvider(patientId)
                .filterNotNull()
                .map {
                    // Without a selected profile, fall back to the first doctor's profile
                    val profileId = selectedProfileId.ifBlank {
                        // Example: with a blank selectedProfileId and doctors [A, B], categories
                        // are filtered by A's profile; with no doctors the id is null.
                        it.second.firstOrNull()?.profile
                    }
                    (it.first?.filter { category -> category.profiles?.contains(profileId) == true }
                        ?: ArrayList()) to it.second
                }
                .collect {
                    val items = mutableListOf<MeditationHomeAdapterItem>()

                    // Computed once from the first filtered category and copied into every row, so
                    // an empty first category marks all rows as having no sessions.
                    var isSessionAvailable = it.first.firstOrNull()?.mindfulness?.isNotEmpty() ?: false
                    // The provider selector is only added when there is more than one doctor, and
                    // always at position 0, which updateDoctorSelection reads.
                    if (it.second.count() > 1) {
                        items.add(
                            0,
                            MeditationHomeAdapterItem(
                                type = MeditationItemType.PROVIDER_SELECTOR,
                                meditationDisplayData = MeditationDisplayData(
                                    doctors = it.second, null, null, null
                                ),
                                isSessionAvailable
                            )
                        )
                    }
                    it.first.forEachIndexed { index, mindFulnessCategory ->
                        val (layout, itemType, cellType) = when (index) {
                            0 -> Triple(
                                R.layout.mindfulness_cat_with_title_only,
                                MeditationItemType.MEDITATION_ITEM_CATEGORY_NON_SELECTABLE,
                                MeditationItemType.MEDITATION_ITEM_TYPE_HEADER
                            )

                            1 -> Triple(
                                R.layout.meditation_activity_item_with_vertical_thumbnail,
                                MeditationItemType.MEDITATION_ITEM_CATEGORY,
                                MeditationItemType.MEDITATION_ITEM_TYPE_THUMB_WITH_TITLE_INSIDE
                            )

                            2 -> Triple(
                                R.layout.meditation_activity_item_with_circular_thumbnail,
                                MeditationItemType.MEDITATION_ITEM_CATEGORY_NON_SELECTABLE,
                                MeditationItemType.MEDITATION_ITEM_TYPE_CIRCULAR_THUMB_WITH_TITLE
                            )

                            3 -> Triple(
                                R.layout.meditation_activity_item_with_vertical_thumbnail,
                                MeditationItemType.MEDITATION_ITEM_CATEGORY,
                                MeditationItemType.MEDITATION_ITEM_TYPE_THUMB_WITH_TITLE_INSIDE
                            )

                            4 -> Triple(
                                R.layout.meditation_activity_item_with_horizontal_thumbnail,
                                MeditationItemType.MEDITATION_ITEM_CATEGORY,
                                MeditationItemType.MEDITATION_ITEM_TYPE_THUMB_WITH_TITLE_BELOW
                            )
                            else -> Triple(
                                R.layout.item_mindfullness_box_article,
                                MeditationItemType.MEDITATION_ITEM_CATEGORY_NON_SELECTABLE,
                                MeditationItemType.MEDITATION_ITEM_TYPE_FULL_WIDTH_IMAGE
                            )

                        }
                        // Each category yields three rows: a title row carrying the category, a
                        // content row carrying its activities, and a divider.
                        items.add(
                            MeditationHomeAdapterItem(
                                itemType,
                                meditationDisplayData = MeditationDisplayData(
                                    doctors = null,
                                    category = mindFulnessCategory,
                                    articles = null,
                                    layoutId = layout
                                ),
                                isSessionAvailable
                            )
                        )
                        items.add(
                            MeditationHomeAdapterItem(
                                cellType,
                                meditationDisplayData = MeditationDisplayData(
                                    doctors = null,
                                    category = null,
                                    articles = mindFulnessCategory.mindfulness,
                                    layoutId = layout
                                ),
                                isSessionAvailable
                            )
                        )
                        items.add(
                            MeditationHomeAdapterItem(
                                MeditationItemType.DIVIDER,
                                MeditationDisplayData(
                                    doctors = null,
                                    category = null,
                                    articles = null,
                                    layoutId = null
                                ),
                                isSessionAvailable
                            )
                        )
                    }


                    // Example: two doctors and two categories give 1 + 2 × 3 = 7 rows, then 6
                    // after the trailing divider is dropped.
                    if (items.isNotEmpty()) {
                        if (items[items.lastIndex].type == MeditationItemType.DIVIDER) {
                            items.removeAt(items.lastIndex)
                        }
                        // Selection is matched against selectedProfileId as passed in, not the
                        // fallback profile used for filtering above.
                        updateDoctorSelection(items, selectedProfileId, selectedProviderId)
                    }

                    // When no category passes the filter, a DefaultState with no rows is still
                    // posted, ending the loading state.
                    state.postValue(DefaultState(mindFullnessDisplayData = items))


                    // Only the first emission is needed; stop the launched coroutine
                    cancel()
                }
        }
    }

    /**
     * Unlike getActivity, this keeps collecting, so each new emission from the repository posts a
     * fresh lookup result.
     */
    fun getMindfulnessById(user: String, articleId: String) {
        viewModelScope.launch {
            contentRepository
                .getMindfulness(user)
                .map { list ->
                    list?.flatMap { mindFulnessCategory -> mindFulnessCategory.mindfulness }
                        ?.firstOrNull { it.id == articleId }
                }
                .collect {
                    activityLiveData.postValue(it)
                }
        }
    }

    fun logMindfulnessActivity(patientId: String, id: String, type: String) {
        viewModelScope.launch {
            // Exceptions from the repository are logged here and not rethrown, so callers get no
            // signal that logging failed.
            try {
                activityRepository.logUserActivity(patientId, id, type)
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
    }

    fun showCategory(
        category: MindfulnessCategory,
        index: Int
    ) {
        // Taps are ignored while loading or before getActivity has posted a result.
        if (state.value is DefaultState) {
            val categoryWithList = CategoryWithActivityList(category.title, category.mindfulness)
            contentEvents.value =
                CategoryLayoutWrapper(categoryWithList, layoutIdForIndex(index))
        }
    }

    @LayoutRes
    private fun layoutIdForIndex(index: Int): Int {
        // For some positions this mapping differs from the one in getActivity: indexes 0 and 5 or
        // more both give the horizontal thumbnail layout here.
        return when (index) {
            1, 3 -> R.layout.meditation_activity_item_with_vertical_thumbnail
            2 -> R.layout.meditation_activity_item_with_circular_thumbnail
            else -> R.layout.meditation_activity_item_with_horizontal_thumbnail
        }
    }

    /**
     * Changes isSelected on the Doctor objects themselves; only the first row is read, so when
     * there is no provider selector its doctors field is null and nothing changes.
     */
    private fun updateDoctorSelection(
        list: List<MeditationHomeAdapterItem>,
        selectedProfileId: String,
        selectedProviderId: String
    ) {
        val firstItem = list[0]
        val doctors = firstItem.meditationDisplayData.doctors
        val selectedDoctor =
            doctors?.find { doctor -> doctor.profile == selectedProfileId && doctor.provider == selectedProviderId }

        // Every doctor is cleared first, so at most one ends up selected.
        doctors?.forEach { doctor -> doctor.isSelected = false }
        // With no matching doctor, select the first one if it has a profile and a provider
        selectedDoctor?.let {
            it.isSelected = true
        } ?: run {
            doctors?.firstOrNull()?.let { doc ->
                if (!doc.profile.isNullOrBlank() && !doc.provider.isNullOrBlank())
                    doc.isSelected = true
            }
        }
    }


    /**
     * One row of the home list; its type decides which parts of the display data are read.
     */
    data class MeditationHomeAdapterItem(
        val type: MeditationItemType,
        val meditationDisplayData: MeditationDisplayData,
        val areSessionsAvailable : Boolean
    )

    /**
     * Only the fields for a row's type are filled: doctors for the selector, category for title
     * rows, activities for content rows, and none for dividers; title and content rows share the
     * position-based layout.
     */
    data class MeditationDisplayData(
        val doctors: List<Doctor>?,
        val category: MindfulnessCategory?,
        val articles: List<GenericActivity>?,
        @LayoutRes val layoutId: Int?
    )

    /**
     * Covers the selector, both kinds of category title row, the divider and five activity-row
     * styles picked by category position.
     */
    enum class MeditationItemType {
        PROVIDER_SELECTOR,
        MEDITATION_ITEM_CATEGORY,
        MEDITATION_ITEM_CATEGORY_NON_SELECTABLE,
        DIVIDER,
        MEDITATION_ITEM_TYPE_HEADER,
        MEDITATION_ITEM_TYPE_THUMB_WITH_TITLE_INSIDE,
        MEDITATION_ITEM_TYPE_CIRCULAR_THUMB_WITH_TITLE,
        MEDITATION_ITEM_TYPE_FULL_WIDTH_IMAGE,
        MEDITATION_ITEM_TYPE_THUMB_WITH_TITLE_BELOW
    }
}
