package com.calnovex.patient.vitals.logging

import android.os.Bundle
import androidx.core.os.bundleOf
import app.res.LayoutIds
import app.res.ViewIds
import app.res.ids2.BaseActivity
import app.vitals.history.ContentModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import vitals.VitalViewModel

/**
 * Host of a vital's logging form (placed by the subclass in fragmentContainer); once the vital is
 * saved, the form gives way to the result screen with the reading and the server's protocol.
 */
open class BaseLogVitalActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_log_vital)
        setupToolbar()
    }

    /** Shows [vital] as [value] [unit] with [image], and a second reading when given. */
    fun showResponseFrag(
        vital: ContentModel,
        value: String,
        unit: String,
        image: Int,
        value2: String? = null,
        unit2: String? = null
    ) {
        val fragment = LogVitalResponseFragment()
        // Without a second reading its two keys still go in, holding null.
        fragment.arguments = bundleOf(
            "bundle_image_key" to image,
            "bundle_reading_key" to value,
            "bundle_unit_key" to unit,
            "bundle_reading2_key" to value2,
            "bundle_unit2_key" to unit2
        )
        // commitNow attaches the fragment at once, because a view model can only be got from an
        // attached fragment.
        supportFragmentManager.beginTransaction().replace(ViewIds.fragmentContainer, fragment).commitNow()
        fragment.getViewModel<VitalViewModel>().showResult(vital)
    }

    /**
     * The form for one reading, with no second value or unit.
     */
    fun showResult(vital: ContentModel, value: String, unit: String, image: Int) =
        showResponseFrag(vital, value, unit, image)
}
