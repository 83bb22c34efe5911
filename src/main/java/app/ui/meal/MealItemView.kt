/*
 * Custom ConstraintLayout that shows a meal's image, title and calorie count through an inflated
 * binding. On creation it sets padding, layout params and a layout transition, then reads its XML
 * attributes for the initial content. The public setters update the same views later.
 */
package app.ui.meal

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.ids.ViewUtils.getString
import app.res.ids.prepareForTransitions
import app.res.ids.setVisible
import food.list.DimenRes.HORIZONTAL_PADDING
import food.list.DrawableRes.PLACEHOLDER
import food.list.StringRes.CALORIE_FORMAT
import food.list.StyleableRes.CALORIES
import food.list.StyleableRes.IMAGE
import food.list.StyleableRes.MEAL_ITEM
import food.list.StyleableRes.TITLE
import ui.binding2.MealItemBinding

class MealItemView @JvmOverloads constructor(
    context: Context,
    attrs  : AttributeSet? = null,
    style  : Int = 0) : ConstraintLayout(context, attrs, style) {

  private val binding: MealItemBinding

  init {
      // Passing this as the parent places the inflated layout's views inside this view.
      binding = MealItemBinding.inflate(LayoutInflater.from(context), this)

      // ViewGroup defaults
      val inset = context.resources.getDimensionPixelOffset(HORIZONTAL_PADDING)
      setPadding(inset, 0, inset, 0)
      layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
      prepareForTransitions(this@MealItemView)
      // This animates child layout changes, such as the calorie line's visibility toggling.
      layoutTransition = LayoutTransition()

      // custom attr defaults
      val attr: TypedArray = context.theme.obtainStyledAttributes(attrs, MEAL_ITEM, 0, 0)
      try {
        // If the image attribute is absent, the placeholder drawable is used. Calories default to
        // 0, which counts as shown.
        setImage(        attr.getResourceId(     IMAGE,    PLACEHOLDER))
        setTitle(        attr.getString(         TITLE))
        setCalorieCount( attr.getInteger(        CALORIES, 0))
      } finally {
        // The recycle call is in finally so the TypedArray is released even if a setter throws.
        attr.recycle()
      }
  }

  fun setCalorieCount(count: Int) {
    // Visibility takes count > -1, so 0 gives true and any negative count gives false. The text is
    // formatted either way, using the default locale.
    binding.calorieTv.setVisible(count > -1)
    binding.calorieTv.text = String.format(getString(this, CALORIE_FORMAT), count)
  }

  fun setImage(imageRes: Int) {
    binding.image.setImageResource(imageRes)
  }

  fun setTitle(title: String?) {
    binding.title.text = title
  }
}
