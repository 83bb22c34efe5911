/*
 * Base holder for the food list. Each subclass fills its view from one display row and its
 * position.
 */
package food.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnovex.patient.food.FoodHomeViewModel

internal abstract class FoodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(displayFoodData: FoodHomeViewModel.FoodHomeDisplayData, position:Int)
}
