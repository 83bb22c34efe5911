/*
 * Three entry points over ResourcesCompat.getFont: two pass on its nullable result, while load
 * swaps a null for Typeface.DEFAULT so callers get a non-null Typeface.
 */
package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Loads font resources (res/font). */
object FontLoader {
    fun getFont(context: Context, @FontRes res: Int): Typeface? = ResourcesCompat.getFont(context, res)
    fun load(context: Context, @FontRes res: Int): Typeface = getFont(context, res) ?: Typeface.DEFAULT
    fun loadFont(context: Context, @FontRes res: Int): Typeface? = getFont(context, res)
}
