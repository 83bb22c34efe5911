/*
 * Renders a row of quick-action tiles on the home screen and opens the matching feature when one
 * is tapped. The fragment observes the view model's quickActions list. On each emission it clears
 * the row and builds one TextView per non-null card through createQuickActionView. Each tile's
 * click handler passes the card's tile type to openTile, which dispatches to a Navigator method,
 * and then records an analytics event.
 */
package com.calnovex.patient.home.cards.quickaction

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.calnovex.patient.home.cards.HomeCardFragment
import com.calnovex.patient.models.QuickActionCard
import com.calnovex.patient.models.TrackerTileType
import app.binding.medication.MaterialCardBinding
import extensions.createViewBindingDelegate
import extensions.setActiveStyle
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.home.viewmodel.QuickActionsViewModel
import app.di.DimenIds
import app.di.LayoutIds
import app.di.SmallIds

class QuickActionCardHomeFragment : HomeCardFragment(LayoutIds.fragment_quick_action_card) {

    override val cardContent by viewModel<QuickActionsViewModel>()
    /**
     * Binds to the view inflated from the layout passed to the superclass constructor.
     */
    private val binding: MaterialCardBinding by createViewBindingDelegate(MaterialCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardContent.quickActions.observe(viewLifecycleOwner) {
            if (!isAdded) return@observe
            renderQuickActions(it)
        }
    }

    private val navigator by inject<Navigator>()

    /**
     * Builds a tile with a top icon over text truncated with an ellipsis. Both the text and the
     * icon come from the card's tile type, so a card with a null id yields a tile with no title
     * and no icon.
     */
    private fun createQuickActionView(card: QuickActionCard, context: Context): View {
        val tv = TextView(context)
        tv.typeface = ResourcesCompat.getFont(context, SmallIds.quick_action_font)
        tv.compoundDrawablePadding = resources.getDimension(DimenIds.drawable_padding).toInt()
        tv.gravity = Gravity.CENTER_HORIZONTAL
        tv.setActiveStyle(true)
        // Setting both min and max lines to 2 gives every tile the same height whether its title
        // is short or long.
        tv.minLines = 2
        tv.maxLines = 2
        tv.ellipsize = TextUtils.TruncateAt.END
        card.id?.also {
            tv.setText(it.titleRes)
        }
        card.id?.also {
            tv.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(context, it.drawableRes),
                null,
                null
            )
        }
        tv.isClickable = true
        return tv
    }

    /**
     * Clearing first means each emission replaces the whole row, and a null list leaves it empty.
     */
    private fun renderQuickActions(list: List<QuickActionCard>?) {
        binding.layout.removeAllViews()
        val padding = resources.getDimension(DimenIds.quick_action_spacing).toInt()
        list?.filterNotNull()?.forEach { card ->
            (context ?: return@forEach).let {
                val tv = createQuickActionView(card, it)
                // Zero width with weight 1 splits the row evenly: with four tiles each gets a
                // quarter of the width. The spacing is then applied as right padding inside each
                // share.
                val l = LinearLayout.LayoutParams(0, MATCH_PARENT)
                l.weight = 1f
                tv.layoutParams = l
                tv.setPadding(0, 0, padding, 0)
                tv.setOnClickListener {
                    // Opening runs before tracking. A null or unhandled tile type opens nothing,
                    // yet the analytics event is still recorded.
                    openTile(card.id)
                    analytics.trackEvent(
                        "home_quick_action",
                        card.toString().lowercase()
                    )
                }
                binding.layout.addView(tv)
            }
        }
    }

    /**
     * Maps each tile type to its destination. Null and types without a branch fall to the empty
     * else and do nothing.
     */
    private fun openTile(tile: TrackerTileType?) {
        when (tile) {
            TrackerTileType.VITAL -> {
                navigator.openVitalHome(requireContext())
            }

            TrackerTileType.SYMPTOM -> {
                navigator.openSymptomHome(requireContext())
            }

            TrackerTileType.MESSAGE -> {
                navigator.openMessageHome(
                    requireContext(),
                    null
                )
            }

            TrackerTileType.MEDICATION -> {
                navigator.openMedicationHome(requireContext(), null, null)
            }

            TrackerTileType.ACTIVITY -> {
                navigator.openActivityHome(requireContext())
            }

            TrackerTileType.LEARN -> {
                navigator.openLearnHome(requireContext())
            }

            TrackerTileType.QUESTIONNAIRE -> {
                navigator.openSurveyHome(requireContext(), null, false)
            }

            TrackerTileType.APPOINTMENT -> {
                navigator.openAppointmentHome(requireContext(), null)
            }

            TrackerTileType.FOOD -> {
                navigator.openFoodHome(requireContext())
            }

            TrackerTileType.WATER -> {
                navigator.openWaterHome(requireContext())
            }

            TrackerTileType.BOWEL_MOVEMENT -> {
                navigator.openBowelHome(requireContext())
            }

            TrackerTileType.MINDFULNESS -> {
                navigator.openMeditationHome(requireContext())
            }

            TrackerTileType.PHYSICAL_ACTIVITY -> {
                // Physical activity is the one branch that builds an intent and starts it from the
                // fragment instead of calling a Navigator open method.
                startActivity(
                    navigator.createActivityLogIntent(requireContext())
                )
            }

            TrackerTileType.CHECKLIST -> {
                navigator.openChecklistHome(requireContext(), null)
            }

            TrackerTileType.REACH_OUT -> {
                navigator.openSelteRioHome(requireContext())
            }

            TrackerTileType.HELP -> {
                navigator.openHelpHome(requireContext())
            }

            else -> {}
        }
    }
}
