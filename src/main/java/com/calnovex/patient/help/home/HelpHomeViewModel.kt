/*
 * Loads a patient's help categories and publishes them as a single LiveData screen state. init
 * first posts the loading state, then collects the repository flow with cache-then-network policy.
 * Each emission either becomes the error state or replaces the list with one row per help entry
 * and divider rows between them. A blank patient id or an exception thrown upstream in the flow
 * also ends in the error state.
 */
package com.calnovex.patient.help.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.help.home.HelpSection
import app.help.home.HelpSectionBase
import app.help.home.HelpSectionItems
import app.help.home.HelpSectionLoading
import app.help.repository.HelpRepository
import com.calnovex.help.model.Help
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HelpHomeViewModel(
    private val repository: HelpRepository,
    private val patientId: String
) : ViewModel() {

    /**
     * Holds only the newest state, because each show method overwrites it with setValue on the
     * main thread that viewModelScope runs on.
     */
    val itemsLiveData = MutableLiveData<HelpSectionBase>()

    private fun showErrorState() {
        itemsLiveData.value = HelpSection()
    }

    private fun showLoadingState() {
        itemsLiveData.value = HelpSectionLoading
    }

    private fun showItems(items: List<HelpCategoryItem>) {
        itemsLiveData.value = HelpSectionItems(items = items)
    }

    fun init() {
        showLoadingState()

        viewModelScope.launch {
            // A blank id never reaches the repository and goes straight to the error state.
            if (patientId.isBlank()) {
                showErrorState()
            } else {
                repository
                    .getHelpCategoriesData(patientId, CachePolicy.CACHE_THEN_NETWORK)
                    .catch { showErrorState() }
                    .collect {
                        // A null list and an empty list both count as failure, so an empty list of
                        // rows is never published.
                        if (it.help.isNullOrEmpty()) {
                            showErrorState()
                        } else {
                            val helpList = mutableListOf<HelpCategoryItem>()
                            it.help.forEach { help ->
                                helpList.add(
                                    HelpCategoryItem(
                                        type = GenericActivityItemType.HELP_ITEM,
                                        displayData = help
                                    )
                                )

                                // Adds a divider after every entry except the last, so three
                                // entries give item, divider, item, divider, item: five rows. Each
                                // divider carries the entry before it as its display data.
                                if (help != it.help.last()) {
                                    helpList.add(
                                        HelpCategoryItem(
                                            type = GenericActivityItemType.DIVIDER,
                                            displayData = help
                                        )
                                    )
                                }
                            }
                            // Every emission replaces the whole list, so a network result
                            // overwrites an earlier cached one.
                            showItems(helpList)
                        }
                    }
            }
        }
    }

    data class HelpCategoryItem(
        val type: GenericActivityItemType,
        val displayData: Help?
    )

    enum class GenericActivityItemType {
        HELP_ITEM,
        DIVIDER
    }
}
