/*
 * Shows a prompt asking the user to update the app, with body and title text taken from optional
 * intent extras or default string resources. Tapping the image or the button opens the store
 * through openUpdateStore, closes this screen and records its own analytics event, and the screen
 * view is tracked in every onCreate.
 */
package com.calnovex.patient.home

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnovex.patient.home.databinding.UpdatePromptBinding
import extensions.openUpdateStore
import org.koin.android.ext.android.inject

class UpdatePromptActivity : AppCompatActivity() {
    lateinit var binding: UpdatePromptBinding
    val analytics: AnalyticsTracker by inject()

    companion object {
        // Callers must put String extras under these keys; a missing key or a non-String value
        // makes the default resource text appear.
        private const val INFO_TEXT_KEY = "info_text_key"
        private const val INFO_TITLE_KEY = "info_title_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UpdatePromptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val infoText = intent.extras?.getString(INFO_TEXT_KEY)
        binding.infoText.text = infoText
            ?: infoText ?: getString(R.string.default_info_text)

        val infoTitle = intent.extras?.getString(INFO_TITLE_KEY)
        binding.titleText.text = infoTitle ?: getString(R.string.default_title)

        binding.updateImage.setOnClickListener {
            openUpdateStore()
            finish()
            analytics.track("update_app_img")
        }

        binding.updateButton.setOnClickListener {
            openUpdateStore()
            finish()
            analytics.track("update_app_btn")
        }

        analytics.trackScreen("home/update")
    }
}
