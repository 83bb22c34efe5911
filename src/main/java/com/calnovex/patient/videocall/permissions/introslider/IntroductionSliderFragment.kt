/*
 * Shows a single intro slide: an icon, a title tinted with the slide's colour and a description.
 * newInstance stores the slide's ordinal in the arguments. onViewCreated reads that ordinal back,
 * maps it to its IntroSlide value and binds the matching drawable, strings and colour. PROGRESS
 * reuses the LEARN colour, the same pairing the host uses for the buttons and indicator.
 */
package com.calnovex.patient.videocall.permissions.introslider

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.res.ids.createViewBindingDelegate
import com.calnovex.patient.videocall.permissions.R
import binding.NestedScrollBinding as FragmentIntroductionsliderBinding

class IntroductionSliderFragment :
    Fragment(R.layout.fragment_introductionslider) {

    private val binding: FragmentIntroductionsliderBinding by createViewBindingDelegate(
        FragmentIntroductionsliderBinding::bind
    )

    /**
     * Bundle key for the slide ordinal, written by newInstance and read in onViewCreated.
     */
    private val argumentKey = "arg_fragment_type_key"

    /**
     * Writes the four values into the views in one pass; a null drawable leaves the icon empty.
     */
    private fun bindSlide(
        iconDrawable: Drawable?,
        title: String,
        description: String,
        titleColorStateList: ColorStateList?
    ) {
        binding.apply {
            titleView.text = title
            descriptionView.text = description
            iconView.setImageDrawable(iconDrawable)
            titleView.setTextColor(titleColorStateList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getInt(argumentKey) ?: 0).let {
            // The when covers every IntroSlide value with no else branch, so each new enum value
            // needs its own branch here.
            when (IntroSlide.values()[it]) {
                IntroSlide.LEARN -> bindSlide(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_intro_learn),
                    getString(R.string.title_intro_learn),
                    getString(R.string.desc_intro_learn),
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.intro_learn
                    )
                )
                IntroSlide.SYMPTOM -> bindSlide(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_intro_symptom),
                    getString(R.string.title_intro_symptom),
                    getString(R.string.desc_intro_symptom),
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.intro_symptom
                    )
                )
                IntroSlide.PROGRESS -> bindSlide(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_intro_qnnaire),
                    getString(R.string.title_intro_qnnaire),
                    getString(R.string.desc_intro_qnnaire),
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.intro_learn
                    )
                )
                IntroSlide.VITALS -> bindSlide(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_intro_vitals),
                    getString(R.string.title_intro_vitals),
                    getString(R.string.desc_intro_vitals),
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.intro_vitals
                    )
                )
            }
        }
    }

    companion object {

        /**
         * Storing the slide in arguments lets the fragment system recreate the same slide after a
         * configuration change or process restore. Storing it as an ordinal ties it to
         * IntroSlide's declaration order.
         */
        fun newInstance(slide: IntroSlide): IntroductionSliderFragment =
            IntroductionSliderFragment().apply {
               arguments = Bundle().apply {
                   putInt(argumentKey, slide.ordinal)
               }
            }
    }
}
