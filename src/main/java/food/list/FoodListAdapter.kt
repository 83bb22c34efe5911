/*
 * Turns FoodHomeDisplayData rows into RecyclerView rows, picking a view for each row from its
 * displayType: a date picker, meal headers, food items, and plain line, gap or space views.
 * Picker, header and separator views are built in code, while food items are inflated from a
 * layout and filled through a binding. The adapter shares picker state with its holders.
 * setPickerListener must run before a picker is created, setPickedTime stores a time that
 * PickerViewHolder applies when it binds, and getSelectedTimeMillis reads the last picker handled.
 * Header and item clicks are passed to the inherited listener.
 */
package food.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.res.ids.ViewUtils
import extensions.dpToPx
import app.ui.list.BaseListAdapter
import app.ui.meal.MealItemView
import com.calnovex.core.view.DateTimePicker
import com.calnovex.patient.food.FoodHomeViewModel
import com.calnovex.patient.models.food.MealCategory
import kotlin.math.roundToInt
import ui.binding.FoodItemBinding

internal class FoodListAdapter: BaseListAdapter<FoodHomeViewModel.FoodHomeDisplayData, FoodViewHolder>(){

    /**
     * Each picker gets this listener when it is created, so pickers created while it is null never
     * get one.
     */
    private var pickerListener:DateTimePicker.OnTimeUpdatedListener2? = null

    internal fun setPickerListener(listener: DateTimePicker.OnTimeUpdatedListener2?) {
        pickerListener = listener
    }

    /**
     * The row's DisplayType ordinal is the view type, and onCreateViewHolder matches it against
     * the same ordinals, so both sides stay in step if the enum is reordered.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.displayType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodViewHolder {

        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // Each picker holder overwrites the single picker field when created or bound, so the most
        // recently bound picker is read by getSelectedTimeMillis.
        val holder = if(viewType == FoodHomeViewModel.DisplayType.PICKER.ordinal){

            // createPicker gets null here, so no stored time is applied at creation.
            // PickerViewHolder.bind applies pickedTime later.
            picker = createPicker(context, null)
            PickerViewHolder(picker!!)

        }else if(viewType == FoodHomeViewModel.DisplayType.HEADER.ordinal){

            val view = MealItemView(context)
            HeaderViewHolder(view)

        }else if(viewType == FoodHomeViewModel.DisplayType.ITEM.ordinal){
            val view = inflater.inflate(LayoutIds.foodItem, parent, false)
            ItemViewHolder(view)

        }else if(viewType == FoodHomeViewModel.DisplayType.LINE.ordinal){
            val line = createLineView(context)
            LineViewHolder(line)
        }else if(viewType == FoodHomeViewModel.DisplayType.GAP.ordinal){
            val line = createGapView(context)
            SpacerViewHolder(line)
        }else if(viewType == FoodHomeViewModel.DisplayType.SPACE.ordinal){
            val line = createSpaceView(context)
            SpacerViewHolder(line)
        }else{
            val view = MealItemView(context)
            HeaderViewHolder(view)
        }

        return holder
    }

    /**
     * The picker gets margins on the left, top and right but none at the bottom, shows only the
     * date, and takes the listener that is set at this moment.
     */
    private fun createPicker(context: Context, pickedTime:Long?):DateTimePicker{
        val timePicker = DateTimePicker(context)

        if(pickedTime != null) {
            timePicker.setTime(pickedTime)
        }

        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val margin = context.resources.getDimensionPixelSize(DimenRes.margin)
        params.setMargins(margin, margin, margin, 0)

        timePicker.layoutParams = params
        timePicker.setDateVisible(true)
        timePicker.setTimeVisible(false)

        timePicker.onTimeUpdatedListener = pickerListener

        return timePicker
    }

    private fun createGapView(context: Context):View{
        val view = View(context)
        // The gap is an 8 dp strip in the separator colour. The line below is the same colour at 1
        // dp, and the space is a transparent 16 dp block.
        val size = dpToPx(8)
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            size
        )

        view.layoutParams = params

        val backgroundColor = ContextCompat.getColor(context, ColorRes.separator)
        view.setBackgroundColor(backgroundColor)

        return view
    }

    private fun createLineView(context: Context):View{
        val view = View(context)
        val size = dpToPx(1)
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            size
        )

        view.layoutParams = params

        val backgroundColor = ContextCompat.getColor(context, ColorRes.separator)
        view.setBackgroundColor(backgroundColor)

        return view
    }

    private fun createSpaceView(context: Context):View{
        val view = View(context)
        val size = dpToPx(16)
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            size
        )

        view.layoutParams = params

        val backgroundColor = ContextCompat.getColor(context, android.R.color.transparent)
        view.setBackgroundColor(backgroundColor)

        return view
    }

    /**
     * Set when a picker holder is created and again each time one binds, so it holds the last
     * picker handled. It stays null until the first picker row is created.
     */
    var picker:DateTimePicker? = null
        private set

    private var pickedTime:Long? = null
    /**
     * Only row 0 is refreshed, so the stored time reaches the picker at once only when the picker
     * row is at position 0. Otherwise it waits for that row's next bind.
     */
    internal fun setPickedTime(time:Long){
        pickedTime = time
        notifyItemChanged(0)
    }

    /**
     * Returns the current system time when no picker has been created yet.
     */
    fun getSelectedTimeMillis():Long{
        return picker?.timeInMillis ?: System.currentTimeMillis()
    }

    override fun onBindViewHolder(holder: FoodViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }

    internal inner class PickerViewHolder(private val pickerView: View) :FoodViewHolder(pickerView){
        override fun bind(displayFoodData: FoodHomeViewModel.FoodHomeDisplayData, position: Int) {
            val boundPicker = pickerView as DateTimePicker
            // Binding makes this picker the one getSelectedTimeMillis reads. A null pickedTime
            // leaves the picker's current time unchanged.
            picker = boundPicker
            val t = pickedTime

            if(t != null) {
                boundPicker.setTime(t)
            }
        }
    }

    internal inner class HeaderViewHolder(private val headerView: View) :FoodViewHolder(headerView) {

        override fun bind(
            displayFoodData: FoodHomeViewModel.FoodHomeDisplayData,
            position: Int
        ) {
            val headerview = headerView as MealItemView
            // The total is rounded to the nearest whole number, so 412.6 shows as 413. A missing
            // displayData or total shows 0.
            headerview.setCalorieCount(displayFoodData.displayData?.totalCalorie?.roundToInt() ?: 0)

            headerview.setTitle(displayFoodData.category.categoryName)

            // Because this when is used as an expression, it must cover every MealCategory, so a
            // new category needs its own image branch here. BEVERAGE reuses the breakfast image.
            val resId = when(displayFoodData.category){

                MealCategory.BREAKFAST,
                MealCategory.BEVERAGE -> DrawableRes.breakfast
                MealCategory.LUNCH -> DrawableRes.lunch
                MealCategory.DINNER -> DrawableRes.dinner
                MealCategory.SNACK -> DrawableRes.snack
            }

            headerview.setImage(resId)

            // The click reports the position captured at the last bind, not the holder's current
            // adapter position.
            headerView.setOnClickListener { view ->
                listener?.onItemClick(displayFoodData, position, view)
            }

        }
    }

    internal inner class ItemViewHolder(itemView: View) :FoodViewHolder(itemView) {

        private val binding = FoodItemBinding.bind(itemView)

        override fun bind(
            displayFoodData: FoodHomeViewModel.FoodHomeDisplayData,
            position: Int
        ) {
            binding.title.text = displayFoodData.displayData?.title
            binding.subtitle.text = displayFoodData.displayData?.subtitle
            // A missing total shows "-". Otherwise the rounded value is put into the calories
            // format string, so 99.5 becomes 100.
            binding.calorie.text = displayFoodData.displayData?.totalCalorie
                ?.let{ calories ->
                    String.format(
                        ViewUtils.getString(itemView, StringRes.calories),
                        calories.roundToInt()
                    )
                }
                ?: "-"

            binding.root.setOnClickListener { view ->
                listener?.onItemClick(displayFoodData, position, view)
            }
        }
    }

    /**
     * Line and spacer holders show fixed views, so binding has nothing to update.
     */
    internal inner class LineViewHolder(pickerView: View) :FoodViewHolder(pickerView){
        override fun bind(displayFoodData: FoodHomeViewModel.FoodHomeDisplayData, position: Int) {
            //do nothing
        }
    }

    internal inner class SpacerViewHolder(pickerView: View) :FoodViewHolder(pickerView){
        override fun bind(displayFoodData: FoodHomeViewModel.FoodHomeDisplayData, position: Int) {
            //do nothing
        }
    }
}
