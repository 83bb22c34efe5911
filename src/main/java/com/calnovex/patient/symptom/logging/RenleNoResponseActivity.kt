/*
 * Shows a confirmation page after a symptom is logged. It displays the symptom's title and image
 * from the launch intent, a thank-you line with the logged time and date, and a button that closes
 * the page. Every call to finish copies the symptom data, time and event id from the launch intent
 * into an OK result for the caller. The flavor name and screen tracking come from services
 * injected by Koin.
 */
package com.calnovex.patient.symptom.logging

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.text.HtmlCompat
import app.res.ids2.BaseActivity
import calendar.WeekDates
import com.bumptech.glide.Glide
import com.calnovex.patient.models.response.SymptomContent
import app.binding2.ItemLoaderBinding
import extensions.setVisible
import extensions.vibrate
import flavor.FlavorConfig
import org.koin.android.ext.android.inject
import app.symptoms2.Colors
import app.symptoms2.Drawables
import app.symptoms2.Strings

class RenleNoResponseActivity : BaseActivity() {

    /**
     * Created on first access without synchronization, so it should only be read from the main
     * thread; onCreate reads it first.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemLoaderBinding.inflate(layoutInflater)
    }

    private val symptomData: com.calnovex.patient.models.response.SymptomContent? by lazy {
        intent.getParcelableExtra("key_symptom_data")
    }

    private val repository: FlavorConfig by inject()
    private val analytics: AnalyticsTracker by inject()

    override fun finish() {
        // Echoes the launch extras back to the caller: a missing time is sent back as -1, and
        // missing data or a missing event id as null.
        val intent = Intent().apply {
            putExtra(
                "key_symptom_data",
                this@RenleNoResponseActivity.intent.getParcelableExtra<Parcelable>("key_symptom_data")
            )
            putExtra(
                "key_symptom_time",
                this@RenleNoResponseActivity.intent.getLongExtra("key_symptom_time", -1L)
            )
            putExtra(
                "key_symptom_event_id",
                this@RenleNoResponseActivity.intent.getStringExtra("key_symptom_event_id")
            )
        }
        // Every exit path goes through finish, so this result replaces any result set earlier,
        // including the plain RESULT_OK set in onSubmitClick.
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.subtitleText.text = String.format(
            getString(Strings.renleNoResponse),
            getString(Strings.appName)
        )

        // Some app flavors hide the critical warning
        if (repository.getFlavorName() == "gerdhelp")
            binding.titleText.setVisible(false)

        val title = symptomData?.title

        statusBarColor = Colors.statusBar
        setupAppBar()
        setTitle(title)
        Glide.with(this)
            .load(symptomData?.image)
            .placeholder(Drawables.placeholder)
            .into(binding.iconImage)

        intent?.apply {

            // Uses the current time when no time was passed. The line gets the title, then a time
            // such as "3:05 PM", then a date such as "Tue, Mar 4", and the string's HTML markup is
            // applied in compact mode.
            val currentTime = getLongExtra("key_symptom_time", System.currentTimeMillis())
            val formatString: String = getString(Strings.thanksForLoggingSymptom1s)
            val message = String.format(
                formatString, title,
                WeekDates().formatMillis(currentTime, "h:mm a"),
                WeekDates().formatMillis(currentTime, "EEE, MMM d")
            )
            binding.footerText.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

        binding.loaderButton.setOnClickListener {
            onSubmitClick(it)
        }

        analytics.trackScreen("symptom/home/log/response")
    }

    private fun onSubmitClick(it: View) {
        binding.loaderButton.vibrate()
        setResult(Activity.RESULT_OK)
        finish()
    }

}
