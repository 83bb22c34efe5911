/*
 * Lets the user pick a mood, tag what affected it, and save the entry through the view model.
 * Picking a mood in the tags layout plays a matching Lottie animation in the image switcher.
 * Impact chips come from MoodVital's string ids plus any text typed into the note input, and every
 * chip toggles on tap. Save maps the selected mood view id to a MoodLevel, gathers the selected
 * chip texts, and passes them with the header time and stored user id to the view model, whose
 * state drives the save button's spinner and the hand-off to the host activity. Outside Android 9,
 * onViewCreated hides the views so that onActivityCreated can animate them in, so the two steps
 * depend on that order.
 */
package com.calnovex.patient.vitals.logging.mood

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageSwitcher
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.EditTextWithButton
import com.calnovex.core.view.toggleviews.MultiLineChip
import com.calnovex.patient.models.vitals.MoodLevel
import com.calnovex.patient.models.vitals.MoodVital
import app.binding.FlowFormBinding as FragmentLogMoodLandingBinding
import com.calnovex.patient.vitals.logging.BaseLogVitalActivity
import com.calnovex.views.flowlayout.FlowLayoutV2
import java.util.Locale
import vitals.mood.LoadingState as LogVitalLoading
import vitals.mood.ViewState as LogVitalState
import vitals.mood.ResponseReceivedState as LogVitalSuccess
import vitals.mood.LogMoodViewModel as LogVitalViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.AnimIds
import res.DrawableIds
import res.FontIds
import app.res.LayoutIds
import res.MoodAnimations
import app.res.ViewIds
import app.storage.UserPreferences
import tracking.Analytics
import extensions.animateIn
import extensions.createViewBindingDelegate
import extensions.setVisible
import extensions.vibrate

class LogMoodLandingFragment : BaseFragment(LayoutIds.logMoodLanding), Observer<LogVitalState> {

    private val viewModel: LogVitalViewModel by viewModel()
    private val userPreferences: UserPreferences by inject()
    private val analytics: AnalyticsTracker by inject()
    private val binding: FragmentLogMoodLandingBinding by createViewBindingDelegate(FragmentLogMoodLandingBinding::bind)

    /**
     * Passed to Lottie's setRepeatCount, so each mood animation plays once and then repeats four
     * times, five runs in all.
     */
    private val animationRepeatCount = 4

    /**
     * Adds one unselected chip per MoodVital string id, in that order. It returns quietly if the
     * root or the impact layout is missing.
     */
    private fun setupMoodChips(root: View?) {
        val layout = root?.findViewById<FlowLayoutV2>(ViewIds.impactOptionsLayout) ?: return

        MoodVital.stringResIds().forEach { stringId ->
            val chipText = getString(stringId)
            val chip = createChip(layout, chipText)

            layout.addView(chip)

            chip.setOnClickListener {
                val mutable = it as MultiLineChip
                mutable.setSelectedAnimated(!mutable.isSelected, true)
            }
        }
    }

    /**
     * Inflates without attaching, so the caller decides when the chip joins the layout. Each chip
     * uses separate fonts for its normal and selected states.
     */
    private fun createChip(layout: FlowLayoutV2, chipText: String): MultiLineChip {
        val chip = LayoutInflater.from(requireContext())
            .inflate(LayoutIds.multiLineChip, layout, false) as MultiLineChip

        chip.setText(chipText)
        chip.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        chip.setNormalFont(FontIds.normal)
        chip.setSelectedFont(FontIds.selected)

        return chip
    }

    /**
     * Scans every child of the impact layout, skips non-chip views, and keeps the trimmed,
     * lowercased text of selected chips; for example, selected "Work " and "Sleep" give ["work",
     * "sleep"]. It returns null instead of an empty list, so save receives null when no tag is
     * chosen.
     */
    private fun selectedTags(): List<String>? {
        val selected = mutableListOf<String>()

        for (index in 0 until binding.impactOptionsLayout.childCount) {
            val child = binding.impactOptionsLayout.getChildAt(index)
            if (child !is MultiLineChip) continue

            if (child.isSelected) {
                val tag = child.text
                    .trim()
                    .toString()
                    .lowercase(Locale.getDefault())

                selected.add(tag)
            }
        }

        return if (selected.isEmpty()) null else selected
    }

    /**
     * Only the five mood view ids map to a level; any other id, View.NO_ID included, gives null,
     * and the save click then skips saving.
     */
    private fun moodLevelFor(resId: Int): MoodLevel? {
        return when (resId) {
            ViewIds.moodAwful -> MoodLevel.AWFUL
            ViewIds.moodBad -> MoodLevel.BAD
            ViewIds.moodOk -> MoodLevel.OK
            ViewIds.moodGood -> MoodLevel.GOOD
            ViewIds.moodGreat -> MoodLevel.GREAT
            else -> null
        }
    }

    /**
     * Plays on whichever child the switcher currently shows. If that child is not a
     * LottieAnimationView, nothing happens.
     */
    private fun showMoodAnimation(animation: Int, repeatCount: Int) {
        val currentChild = binding.imageSwitcher.displayedChild
        val currentImage = binding.imageSwitcher.getChildAt(currentChild)
        val view = currentImage as? LottieAnimationView

        view?.let {
            it.setAnimation(animation)
            it.setRepeatCount(repeatCount)
            it.playAnimation()
        }
    }

    /**
     * post waits until the title view is attached. The header title and picker animate first, and
     * the rest of the form follows 150 ms later, queued on the save button.
     */
    private fun animateHeaderIn() {
        binding.logMoodheader.binding.vitalTitleTv.post {
            binding.logMoodheader.binding.vitalTitleTv.animateIn(true, 30f)
            binding.logMoodheader.binding.dateTimePicker.animateIn(true, 30f)

            binding.btnSave.postDelayed({
                arrayOf(
                    binding.subtitleText,
                    binding.container,
                    binding.tagsLayout,
                    binding.divider,
                    binding.labelText,
                    binding.impactOptionsLayout,
                    binding.noteInput,
                    binding.btnSave
                ).asList()
                    .forEach { view ->
                        view.animateIn(true, 30f)
                    }
            }, 150)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        analytics.trackScreen("vital/home/log_mood")

        // Bound to the view lifecycle, so onChanged stops receiving states once the view is
        // destroyed.
        viewModel.state.observe(viewLifecycleOwner, this)

        // On API 28 exactly, the entrance animation is skipped. The same check in onViewCreated
        // leaves the views visible there, so the two checks must agree or the form stays hidden.
        val isAndroidPie = Build.VERSION.SDK_INT == Build.VERSION_CODES.P

        if (!isAndroidPie) {
            animateHeaderIn()
        }

        // Any selection hides the prompt and the error text, but only the five known ids start an
        // animation.
        binding.tagsLayout.setSelectionChangeListener { _, viewId, _ ->
            when (viewId) {
                ViewIds.moodAwful -> showMoodAnimation(MoodAnimations.awful, animationRepeatCount)
                ViewIds.moodBad -> showMoodAnimation(MoodAnimations.bad, animationRepeatCount)
                ViewIds.moodOk -> showMoodAnimation(MoodAnimations.ok, animationRepeatCount)
                ViewIds.moodGood -> showMoodAnimation(MoodAnimations.good, animationRepeatCount)
                ViewIds.moodGreat -> showMoodAnimation(MoodAnimations.great, animationRepeatCount)
            }

            binding.chooseMoodText.setVisible(false)
            binding.moodSelectionErrorTv.setVisible(false)
        }

        // Typed text becomes a new chip that is already selected, so selectedTags includes it on
        // the next save. Its tap toggle matches the preset chips.
        binding.noteInput.onTextAddedListener = (object : EditTextWithButton.OnTextAddedListener {

            override fun onTextAdded(text: String) {
                val chip = createChip(binding.impactOptionsLayout, text.trim().toString())

                binding.impactOptionsLayout.addView(chip)
                chip.setSelectedAnimated(true, false)

                chip.setOnClickListener {
                    val mutable = it as MultiLineChip
                    mutable.setSelectedAnimated(!mutable.isSelected, true)
                }
            }
        })

        binding.btnSave.setOnClickListener {
            binding.btnSave.vibrate()

            // With no mood chosen, the click logs the attempt, shows the error, and returns before
            // saving or flushing.
            if (binding.tagsLayout.selectedViewId == View.NO_ID) {
                analytics.trackEvent("log_vital", "mood_not_selected", "mood")
                binding.moodSelectionErrorTv.setVisible(true)
                return@setOnClickListener
            }

            val dateTime = binding.logMoodheader.time
            val moodLevel = moodLevelFor(binding.tagsLayout.selectedViewId)
            val userId = userPreferences.userId

            // Saving also needs a known mood level and a non-blank stored user id. Otherwise the
            // click ends without saving and without any message.
            if (moodLevel != null && userId != null && !userId.isBlank()) {
                viewModel.save(moodLevel, selectedTags(), dateTime, userId)
            }

            // Runs after every click that got past the mood check, whether or not save was called.
            Analytics.flush()
        }
    }

    /**
     * A loading state toggles the spinner. A response stops it, records the action, and passes a
     * non-null vital to the host when the host is a BaseLogVitalActivity. Any other state,
     * including null, only reaches the flush.
     */
    override fun onChanged(t: LogVitalState?) {
        if (t is LogVitalLoading) {
            binding.btnSave.setLoading(t.isLoading)
        } else if (t is LogVitalSuccess) {
            analytics.trackAction("vital_record", "mood")

            binding.btnSave.setLoading(false)

            val parent = activity

            if (parent is BaseLogVitalActivity) {
                t.vital?.let {
                    // The result message is the saved mood's own string resource.
                    val message = getString(it.mood.stringRes)
                    parent.showResult(it, message, "", DrawableIds.defaultCategory)
                }
            }
        }

        Analytics.flush()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the preset chips before the views are hidden below, so the impact layout already
        // holds them when it is animated in.
        setupMoodChips(binding.root)

        val imageSwitcher = binding.root.findViewById<ImageSwitcher>(ViewIds.moodImageSwitcher)
        // ViewSwitcher builds both of its children from this factory when it is set, which makes
        // them the LottieAnimationViews that showMoodAnimation expects.
        imageSwitcher?.setFactory {
            LottieAnimationView(requireContext())
        }

        val inAnimation = AnimationUtils.loadAnimation(requireContext(), AnimIds.switcherIn)
        val outAnimation = AnimationUtils.loadAnimation(requireContext(), AnimIds.switcherOut)

        imageSwitcher.inAnimation = inAnimation
        imageSwitcher.outAnimation = outAnimation

        // Switches to the next child and shows the blank drawable there, so the first mood pick
        // plays its animation on that child.
        imageSwitcher.setImageResource(DrawableIds.blankImage)

        val isAndroidPie = Build.VERSION.SDK_INT == Build.VERSION_CODES.P

        // This list matches the ten views that animateHeaderIn reveals. A view added here but not
        // there would stay hidden.
        if (!isAndroidPie) {
            arrayOf(
                binding.logMoodheader.binding.vitalTitleTv,
                binding.logMoodheader.binding.dateTimePicker,
                binding.impactOptionsLayout,
                binding.btnSave,
                binding.tagsLayout,
                binding.subtitleText,
                binding.container,
                binding.divider,
                binding.labelText,
                binding.noteInput
            ).asList()
                .forEach { v ->
                    v.setVisible(false)
                }
        }
    }
}
