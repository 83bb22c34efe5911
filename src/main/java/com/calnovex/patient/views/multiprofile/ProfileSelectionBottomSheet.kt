/*
 * A bottom sheet that lists doctors for a single article type and lets the user pick one. The
 * doctor list and the type arrive as fragment arguments. onViewCreated builds the adapter, wires
 * item clicks and asks the view model to load counts, and the results come back through onChanged
 * as DoctorCounts, which replace the adapter's items. A tap on an eligible doctor stores the
 * profile and provider selection in user preferences and notifies listener, and every tap
 * dismisses the sheet.
 */
package com.calnovex.patient.views.multiprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.list.ItemClickListener
import app.doctor.ArticleListState
import app.doctor.DoctorArticleAdapter as DoctorAdapter
import app.doctor.DoctorCounts
import app.doctor.MultiProfileBottomSheetViewModal as MultiProfileViewModel
import app.storage.UserPreferences
import com.calnovex.core.models.Doctor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.binding.ListFragmentBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSelectionBottomSheet : BottomSheetDialogFragment(), Observer<ArticleListState> {

    interface DoctorSelectionListener {
        fun onDoctorSelected(doctor: Doctor)
    }

    private val profileViewModel by viewModel<MultiProfileViewModel>()
    private val contentViewModel by inject<UserPreferences>()
    private lateinit var binding: ListFragmentBinding
    /**
     * Set by the host; when it is null, a selection is still stored but nobody is notified.
     */
    var listener: DoctorSelectionListener? = null
    private var adapter: DoctorAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListFragmentBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so state updates stop arriving once the sheet's view is
        // destroyed.
        profileViewModel.state.observe(viewLifecycleOwner, this)
        context?.let { ctx ->
            val doctors = arguments?.getParcelableArrayList<Doctor>(KEY_DOCTORS_LIST)
            val articleType = arguments?.getString(KEY_ARTICLE_TYPE)
            // Without an article type argument the adapter stays null, so the list is empty, no
            // click handler is attached and nothing is loaded.
            adapter = articleType?.let { DoctorAdapter(it) }
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(ctx)
                adapter = this@ProfileSelectionBottomSheet.adapter
            }
            adapter?.listener = object : ItemClickListener<Pair<Doctor, Int>> {
                override fun onItemClick(data: Pair<Doctor, Int>, index: Int, view: View?) {
                    // data.second is the doctor's count; a zero count or a blank profile or
                    // provider only dismisses. These checks also guard the non-null assertions in
                    // openContent.
                    if (data.second > 0 && !data.first.profile.isNullOrBlank() && !data.first.provider.isNullOrBlank()) {
                        articleType?.let {
                            openContent(data.first, it)
                            listener?.onDoctorSelected(data.first)
                        }
                    }
                    dismiss()
                }
            }
            // Loading needs a stored user id plus both arguments; if any is missing, the list
            // stays empty.
            val userId = contentViewModel.userId
            if (userId != null && doctors != null && articleType != null) {
                profileViewModel.loadContent(doctors, articleType, userId)
            }
        }
    }

    /**
     * A type string that matches no constant stores nothing, but the click handler still notifies
     * listener afterwards.
     */
    private fun openContent(doctor: Doctor, type: String) {
        when (type) {
            ARTICLE_LEARN -> {
                contentViewModel.setLearnSelection(doctor.profile!!, doctor.provider!!)
            }

            ARTICLE_MINDFUL -> {
                contentViewModel.setMindfulnessSelection(doctor.profile!!, doctor.provider!!)
            }

            ARTICLE_YOGA -> {
                contentViewModel.setYogaSelection(doctor.profile!!, doctor.provider!!)
            }

            ARTICLE_EXERCISE -> {
                contentViewModel.setExerciseSelection(doctor.profile!!, doctor.provider!!)
            }
        }
    }

    override fun onChanged(state: ArticleListState?) {
        if (state is DoctorCounts) {
            // Any state other than DoctorCounts is ignored, so the current items stay as they are.
            adapter?.replaceItems(state.doctorCounts.toList())
        }
    }

    companion object {
        /**
         * These are argument keys. The ARTICLE_ values are the type strings passed to the adapter
         * and matched in openContent.
         */
        const val KEY_DOCTORS_LIST = "doctors_list"
        const val KEY_ARTICLE_TYPE = "article_type"
        const val ARTICLE_LEARN = "article"
        const val ARTICLE_MINDFUL = "mindfulness"
        const val ARTICLE_YOGA = "yoga"
        const val ARTICLE_EXERCISE = "exercise"
    }
}
