/*
 * Shows the result of a just-logged vital reading and lets the user confirm it. Reading values
 * come from the fragment arguments in onActivityCreated; then the response panel animates in,
 * followed by the save button. The view model's state, observed from onViewCreated, sets the
 * protocol message and wires the save button. Pressing save hands the vital back to the calling
 * activity and closes it.
 */
package com.calnovex.patient.vitals.logging

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.res.LayoutIds
import app.res.StringIds
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.vitals.MessageVitalProtocol
import com.calnovex.patient.models.vitals.VitalStatusColor
import com.calnovex.patient.models.vitals.VitalType
import app.binding.VitalProtocolBinding
import vitals.DefaultState
import vitals.VitalResultState
import vitals.VitalViewModel
import extensions.animateIn
import app.res.ids.createViewBindingDelegate
import app.res.ids.setVisible
import app.res.ids.vibrate
import flavor.FlavorConfig
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import y3.Analytics

class LogVitalResponseFragment : BaseFragment(LayoutIds.fragment_log_vital_response),
  Observer<VitalResultState> {
  private val viewModel: VitalViewModel by viewModel()
  private val binding by createViewBindingDelegate(VitalProtocolBinding::bind)

  private val vitalSession: FlavorConfig by inject()

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    Analytics.instance.track()
    with(binding) {
      // Each argument is optional. A missing string leaves the layout's own text, and a missing
      // image key yields 0.
      arguments?.let { bundle ->
        bundle.getInt(IMAGE_KEY).let { image ->
          iconImage.setImageResource(image)
        }
        bundle.getString(RESULT_KEY)?.let { result -> valueText.text = result }
        bundle.getString(VALUE_KEY)?.let { value -> unitText.text = value }
        // The second reading's views become visible only when a second value or unit was passed.
        bundle.getString(RESULT_KEY2)?.let { result ->
          vital2ValueTv.setVisible(true)
          vital2ValueTv.text = result
        }
        bundle.getString(VALUE_KEY2)?.let { value ->
          vital2UnitTv.setVisible(true)
          vital2UnitTv.text = value
        }
      }
      vitalResponseContainer.setVisible(false)
      // The panel is hidden first and animated in from a posted task, which runs after the current
      // layout pass instead of during onActivityCreated.
      vitalResponseContainer.post { showVitalResponse(this) }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observing with the view's lifecycle stops updates when the view is destroyed, even though
    // the fragment itself may still be alive.
    viewModel.state().observe(viewLifecycleOwner, this)
  }

  /**
   * Only DefaultState changes anything, and other states are ignored. Each new DefaultState
   * replaces the save listener, so the most recent vital is the one returned.
   */
  override fun onChanged(state: VitalResultState) {
    when (state) {
      is DefaultState -> {
        with(binding) {
          btnSave.setOnClickListener {
            btnSave.vibrate()
            // The logged vital goes back with its type, so the screen below can show it at once.
            activity?.setResult(Activity.RESULT_OK, Intent()
              .putExtra("bundle_result_type", VitalType.fromId(state.vital?.label))
              .putExtra("bundle_result_vital", state.vital as? Parcelable))
            activity?.finish()
          }
          // For this flavor, a fixed green message built from the activity title and the brand
          // name replaces any protocol carried by the vital.
          if (vitalSession.flavorName == "gerdhelp") {
            val t = String.format(
              getString(StringIds.vital_protocol_default),
              activity?.title,
              vitalSession.brandName
            )
            val m = MessageVitalProtocol(
              "message", t,
              VitalStatusColor.GREEN
            )
            protocolView.setProtocol(m)
          } else {
            val protocolItem = state.vital?.items
            // Only a first item that is a message protocol is shown. An empty or null list leaves
            // the protocol view unchanged.
            if (!protocolItem.isNullOrEmpty() && protocolItem[0] is MessageVitalProtocol) {
              protocolView.setProtocol(protocolItem[0])
            }
          }
        }
      }

      else -> {}
    }
  }

  private fun showVitalResponse(binding: VitalProtocolBinding) {
    binding.vitalResponseContainer.animateIn(true, 30f)
    binding.btnSave.setVisible(false)
    // The save button stays hidden for 200 ms, so it enters after the panel has started its own
    // animation.
    binding.btnSave.postDelayed({
      animateSaveButton(
        binding,
        30f
      )
    }, 200L)
  }

  private fun animateSaveButton(binding: VitalProtocolBinding, f: Float) {
    binding.btnSave.animateIn(true, f)
  }

  companion object {
    // Argument keys for the logged reading shown on this screen
    private const val IMAGE_KEY = "bundle_image_key"
    private const val RESULT_KEY = "bundle_reading_key"
    private const val VALUE_KEY = "bundle_unit_key"
    private const val RESULT_KEY2 = "bundle_reading2_key"
    private const val VALUE_KEY2 = "bundle_unit2_key"
  }
}
