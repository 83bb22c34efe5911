package resources

import android.content.Context
import androidx.annotation.PluralsRes

/** The plural [id] for [count], with [count] as its argument ("1 calorie", "2 calories"). */
fun getPluralString(context: Context, @PluralsRes id: Int, count: Int): String =
    context.resources.getQuantityString(id, count, count)
