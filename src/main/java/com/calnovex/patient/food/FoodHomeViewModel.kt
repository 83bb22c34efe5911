/*
 * Builds one day's food diary as a flat list of typed rows for a list screen. fetchHomeDisplayData
 * collects that day's food history from FoodApi as a flow and, on each emission, rebuilds one
 * shared list from scratch: a picker row, then an empty block per meal category from
 * insertCategoryRows, then each food slotted into its category's block. updateRowCalorie adds each
 * food's calories to its category header, and insertFoodRow adds the item row. The list is posted
 * to homeDisplayData right after the empty blocks are built and again once all foods are placed.
 */
package com.calnovex.patient.food

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.food.FoodApi
import calendar.WeekDates
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.MealCategory
import com.calnovex.patient.models.response.EventResponse
import common.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import logging.Logger
import resources.getPluralString
import text.toPlainText
import app.util.SingleLiveEvent

class FoodHomeViewModel(
    private val foodRepository: FoodApi,
    private val dateUtils: WeekDates
) : ViewModel() {
    /**
     * Receives the whole row list on each post, not a diff.
     */
    val homeDisplayData = SingleLiveEvent<List<FoodHomeDisplayData>>()

    fun fetchHomeDisplayData(date: Long, userId: String, context: Context) {
        viewModelScope.launch {
            // Bounds of the calendar day that contains date; getHistory queries between them.
            val endDate = dateUtils.endOfDay(date)
            val startDate = dateUtils.startOfDay(date)
            val foodHomeDisplayDataList: MutableList<FoodHomeDisplayData> = ArrayList()
            foodRepository.getHistory(
                userId,
                null,
                startDate,
                endDate,
                "food",
                true
            )
                .catch { e: Throwable ->
                    Logger.logError(e)
                    // On failure, posts the list as it stands: empty if the flow failed before any
                    // emission, otherwise the rows built so far.
                    homeDisplayData.postValue(foodHomeDisplayDataList)
                }
                .collect(FlowCollector { foodEventResponse: EventResponse<List<Food>> ->
                    foodHomeDisplayDataList.clear()
                    // The picker carries BREAKFAST only as a filler category. It sits at index 0,
                    // so indexOfLast for BREAKFAST still finds that block's GAP.
                    foodHomeDisplayDataList.add(
                        0,
                        FoodHomeDisplayData(
                            date,
                            MealCategory.BREAKFAST,
                            null,
                            DisplayType.PICKER
                        )
                    )
                    insertCategoryRows(foodHomeDisplayDataList, date)
                    homeDisplayData.postValue(foodHomeDisplayDataList)

                    // With a null event, only the empty category blocks are posted, minus the
                    // final row removed below.
                    if (foodEventResponse.event != null) {
                        for (foodData: Food in foodEventResponse.event) {
                            // find header to update calorie
                            val headerIndex: Int = foodHomeDisplayDataList.indexOfFirst {
                                (it.category === foodData.foodCategory && it.displayType == DisplayType.HEADER)
                            }
                            // A category without a header block has no rows to place its items in.
                            if (headerIndex == -1) continue
                            // Adds this food's calories to the header total. Multiple foods in one
                            // category accumulate there.
                            val caloric: Float? = updateRowCalorie(
                                foodData,
                                foodHomeDisplayDataList,
                                headerIndex
                            )
                            // the new row goes before the last row of its category
                            val rowIndex: Int =
                                foodHomeDisplayDataList.indexOfLast { it.category === foodData.foodCategory }
                            // rowIndex points at the category's GAP, so the item lands just above
                            // it. For an empty block SPACE, HEADER, SPACE, GAP, the result is
                            // SPACE, HEADER, SPACE, ITEM, GAP.
                            insertFoodRow(
                                foodData,
                                context,
                                caloric,
                                foodHomeDisplayDataList,
                                rowIndex,
                                date
                            )
                            // For the first item of a category, the row before it is the SPACE
                            // under the header. Removing it leaves HEADER, ITEM, GAP, and the item
                            // shifts to rowIndex - 1.
                            if (foodHomeDisplayDataList[rowIndex - 1].displayType == DisplayType.SPACE) {
                                foodHomeDisplayDataList.removeAt(rowIndex - 1)
                            }
                            // True only when the new item follows an earlier item. HEADER, ITEM1,
                            // ITEM2, GAP becomes HEADER, ITEM1, LINE, ITEM2, GAP.
                            if (foodHomeDisplayDataList[rowIndex].displayType == DisplayType.ITEM && foodHomeDisplayDataList[rowIndex - 1].displayType == DisplayType.ITEM) {
                                foodHomeDisplayDataList.add(
                                    rowIndex,
                                    FoodHomeDisplayData(
                                        date,
                                        foodData.foodCategory,
                                        null,
                                        DisplayType.LINE
                                    )
                                )
                            }
                        }
                    }
                    // Drops the last row, which is the GAP closing the final category block,
                    // because items are always inserted before a GAP.
                    foodHomeDisplayDataList.removeAt(foodHomeDisplayDataList.size - 1)
                    homeDisplayData.postValue(foodHomeDisplayDataList)
                })
        }
    }

    /**
     * Appends four rows per category in enum order: SPACE, HEADER, SPACE, GAP.
     */
    private fun insertCategoryRows(
        displayData: MutableList<FoodHomeDisplayData>,
        time: Long
    ) {
        for (category in MealCategory.values()) {
            // BEVERAGE gets no block. Beverage foods then find no header and are skipped in
            // fetchHomeDisplayData.
            if (category !== MealCategory.BEVERAGE) {
                // SPACE rows are tagged BEVERAGE, so header and indexOfLast lookups for other
                // categories never match them.
                displayData.add(
                    displayData.size,
                    FoodHomeDisplayData(time, MealCategory.BEVERAGE, null, DisplayType.SPACE)
                )
                // The header starts with a total of 0f, so updateRowCalorie's previousCalorie is
                // never null for it.
                displayData.add(
                    FoodHomeDisplayData(
                        time,
                        category,
                        RowDisplayData(0f, null, category.categoryName, null),
                        DisplayType.HEADER
                    )
                )
                displayData.add(
                    displayData.size,
                    FoodHomeDisplayData(time, MealCategory.BEVERAGE, null, DisplayType.SPACE)
                )
                // The GAP is the last row carrying this category, which makes it the insertion
                // point for items.
                displayData.add(
                    FoodHomeDisplayData(
                        time,
                        category,
                        null,
                        DisplayType.GAP
                    )
                )
            }
        }
    }

    private fun insertFoodRow(
        foodData: Food,
        context: Context,
        caloric: Float?,
        foodHomeDisplayDataList: MutableList<FoodHomeDisplayData>,
        index: Int,
        time: Long
    ) {
        // The calorie count in the subtitle is rounded, e.g. 152.6 becomes 153, and a null count
        // shows as 0. Description text becomes the title, or "" if absent.
        val rowData = RowDisplayData(
            caloric,
            foodData.formatDisplay() + ", " + getPluralString(
                context,
                R.plurals.calories,
                (caloric ?: 0f).roundToInt()
            ),
            foodData.description?.let { toPlainText(it) } ?: "",
            foodData
        )
        foodHomeDisplayDataList.add(
            index,
            FoodHomeDisplayData(
                time,
                foodData.foodCategory,
                rowData,
                DisplayType.ITEM
            )
        )
    }

    private fun updateRowCalorie(
        foodData: Food,
        foodHomeDisplayDataList: MutableList<FoodHomeDisplayData>,
        index: Int
    ): Float? {
        // Quick-add entries use their stored calories. Other foods derive energy from base value
        // and serving size.
        val caloric = if (foodData.isQuickAdd == true) foodData.getCalories() else foodData.calculateEnergy(
            foodData.baseValue,
            foodData.servingSize
        )
        // Only rows with displayData are updated. A null totalCalorie counts as 0f, and a null
        // caloric adds nothing.
        val previousCalorie: Float? =
            foodHomeDisplayDataList[index].displayData?.let { it.totalCalorie ?: 0f }
        foodHomeDisplayDataList[index].displayData?.let { it.totalCalorie = previousCalorie!! + (caloric ?: 0.0f) }
        return caloric
    }

    data class FoodHomeDisplayData(
        val time: Long,
        val category: MealCategory,
        val displayData: RowDisplayData?,
        val displayType: DisplayType
    )

    /**
     * totalCalorie is mutable so header totals can be accumulated in place. On item rows it holds
     * that food's own calories.
     */
    data class RowDisplayData(
        var totalCalorie: Float?, val subtitle: String?, val title: String,
        val food: Food?
    )

    /**
     * PICKER is the top row, HEADER opens a category, ITEM is one food, LINE separates adjacent
     * items, GAP closes a category, and SPACE pads around a header.
     */
    enum class DisplayType {
        PICKER,
        HEADER,
        ITEM,
        LINE,
        GAP,
        SPACE
    }
}
