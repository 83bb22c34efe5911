/*
 * Builds a comma-separated text summary and a tinted Bristol-type icon for one bowel entry.
 * describeEntry appends each field that is present in a fixed order (volume, speed, blood or
 * mucus, pains, experiences) and resolves the labels through the Context. buildIcon loads the
 * layered drawable for the entry's Bristol type and hands it to tintLayer only when the entry has
 * a color.
 */
package app.bowel

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.calnovex.patient.models.bowel.Bowel
import app.utils.capitalizeFirst
import app.utils.joinWithCommas as joinToText

class BowelDisplayHelper() {
    fun describeEntry(lastEntry: Bowel, context: Context): String {
        // Volume is the only part added without a separator, so it has to stay first in the order.
        var bowelDescription = lastEntry.volume?.capitalizeFirst() ?: ""

        lastEntry.speed?.capitalizeFirst()?.also { speed ->
            bowelDescription += ", $speed"
        }

        val blood = lastEntry.blood
        val mucus = lastEntry.mucus
        // Blood and mucus are nullable flags, and only an explicit true counts. When both are true
        // they give one combined label instead of two. For example, blood=true with mucus=null
        // adds just the blood label.
        if (blood == true && mucus == true) {
            bowelDescription += ", ${context.getString(BowelStrings.bloodAndMucus)}"
        } else if (blood == true) {
            bowelDescription += ", ${context.getString(BowelStrings.blood)}"
        } else if (mucus == true) {
            bowelDescription += ", ${context.getString(BowelStrings.mucus)}"
        }

        // Null items are dropped first. A list that is null, empty or all nulls adds nothing, so
        // no empty ", " segment is appended. The same applies to experiences below.
        lastEntry.pain?.filterNotNull()?.takeIf { it.isNotEmpty() }?.also { painList ->
            val pains = painList
                .map { pain ->
                    context.getString(pain.displayName)
                }
                .joinToText()
            bowelDescription += ", $pains"
        }

        lastEntry.experience?.filterNotNull()?.takeIf { it.isNotEmpty() }?.also { experienceList ->
            val experiences = experienceList
                .map { experience ->
                    context.getString(experience.displayName)
                }
                .joinToText()
            bowelDescription += ", $experiences"
        }

        // When volume was null the text starts with ", "; startsWith and removePrefix are applied
        // with that separator here.
        return if (bowelDescription.startsWith(", ")) {
            bowelDescription.removePrefix(", ")
        } else {
            bowelDescription
        }
    }

    fun buildIcon(bowel: Bowel, context: Context): Drawable? {
        // An entry without a Bristol type gets no icon, and null is returned before any drawable
        // is loaded.
        val bristolType = bowel.getBristolType() ?: return null
        val iconDrawableId = bristolType.image

        // mutate() gives this drawable its own state, so tinting it does not change other
        // drawables loaded from the same resource.
        val drawable = ContextCompat.getDrawable(
            context,
            iconDrawableId
        )?.mutate() as LayerDrawable

        var result: Drawable = drawable

        val color = bowel.color
        if (color != null) {
            val colorInt = color.colorInt
            result = tintLayer(drawable, colorInt, context)
        }

        return result
    }

    /**
     * Only the layer with id ViewIds.layer is tinted. MULTIPLY keeps that layer's shading under
     * the color. colorInt is treated as a color resource id and resolved with
     * ContextCompat.getColor. The tinted wrapper replaces the layer inside the same LayerDrawable,
     * and that LayerDrawable is returned.
     */
    fun tintLayer(drawable: LayerDrawable, colorInt: Int, context: Context): Drawable {
        val layer: Drawable = drawable.findDrawableByLayerId(ViewIds.layer)
        val wrappedDrawable: Drawable = DrawableCompat.wrap(layer.mutate())
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.MULTIPLY)
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, colorInt))
        drawable.setDrawableByLayerId(ViewIds.layer, wrappedDrawable)
        return drawable
    }

}
