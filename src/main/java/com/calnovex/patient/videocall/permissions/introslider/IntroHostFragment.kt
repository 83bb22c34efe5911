/*
 * Hosts the intro slider: a ViewPager2 with one page per IntroSlide value, a dot indicator, a skip
 * button and an action button. onViewCreated builds the adapter, defers indicator setup until
 * after layout, and registers listeners. Each page change then recolours the buttons and
 * indicator, moves the highlighted dot and relabels the action button. Pressing the action button
 * on the last page writes false through setIsVideoCallPermissionShown. It then opens the activity
 * named in the arguments, or finishes the host activity when no name is given.
 */
package com.calnovex.patient.videocall.permissions.introslider

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import introslider.adapter.IntroductionSliderAdapter as IntroAdapter
import app.res.ids.createViewBindingDelegate
import app.storage.ApplicationPreferences
import com.calnovex.patient.videocall.permissions.R
import binding.IntroSliderBinding as FragmentHostintrosliderBinding
import org.koin.android.ext.android.inject

class IntroHostFragment :
    Fragment(R.layout.fragment_hostintroslider) {

    private lateinit var introAdapter: IntroAdapter

    private val binding: FragmentHostintrosliderBinding by createViewBindingDelegate(FragmentHostintrosliderBinding::bind)

    /**
     * Preference store injected by Koin; here it is only used to write the permission-shown flag.
     */
    private val viewModel: ApplicationPreferences by inject()

    /**
     * Maps a slide to its colour resource and applies it to the action button, the skip button's
     * stroke and text, and the indicator, with LEARN and PROGRESS sharing one colour. Setting
     * indicatorColor rebuilds the dots, so a selectIndicator call must follow, as onPageSelected
     * does.
     */
    private fun updateColors(slide: IntroSlide) {
        val colorRes = when (slide) {
            IntroSlide.LEARN, IntroSlide.PROGRESS -> R.color.intro_learn
            IntroSlide.SYMPTOM -> R.color.intro_symptom
            IntroSlide.VITALS -> R.color.intro_vitals
        }
        binding.actionButton.setColor(colorRes)
        binding.skipButton.setStrokeColorResource(colorRes)
        val colorStateList = ContextCompat.getColorStateList(
            requireContext(),
            colorRes
        )
        binding.skipButton.setTextColor(colorStateList)
        binding.indicatorLayout.indicatorColor = colorStateList
    }

    private fun setupIndicator(binding: FragmentHostintrosliderBinding) {
        // The count must be set before selecting, because setting it recreates the dots
        // unselected.
        binding.indicatorLayout.indicatorCount = introAdapter.itemCount
        binding.indicatorLayout.selectIndicator(0)
    }

    // Opens the activity named by the class name, or just closes the host when none is given
    private fun navigateToNextActivity(fqcnClassName: String?) {
        // A null or blank name only finishes the activity, without starting anything.
        if (fqcnClassName.isNullOrBlank()) {
            activity?.finish()
        } else
            context?.let {
                val fullyQualifiedIntent = Intent().setClassName(it, fqcnClassName)
                startActivity(fullyQualifiedIntent)
                activity?.overridePendingTransition(
                    R.anim.intro_enter, R.anim.intro_exit
                )
                activity?.finish()
            }
        viewModel.setIsVideoCallPermissionShown(false)
    }

    private fun setupListeners() {
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Indexing values() by the page position works because the adapter was built from
                // that same list in order, so page i shows values()[i].
                updateColors(IntroSlide.values()[position])
                binding.indicatorLayout.selectIndicator(position)
                // Page 0 is matched first, so with a single slide the label would stay on next.
                // The last-page branch leaves the skip button's visibility as the previous page
                // set it.
                when (position) {
                    0 -> {
                        binding.actionButton.setText(getString(R.string.next))
                        binding.skipButton.visibility = View.GONE
                    }
                    introAdapter.itemCount - 1 -> {
                        binding.actionButton.setText(getString(R.string.get_started))
                    }
                    else -> {
                        binding.actionButton.setText(getString(R.string.next))
                        binding.skipButton.visibility = View.VISIBLE
                    }
                }
            }
        })
        // The skip button acts as back, moving one page earlier.
        binding.skipButton.setOnClickListener(::onPrevClick)
        binding.actionButton.setOnClickListener(::onNextClick)
    }

    private fun onPrevClick(view: View) {
        val currentItem = binding.viewPager.currentItem
        // Does nothing on the first page.
        if (currentItem != 0) {
            binding.viewPager.setCurrentItem(currentItem - 1)
        }
    }

    private fun onNextClick(view: View) {
        val currentItem = binding.viewPager.currentItem
        // With the four IntroSlide values, pages 0 to 2 advance, and pressing on page 3 ends the
        // flow.
        if (currentItem < (introAdapter.itemCount - 1)) {
            binding.viewPager.setCurrentItem(currentItem + 1)
        } else {
            viewModel.setIsVideoCallPermissionShown(false)
            val nextActivityClassName =
                arguments?.getString("key_next_activity_name")
            navigateToNextActivity(nextActivityClassName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        introAdapter = IntroAdapter(
            lifecycle,
            childFragmentManager,
            IntroSlide.values().toList()
        )
        binding.viewPager.adapter = introAdapter
        // post runs the setup after the current layout pass, once the adapter assigned above is in
        // place.
        binding.indicatorLayout.post {
            setupIndicator(binding)
        }

        setupListeners()
    }
}
