/*
 * Builds a vertical header for a vital-logging screen from XML attributes: an icon that is either
 * a Lottie animation or a static image, a title, an optional subtitle and a date-time picker. All
 * attributes are read once in init and recycled in the finally block. Callers later read the
 * chosen moment through time.
 */
package com.calnovex.patient.vitals.logging

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.res.ColorIds
import app.res.StyleableIds
import com.airbnb.lottie.LottieDrawable
import app.binding.VitalHeaderBinding
import com.airbnb.lottie.LottieCompositionFactory as AnimationLoader

class LogVitalHeader @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
  /**
   * Inflates the header layout into this view on first use. The init block touches it, so the
   * child views exist before construction ends.
   */
  val binding by lazy {
    VitalHeaderBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
    )
  }

  init {
    orientation = VERTICAL
    val styledAttributes =
      context.theme.obtainStyledAttributes(attrs, StyleableIds.LogVitalHeader, 0, 0)
    try {
      // A missing animation attribute gives -1, and the catch below falls back to the static icon
      // when no animation resource is set.
      try {
        val iconId = styledAttributes.getResourceId(StyleableIds.LogVitalHeader_animation, -1)
        require(iconId != -1) { "No animation resource" }
        val animation = LottieDrawable()
        // The listener runs once the composition has loaded, which can be after init returns. Only
        // then is the animated drawable set on the icon and started.
        AnimationLoader.fromRawRes(context, iconId).addListener { composition ->
          animation.setComposition(composition)
          binding.iconImage.setImageDrawable(animation)
          animation.playAnimation()
        }
      } catch (e: IllegalArgumentException) {
        // No usable animation: show the static icon instead
        val iconId = styledAttributes.getResourceId(
          StyleableIds.LogVitalHeader_icon,
          ColorIds.defaultIcon
        )
        binding.iconImage.setImageResource(iconId)
      }
      val title = styledAttributes.getString(StyleableIds.LogVitalHeader_title)
      binding.vitalTitleTv.text = title
      val subtitle = styledAttributes.getString(StyleableIds.LogVitalHeader_subtitle)
      // A null or whitespace-only subtitle hides its view entirely rather than leaving an empty
      // line.
      if (subtitle.isNullOrBlank()) {
        binding.subtitleText.visibility = View.GONE
      } else {
        binding.subtitleText.text = subtitle
      }
      // When disableTime is true the picker is turned off. It defaults to false, which leaves the
      // picker enabled.
      val timeAllow = styledAttributes.getBoolean(StyleableIds.LogVitalHeader_disableTime, false)
      binding.dateTimePicker.isEnabled = !timeAllow
    } finally {
      styledAttributes.recycle()
    }
  }

  /**
   * Reads the picker on every access, so it reflects the user's latest choice, in milliseconds.
   */
  val time: Long
    get() = binding.dateTimePicker.timeInMillis
}
