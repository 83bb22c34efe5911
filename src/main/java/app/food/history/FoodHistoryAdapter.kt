/*
 * Shows food history as one list row per day, each row keeping its first child for the date and
 * rebuilding the rest on every bind. Pages arrive through appendItems, which folds a page's first
 * day into the last loaded day when their date strings match. Binding walks meal categories in
 * enum order. For each category present, it adds a header with its calorie total, then its food
 * rows, then rows for foods lacking a serving size.
 */
package app.food.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import extensions.getString
import app.ui.list.BaseListAdapter
import calendar.WeekDates
import com.calnovex.patient.models.food.ClubbedFoodHistory
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.MealCategory
import food.list.R
import kotlin.math.roundToInt
import text.handleHtml
import ui.binding2.FoodRowBinding
import ui.binding2.MealHeaderBinding
import ui.binding2.TextBinding
import ui.binding2.ThreeLabelBinding

class FoodHistoryAdapter : BaseListAdapter<ClubbedFoodHistory, FoodHistoryAdapter.ViewHolder>() {

    /**
     * Changes the last loaded item's history map in place. Example: the last item has LUNCH [a],
     * and the page's first item has the same date with LUNCH [b] and SNACK [c]. Afterwards the
     * last item holds LUNCH [a, b] and SNACK [c].
     */
    fun appendItems(items: List<ClubbedFoodHistory>) {
        // Same day as the last loaded item: merge its meals into that item
        val freshItems = if (
            !this.items.isNullOrEmpty() &&
            items.isNotEmpty() &&
            this.items.last().date == items.first().date
        ) {
            val currentValues = this.items.last().history

            for ((key, value) in items.first().history) {
                if (currentValues.contains(key)) {
                    currentValues[key]?.addAll(value)
                } else {
                    currentValues[key] = value
                }
            }

            // The first incoming item is already merged, so it is dropped to avoid a second row
            // for the same day.
            items.drop(1)
        } else {
            items
        }

        this.items.addAll(freshItems)
        // A full refresh is needed because the existing last row changed too, and its divider
        // depends on whether it is still last.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) = holder.bind(getItem(position))

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(LayoutInflater.from(parent.context)
        .inflate(R.layout.item_food_history, parent, false))

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val inflater: LayoutInflater by lazy { LayoutInflater.from(itemView.context) }

        // Date utils
        private val dateUtils = WeekDates()

        private val itemHeight by lazy { itemView.resources.getDimensionPixelOffset(R.dimen.divider_height) }

        private val topMargin by lazy { itemView.resources.getDimensionPixelOffset(R.dimen.divider_margin_top) }

        private val binding = TextBinding.bind(itemView)

        // The when is used as a value, so it must cover every MealCategory; a new category will
        // not compile until it gets an icon here.
        private fun MealCategory.toIconRes() = when (this) {
            MealCategory.BREAKFAST -> R.drawable.ic_breakfast
            MealCategory.LUNCH -> R.drawable.ic_lunch
            MealCategory.DINNER -> R.drawable.ic_dinner
            MealCategory.SNACK -> R.drawable.ic_snack
            MealCategory.BEVERAGE -> R.drawable.ic_beverage
        }

        private fun divider(context: Context) = View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, itemHeight
            ).apply {
                topMargin = this@ViewHolder.topMargin
            }
            setBackgroundColor(
                ContextCompat.getColor(context, R.color.divider)
            )
        }

        // Casts the root to LinearLayout, so the item layout must be one. Holders are recycled, so
        // views added by an earlier bind are removed and only the first child is kept.
        fun bind(clubbedFoodHistory: ClubbedFoodHistory) = itemView.run {
            this as LinearLayout
            binding.textView.text = clubbedFoodHistory.date.run {
                // The date is parsed with the same pattern that groupByDate in the view model uses
                // to format it, so the two patterns must stay equal.
                val date = dateUtils.parseMillis(this, "MMM d, yyyy")
                dateUtils.formatDateAdaptive(date)
            }

            // Remove meal views
            removeViews(1, childCount - 1)

            val foodHistory = clubbedFoodHistory.history
            val mapSize = foodHistory.size
            // i counts the categories already shown and mapSize the categories present, so a line
            // follows each shown category but the last. Example: with BREAKFAST and SNACK present,
            // BREAKFAST has i = 0 < 1 and gets a line, while SNACK has i = 1 and does not.
            var i = 0
            // Per-meal sum shown on the header, reset at the end of each present category.
            var totalCalories = 0

            // Loop through all food categories
            // Meal views
            MealCategory.values().forEach { category ->
                if (foodHistory.contains(category)) {
                    val foods = foodHistory[category]
                    // The header and calorie rows appear only if the meal has at least one food
                    // with a serving size; otherwise only the missing-serving rows follow.
                    val hasServings = foods?.any { !it.isServingSizeMissing() } == true

                    if (hasServings) {
                        // Inflate header layout
                        val headerBinding = MealHeaderBinding.inflate(
                            inflater, itemView as ViewGroup, false
                        )
                        headerBinding.title.text = category.categoryName
                        headerBinding.icon.setImageResource(category.toIconRes())
                        addView(headerBinding.root)

                        // Inflate food rows
                        foods?.filter { !it.isServingSizeMissing() }
                            ?.forEach { food ->
                                val foodBinding = FoodRowBinding.inflate(
                                    inflater, itemView as ViewGroup, false
                                )

                                foodBinding.name.text = food.description?.handleHtml()

                                // Quick-add entries carry their calories directly; other foods
                                // derive energy from their base value and serving size.
                                val inputCalories = if (food.isQuickAdd == true) {
                                    food.getCalories()
                                } else {
                                    food.calculateEnergy(food.baseValue, food.servingSize)
                                }

                                // A food without a calorie value shows a dash and adds nothing to
                                // the meal total.
                                foodBinding.calories.text = if (inputCalories == null) {
                                    "-"
                                } else {
                                    String.format(
                                        itemView.getString(R.string.d_cal),
                                        inputCalories.roundToInt()
                                    )
                                }
                                // Each food is rounded before summing, so the header matches the
                                // rows: 100.4 and 100.4 show as 100 each and total 200, not 201.
                                totalCalories += (inputCalories ?: 0f).roundToInt()

                                addView(foodBinding.root)
                            }

                        // Set the total calories of the meal
                        headerBinding.calories.text = String.format(
                            context.getString(R.string.d_cal), totalCalories
                        )
                    }

                    // Get foods with serving size missing
                    val servingSizeMissing = foods?.filter {
                        it.isServingSizeMissing()
                    }

                    // Line view
                    if (hasServings && !servingSizeMissing.isNullOrEmpty()) {
                        val lineView = inflater.inflate(R.layout.item_line, this, false)
                        addView(lineView)
                    }

                    servingSizeMissing?.forEachIndexed { index, food ->
                        // Inflate serving missing layout
                        val tppBinding = ThreeLabelBinding.inflate(inflater, this, false)
                        tppBinding.thirdLabel.text = food.foodCategory.categoryName

                        // Set Food name
                        food.description?.let {
                            tppBinding.firstLabel.text = "- $it"
                        }

                        // Set portion size and health perception
                        tppBinding.secondLabel.text = if (food.foodCategory == MealCategory.BEVERAGE) {
                            // Beverages show the portion name, plus their components when any
                            // exist; other foods show the portion name and health perception.
                            val componentTexts = food.component

                            if (componentTexts.isNullOrEmpty()) {
                                food.portionSize?.portionName
                            } else {
                                val portionSize = food.portionSize?.portionName
                                val components = food.formatComponents()
                                "$portionSize, $components"
                            }
                        } else {
                            val portionName = food.portionSize?.portionName
                            val healthPerception = food.healthPerception?.perceptionName
                            "$portionName, $healthPerception"
                        }
                        addView(tppBinding.root)

                        // Add line if not last item
                        if (index < servingSizeMissing.size - 1) {
                            val lineView = inflater.inflate(R.layout.item_line, this, false)
                            addView(lineView)
                        }
                    }

                    if (i < mapSize - 1) {
                        val lineView = inflater.inflate(R.layout.item_line, this, false)
                        addView(lineView)
                    }

                    i++
                    totalCalories = 0
                }
            }

            // Divider below every item but the last
            if (adapterPosition < itemCount - 1) {
                // Because appendItems refreshes all rows, the former last day is rebound and gains
                // its divider.
                addView(divider(context))
            }
        }
    }
}
