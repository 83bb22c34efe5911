package nutrition

import java.text.DecimalFormat

/**
 * Serving arithmetic on nutrient values given per 100 g.
 */
object ServingMath {
    /** A serving of 250 g with 40 per 100 g gives 100. */
    fun valueForServing(servingSize: Float, valuePer100: Float): Float = servingSize * valuePer100 / 100

    /** 1.5 gives "1.5", 2.0 gives "2", 0.333 gives "0.33". */
    fun formatAmount(amount: Float): String = DecimalFormat("0.##").format(amount)
}
