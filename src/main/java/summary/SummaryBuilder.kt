/*
 * Builds the dashboard's lifestyle cards in the fixed order food, water and bowel, each
 * summarising the most recent log of its kind as a localized subheading. A null or empty input
 * list yields that card with an empty subheading, so the result always holds exactly three
 * entries. Times are rendered through the injected timeFormatter, and all text comes from the
 * given Context's string and plural resources.
 */
package summary

import android.content.Context
import app.base.DashboardViewModel
import app.profile.common.LifestyleCardModel
import calendar.BeautifulTime
import calendar.WeekDates
import com.calnovex.patient.models.LogEntryType
import com.calnovex.patient.models.bowel.Bowel
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.water.WaterEntry
import kotlin.math.roundToInt

class SummaryBuilder(private val timeFormatter: BeautifulTime) : DashboardViewModel() {
    fun buildSummaries(
        foods: List<Food>?,
        waterEntries: List<WaterEntry>?,
        bowels: List<Bowel>?,
        context: Context
    ): MutableList<LifestyleCardModel> {
        val entries = mutableListOf<LifestyleCardModel>()

        // The food with the largest time is chosen, and a null time counts as 0, so an untimed
        // entry loses to any timed one.
        val latestFood = if (foods.isNullOrEmpty()) ""
        else foods.maxByOrNull { it.time ?: 0L }?.let {
            when {
                // Without a serving size no energy is computed, so only the category name and time
                // are shown.
                it.isServingSizeMissing() -> {
                    context.getString(R.string.s_comma_s).format(
                        it.foodCategory.categoryName,
                        timeFormatter.formatTime(
                            it.time ?: 0
                        )
                    )
                }

                else -> {
                    // Quick-add foods supply their calories directly, while others derive energy
                    // from base value and serving size. A null energy shows as 0, and 149.6 rounds
                    // to 150.
                    val energy = when {
                        it.isQuickAdd == true -> it.getCalories()
                        else -> it.calculateEnergy(
                            it.baseValue,
                            it.servingSize
                        )
                    }
                    context.getString(R.string.s_dash_d_cal_comma_s).format(
                        it.foodCategory.categoryName,
                        energy?.roundToInt() ?: 0,
                        timeFormatter.formatTime(it.time ?: 0)
                    )
                }
            }
        } ?: ""

        entries.add(
            LifestyleCardModel(
                resId = R.drawable.ic_food,
                heading = context.getString(R.string.food),
                subHeading = latestFood,
                type = LogEntryType.FOOD
            )
        )

        val latestWater = if (waterEntries.isNullOrEmpty()) "" else {
            // Entries are bucketed by their formatted day string, so every entry sharing the
            // latest entry's day counts toward the total, not only the latest one.
            val waterGroupedByDate =
                waterEntries.groupBy { WeekDates().formatDate(it.time, "MMM d, yyyy") }
            // Sorting ascending by time and taking the last element gives the most recent entry's
            // time.
            val date = waterEntries.sortedBy { it.time }.lastOrNull()?.time
            val latestEntry =
                WeekDates().formatDate(date ?: 0, "MMM d, yyyy")
            val selectedDate = waterGroupedByDate
            // Total cups logged on the day of the most recent entry
            var dailyIntake = 0
            // With entries of 2, 1 and 3 cups, where only the last two fall on the latest day,
            // dailyIntake ends as 4.
            selectedDate.forEach { (date: String, entries: List<WaterEntry>) ->
                if (date == latestEntry) dailyIntake = entries.sumOf { it.value }
            }
            // The plural form is picked by the summed count, and that same count is then formatted
            // into the chosen string.
            context.getString(R.string.s_comma_s).format(
                context.resources.getQuantityString(R.plurals.cup, dailyIntake)
                    .format(dailyIntake),
                timeFormatter.formatTime(
                    date ?: 0L
                )
            )
        }
        entries.add(
            LifestyleCardModel(
                resId = R.drawable.ic_water,
                heading = context.getString(R.string.water),
                subHeading = latestWater,
                type = LogEntryType.WATER
            )
        )

        val latestBowel = if (bowels.isNullOrEmpty()) "" else {
            // The bowel entry with the greatest time supplies both the Bristol type text and the
            // displayed time.
            val bowel = bowels.maxByOrNull {
                it.time
            }
            context.getString(R.string.s_comma_s).format(
                bowel?.getBristolType()?.type.toString(),
                timeFormatter.formatTime(
                    bowel?.time ?: 0
                )
            )
        }
        entries.add(
            LifestyleCardModel(
                resId = R.drawable.ic_bowel,
                heading = context.getString(R.string.bowel_movement),
                subHeading = latestBowel,
                type = LogEntryType.BOWEL
            )
        )

        return entries
    }
}
