/*
 * Shows a card with one doctor's round avatar, name and profile display name, and lets the user
 * tap it to choose another doctor from a bottom sheet. bindDoctors has to be called first: it
 * fills the card from the doctor marked as selected and sets the tap handler. On tap, openSheet
 * passes the list and article type to the sheet. The sheet's callback then rewrites the same
 * lazily inflated binding before it notifies onProfileSelectionListener.
 */
package com.calnovex.patient.views.multiprofile

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.calnovex.core.models.Doctor
import com.bumptech.glide.request.RequestOptions
import ui.binding.ProfileCardBinding
import uikit.R
import java.util.ArrayList

class ProfileSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The card layout is inflated into this view as its parent the first time bindDoctors or
     * setImage touches the binding.
     */
    private val binding: ProfileCardBinding by lazy {
        ProfileCardBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    /**
     * Called with the doctor picked in the sheet, after the card already shows that doctor; while
     * null, a pick only updates the card.
     */
    var onProfileSelectionListener: ProfileSelectionBottomSheet.DoctorSelectionListener? =
        null

    private val horizontalPadding = resources.getDimensionPixelSize(R.dimen.db_space_10)
    private val verticalPadding = resources.getDimensionPixelSize(R.dimen.db_space_12)

    /**
     * The padding fields are declared above this block, so they are already read when it runs.
     */
    init {
        setBackgroundResource(R.drawable.profile_bottom_sheet_background)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }

    /**
     * Loads the doctor's image cropped to a circle, with the placeholder drawable shown in the
     * avatar until it loads.
     */
    private fun setImage(doctor: Doctor?) {
        Glide.with(context).load(doctor?.image)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.profile_placeholder).into(binding.avatar)
    }

    private fun openSheet(
        doctors: ArrayList<Doctor>,
        articleType: String,
        pv: ProfileSelectionView,
        binding: ProfileCardBinding,
        it: View
    ) {
        val bottomSheet = ProfileSelectionBottomSheet()
        // The sheet gets the list and the article type only through these two argument keys.
        val bundle = Bundle().apply {
            putParcelableArrayList("doctors_list", doctors)
            putString("article_type", articleType)
        }
        bottomSheet.arguments = bundle
        bottomSheet.listener = (object : ProfileSelectionBottomSheet.DoctorSelectionListener {
            override fun onDoctorSelected(doctor: Doctor) {
                binding.nameText.text = doctor.name
                binding.detailText.text = doctor.profileDisplayName
                pv.setImage(doctor)
                pv.onProfileSelectionListener?.onDoctorSelected(doctor)
            }
        })
        // The view's context must be an AppCompatActivity; with any other context this cast throws
        // ClassCastException.
        bottomSheet.show((pv.context as AppCompatActivity).supportFragmentManager, "ProfileSelectionView")
    }

    companion object

    /**
     * If two doctors are marked selected, the first in list order is shown; if none is, both texts
     * are set to null and the avatar gets a null load.
     */
    fun bindDoctors(doctors: ArrayList<Doctor>, articleType: String) {
        // Shows the profile currently marked as selected, if any
        val doctor = doctors.firstOrNull { it.isSelected }
        binding.apply {
            setImage(doctor)
            nameText.setText(doctor?.name)
            detailText.setText(doctor?.profileDisplayName)
            val pv = this@ProfileSelectionView
            // Each call replaces the previous listener, so the sheet always opens with the list
            // from the latest bind.
            pv.setOnClickListener {
                openSheet(
                    doctors = doctors,
                    articleType = articleType,
                    pv = pv,
                    binding = this,
                    it = it
                )
            }
        }
    }
}
