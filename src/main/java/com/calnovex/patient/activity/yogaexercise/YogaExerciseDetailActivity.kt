/*
 * Shows the detail screen for one yoga or generic activity, which can arrive as a parcelable
 * extra, as an id extra, or as a deep link path. onCreate picks the source. A parcelable is shown
 * at once, while an id or a link starts a view-model load whose result comes back through the
 * observed activity value into onActivityLoaded. That callback either renders the activity or,
 * when nothing is found, chooses a fallback. The fromDeepLink flag is written in onCreate before
 * any load starts, and the callback reads it to pick between those fallbacks.
 */
package com.calnovex.patient.activity.yogaexercise

import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsTracker
import app.res.ids2.BaseActivity
import com.calnovex.patient.models.activities.ActivityKind
import com.calnovex.patient.models.activities.GenericActivity
import com.calnovex.patient.models.message.MessageContentType
import customtab.CustomTabLauncher
import extensions.loadImage
import extensions.setVisible
import app.compliance.ComplianceStatus as ImageCacheHolder
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.storage.UserPreferences
import viewbinding.ScrollDetailBinding
import java.util.Locale

class YogaExerciseDetailActivity : BaseActivity() {

    private var fromDeepLink = false

    private val viewModel by viewModel<YogaExerciseViewModel>()
    private val sessionStore by inject<UserPreferences>()
    private val analytics by inject<AnalyticsTracker>()
    private val deepLinkHandler by inject<CustomTabLauncher>()

    /**
     * Created on first access, which is setContentView in onCreate; NONE skips locking, so the
     * binding should only be touched from the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ScrollDetailBinding.inflate(layoutInflater) }

    private fun showActivity(activity: GenericActivity) {
        // In the deep-link path the loading indicator shown in onCreate is hidden only when this
        // image load reports back.
        binding.statusImage.loadImage(activity.image, R.drawable.yoga_exercise, true, ImageCacheHolder.getInstance()) { hideLoading() }
        binding.valueText.text = activity.title
        binding.titleText.text = activity.description
        // A null or empty length hides the duration row; otherwise a length such as "15" is
        // inserted into the s_min format string.
        if (activity.length.isNullOrEmpty()) {
            binding.dateText.setVisible(false)
        } else {
            binding.dateText.setVisible(true)
            binding.dateText.text = getString(R.string.s_min).format(activity.length)
        }

        activity.intensity?.let { binding.arrowImage.setImageResource(it.drawableRes) }
        activity.intensity?.let { binding.labelText.setText(it.value) }
        activity.position?.let { binding.avatarImage.setImageResource(it.drawableRes) }
        activity.position?.let { binding.priceText.setText(it.value) }
        activity.location?.let {
            binding.iconImage.setImageResource(it.drawableRes)
            binding.subtitleText.setText(it.value)
        }

        // The localized type name feeds both the toolbar title and, lowercased, the play event, so
        // a name "Yoga" yields the event "yoga_play".
        val activityTypeString = getString(activity.type.activityName)
        setTitle(getString(R.string.s_session).format(activityTypeString))

        binding.contentFrame.setOnClickListener { onPlayClicked(activity, activityTypeString) }

        analytics.trackScreen("activity/home/${getString(activity.type.activityName)}/detail")
    }

    private fun onPlayClicked(activity: GenericActivity, activityTypeString: String) {
        activity.video?.let { Navigator.openFullscreenVideo(this, it) }

        // A play is recorded only when a user id is stored, but the analytics event below is sent
        // either way.
        sessionStore.userId?.let { userId -> viewModel.recordPlay(userId, activity.id, getString(activity.type.activityName).lowercase(Locale.getDefault())) }
        analytics.trackEvent("${activityTypeString.lowercase(Locale.getDefault())}_play")
    }

    private fun parseDeepLinkArgs(): Pair<String?, String?> {
        // The deep link path is expected as "/[activity-type]/[activity-id]"
        val segments = intent?.data?.pathSegments ?: ArrayList()
        // A path "/yoga/42" gives ("yoga", "42"); with fewer than two segments both values are
        // null, which onCreate treats as a non-link launch.
        return if (segments.size > 1) segments[0] to segments[1] else null to null
    }

    private fun exitToHome() {
        Navigator.openHome(this)
        finish()
    }

    override fun onBackPressed() {
        // When this screen is the task root, as after a link launch, back goes to home instead of
        // leaving the app.
        if (isTaskRoot) {
            exitToHome()
        } else {
            super.onBackPressed()
        }
    }

    private fun onActivityLoaded(activity: GenericActivity?) = when {
        activity != null -> showActivity(activity)
        // A link whose activity is missing returns to home and then opens the link URL in a custom
        // tab.
        fromDeepLink -> {
            exitToHome()
            deepLinkHandler.openUrl(this, intent.data.toString())
        }
        else ->
            // Activity not found, open the activity list instead
            finish().also {
                startActivity(Intent(this, YogaExerciseActivity::class.java).apply {
                    // The non-null assertion requires a yoga_activity_type extra naming an
                    // ActivityKind constant, otherwise this throws; the list screen receives the
                    // constant's ordinal.
                    val value = intent.getStringExtra("yoga_activity_type")!!
                    putExtra("pref_key_activity_type", ActivityKind.valueOf(value).ordinal)
                })
            }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        setupViews()
        setupToolbar()

        val (activityType, activityId) = parseDeepLinkArgs()
        when {
            activityType.isNullOrBlank() -> {
                fromDeepLink = false
                intent.getParcelableExtra<GenericActivity>("yoga_activity_key")?.let { activity ->
                    binding.statusImage.transitionName = intent.getStringExtra("shared_element_name_key")
                    showActivity(activity)
                }
                    ?: intent.getStringExtra("yoga_activity_id")?.let(fun(activityId: String) {
                        // Here the same extra must name a MessageContentType constant. YOGA
                        // selects the yoga loader, and any other constant selects the generic one.
                        val value = intent.getStringExtra("yoga_activity_type")!!
                        if (MessageContentType.valueOf(value) == MessageContentType.YOGA) {
                            sessionStore.userId?.let { userId -> viewModel.loadYogaActivity(userId, activityId) }
                        } else {
                            sessionStore.userId?.let { userId -> viewModel.loadGenericActivity(userId, activityId) }
                        }
                    })
            }
            else -> {
                // Deep links need a logged-in session; otherwise onboarding opens and this screen
                // closes.
                if (!sessionStore.isLoggedIn) {
                    Navigator.openOnboarding(this)
                    finish()
                } else {
                    showLoading()
                    fromDeepLink = true
                    // Load the activity according to the activity type in the link
                    sessionStore.userId?.let { userId ->
                        if (activityType!!.contentEquals("yoga")) {
                            activityId?.let { viewModel.loadYogaActivity(userId, it) }
                        } else {
                            activityId?.let { viewModel.loadGenericActivity(userId, it) }
                        }
                    }
                }
            }
        }

        // Registered after every branch, so both the id loads and the link loads report here; the
        // parcelable branch displays directly and does not depend on this.
        viewModel.activity.observe(this, ::onActivityLoaded)
    }
}
