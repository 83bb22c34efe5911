/*
 * Collects a support question and sends it with device details through the activity-scoped view
 * model. The click handler checks for a user and a non-blank question, and meta gathers the
 * details at send time.
 */
package com.calnovex.patient.support

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.storage.UserPreferences
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.request.SupportMeta
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import support.SupportViewModel

/**
 * The support form (the graph's titleDestination): the patient writes a question and sends it
 * with the device's details; the host moves on to the thank-you screen once it is sent.
 */
class SupportFormFragment : BaseFragment(R.layout.fragment_support_form) {
    /**
     * Scoped to the host activity, so the activity and this fragment share one instance.
     */
    private val supportViewModel: SupportViewModel by activityViewModel()
    private val session: UserPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val question = view.findViewById<EditText>(R.id.supportQuestion)
        view.findViewById<Button>(R.id.supportSend).setOnClickListener {
            val userId = session.userId ?: return@setOnClickListener
            // A question made only of spaces is ignored, as is any tap without a stored user ID.
            if (question.text.isNotBlank()) supportViewModel.sendSupport(userId, question.text.toString(), meta())
        }
    }

    /**
     * Built fresh for each send. resolution is width by height in pixels, for example 1080x2340,
     * and profile is null when the host intent lacks profile_id_key.
     */
    private fun meta(): SupportMeta {
        val metrics = resources.displayMetrics
        val ctx = requireContext()
        return SupportMeta(
            model = Build.MODEL,
            platformVersion = Build.VERSION.RELEASE,
            resolution = "${metrics.widthPixels}x${metrics.heightPixels}",
            profile = activity?.intent?.getStringExtra("profile_id_key"),
            appVersion = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName,
            manufacturer = Build.MANUFACTURER
        )
    }
}
