/*
 * Lets the user enter a height either as feet plus inches on two number pickers or as centimeters
 * on a counter, with a segmented control switching between them. Setup runs in onActivityCreated:
 * it sets picker ranges and fonts, wires the listeners, then observes the shared view model's
 * state. Each ProfileDeeplink emitted fills both the pickers and the counter from the user's
 * stored height, and each unit switch converts the visible value into the other view, so both
 * views hold the same height. The action button sends the height in the selected unit to the view
 * model under the session's user id.
 */
package com.calnovex.patient.profile

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.calnovex.core.view.SegmentedControlView
import com.calnovex.patient.models.HeightUnit
import com.calnovex.patient.profile.databinding.FragmentHeightSelectionBinding
import extensions.setVisible
import extensions.vibrate
import extensions.viewBinding
import java.util.Locale
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.deeplink.Deeplink
import app.deeplink.ProfileDeeplink
import app.deeplink.ProfileViewModel
import app.storage.UserPreferences
import tracking.AnalyticsTracker
import app.util.HeightConverter

class HeightSelectionFragment : Fragment(R.layout.fragment_height_selection) {

    private val viewModel by sharedViewModel<ProfileViewModel>()
    private val session by inject<UserPreferences>()
    private val analytics by inject<AnalyticsTracker>()
    private val heightConverter by inject<HeightConverter>()
    private val binding by viewBinding(FragmentHeightSelectionBinding::bind)
    /**
     * Loaded once, on the first unit switch, and the same instance is replayed on every later
     * switch.
     */
    private val animation by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.fade_in,
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        analytics.trackScreen("profile/home/height")

        // Defaulting to centimeters with counter view
        val centimeterFromDefaultInches = HeightUnit.CENTIMETER.defaultValue.toInt()
        // This count is only a starting value; applyHeight overwrites it once state with a stored
        // height arrives.
        binding.counterView.setCount(centimeterFromDefaultInches)

        val feetUnit = HeightUnit.FEET
        // The first picker holds whole feet and the second holds inches, each bounded by its
        // HeightUnit's limits.
        binding.firstPicker.apply {
            maxValue = feetUnit.maxValue.toInt()
            minValue = feetUnit.minValue.toInt()
        }
        val inchUnit = HeightUnit.INCH
        binding.secondPicker.apply {
            maxValue = inchUnit.maxValue.toInt()
            minValue = inchUnit.minValue.toInt()
        }

        // Fonts are applied only while the fragment has a context; otherwise the pickers keep
        // their default typeface.
        context?.let { context ->
            val font = R.font.regular
            binding.firstPicker.apply {
                typeface = ResourcesCompat.getFont(context, font)
                setSelectedTypeface(ResourcesCompat.getFont(context, font))
            }
            binding.secondPicker.apply {
                typeface = ResourcesCompat.getFont(context, font)
                setSelectedTypeface(ResourcesCompat.getFont(context, font))
            }
        }

        binding.segmentedControl.setOnCheckChangedListener(object : SegmentedControlView.OnCheckChangedListener {
            override fun onCheckChanged(checkedIndex: Int) {
                // The view shown is chosen by the selected label's text, not by checkedIndex, so
                // any label other than the ft string shows the counter.
                if (binding.segmentedControl.selection.contentEquals(getString(R.string.ft))) {
                    showFeetView()
                } else {
                    showCounterView()
                }
                binding.frameContainer.startAnimation(animation)
                analytics.trackValue(
                    "profile_height_ft_cm",
                    binding.segmentedControl.selection.lowercase(Locale.getDefault()),
                )
            }
        })

        binding.nextButton.setOnClickListener {
            analytics.trackEvent("height_dismiss")
            viewModel.refresh()
        }
        binding.actionBtn.setOnClickListener {
            analytics.trackEvent("height_change")
            // With no user id in the session nothing happens: no request, no vibration and no
            // loading state.
            session.userId?.let { userId ->
                val isValidCentimeters: Boolean
                // This branch is chosen by comparing against HeightUnit.FEET.displayString, while
                // the listener above compares against the ft string resource.
                if (binding.segmentedControl.selection == HeightUnit.FEET.displayString) {
                    viewModel.changeHeightInches(
                        userId,
                        binding.firstPicker.value,
                        binding.secondPicker.value,
                    )
                    // Picker values are always treated as valid because the pickers only allow
                    // their configured ranges.
                    isValidCentimeters = true
                } else {
                    isValidCentimeters = binding.counterView.isValid()
                    if (isValidCentimeters) {
                        viewModel.changeHeightCentimeters(
                            userId,
                            binding.counterView.count.toInt(),
                        )
                    }
                }
                binding.actionBtn.vibrate()
                // An invalid counter still vibrates the button but leaves it out of the loading
                // state, since nothing was sent.
                binding.actionBtn.setLoading(isValidCentimeters)
            }
        }

        // Observing with viewLifecycleOwner ties updates to the view's lifecycle, so binding is
        // only touched while the view exists.
        viewModel.state.observe(viewLifecycleOwner) {
            applyHeight(it)
        }
    }

    @SuppressWarnings("LongMethod")
    private fun applyHeight(deeplink: Deeplink?) {
        // Any state that is not a ProfileDeeplink leaves every view unchanged.
        if (deeplink is ProfileDeeplink) {
            val height = deeplink.user.height
            // Only the pickers are reset here; the counter keeps whatever count it already had.
            if (height == null) {
                // Default to feet
                binding.firstPicker.value = HeightUnit.FEET.defaultValue.toInt()
                binding.secondPicker.value = HeightUnit.INCH.defaultValue.toInt()
            } else {
                when (height.unit) {
                    HeightUnit.CENTIMETER -> {
                        val (ft, inches) = heightConverter.centimetersToFeetAndInches(height.value.toInt())
                        val roundedInches = inches.roundToInt()
                        // Rounding can produce 12 inches, which carries into feet: 5 ft 11.6 in
                        // rounds to 12, giving 6 on the first picker and 0 on the second.
                        binding.firstPicker.value = ft + roundedInches / 12
                        binding.secondPicker.value = roundedInches % 12

                        // always store in centimeters
                        binding.counterView.setCount(height.value)
                    }
                    HeightUnit.FEET -> {
                        val (ft, inches) = heightConverter.feetToFeetAndInches(height.value.toFloat())
                        binding.firstPicker.value = ft
                        // The inch part is truncated, not rounded, unlike the centimeter branch.
                        binding.secondPicker.value = inches.toInt()

                        // always store in centimeters
                        binding.counterView.setCount(
                            heightConverter.feetCounterValue(height.value.toFloat()).toInt(),
                        )
                    }
                    HeightUnit.INCH -> {
                        // The stored total inches are split into feet and remaining inches, and
                        // the counter gets its centimeter value from the same stored number.
                        val (feet, inches) = heightConverter.inchesToFeetAndInches(height.value.toInt())
                        binding.firstPicker.value = feet
                        binding.secondPicker.value = inches.toInt()

                        // always store in centimeters
                        binding.counterView.setCount(
                            heightConverter.inchesCounterValue(height.value.toFloat()).toInt(),
                        )
                    }
                }
            }
        }
    }

    private fun showCounterView() {
        binding.feetView.setVisible(false)
        binding.counterView.setVisible(true)
        // The pickers' feet and inches become centimeters rounded to the nearest whole value, so
        // the counter matches what the user last saw in feet.
        binding.counterView.setCount(
            heightConverter
                .feetAndInchesToCentimeters(
                    binding.firstPicker.value,
                    binding.secondPicker.value,
                )
                .roundToInt(),
        )
    }

    private fun showFeetView() {
        binding.feetView.setVisible(true)
        binding.counterView.setVisible(false)
        // The counter's count is converted back to feet and inches using the same 12-inch carry as
        // applyHeight.
        val (feet, inches) = heightConverter.centimetersToFeetAndInches(binding.counterView.count.toInt())
        val roundedInches = inches.roundToInt()
        binding.firstPicker.value = feet + roundedInches / 12
        binding.secondPicker.value = roundedInches % 12
    }
}
