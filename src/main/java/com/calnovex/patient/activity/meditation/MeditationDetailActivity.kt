/*
 * Shows one meditation session's details and plays its audio with an ExoPlayer. The session comes
 * from a GenericActivity passed in the intent, or is fetched by id through meditationViewModel.
 * That id comes from the second path segment of the intent's URI or from an id extra. Either way
 * activityLiveData feeds bindActivity, which fills the views and sets audioUrl. Lifecycle
 * callbacks then rebuild the player from audioUrl and tear it down again. Between those steps the
 * window index, millisecond offset and play flag are kept in playbackViewModel so playMedia can
 * restore them.
 */
package com.calnovex.patient.activity.meditation

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.WindowManager
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import analytics.AnalyticsTracker
import app.res.ids2.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.calnovex.patient.models.activities.GenericActivity
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import customtab.CustomTabLauncher
import extensions.setVisible
import flavor.FlavorConfig
import logging.logError
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.activity.list.PlaybackViewModel
import res.R
import app.storage.UserPreferences
import viewbinding.PlayerScrollBinding
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.Locale

class MeditationDetailActivity : BaseActivity() {

    /**
     * Intent extra keys read in onCreate: a full GenericActivity, an id to fetch, or the
     * transition name for the thumbnail.
     */
    companion object {
        private const val PARAM_MEDITATION_ID = "meditation_id_key"
        private const val PARAM_MEDITATION_ACTIVITY = "meditation_key"
        private const val PARAM_MEDITATION_ELEMENT_NAME = "shared_element_name_key"
    }

    private val playbackViewModel: PlaybackViewModel by viewModel()
    private val meditationViewModel: MeditationViewModel by viewModel()
    private val userPreferences: UserPreferences by inject()
    private val customTabLauncher: CustomTabLauncher by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val flavorConfig: FlavorConfig by inject()

    private val binding by lazy(LazyThreadSafetyMode.NONE) { PlayerScrollBinding.inflate(layoutInflater) }

    /**
     * Non-null only between playMedia and savePlayerState; bindActivity treats null as "no player
     * yet" and starts one.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Set by bindActivity after re-encoding; until then the start and resume callbacks skip
     * playback.
     */
    private var audioUrl: String? = null
    /**
     * True when the id came from the intent's URI; decides what the observer does when the fetch
     * yields null.
     */
    private var isDeepLink = false

    private fun createPlayer(): SimpleExoPlayer =
            ExoPlayerFactory.newSimpleInstance(this, DefaultRenderersFactory(this), DefaultTrackSelector(), DefaultLoadControl())

    private fun openHomeAndFinish() {
        Navigator.openMeditationHome(this)
        finish()
    }

    /**
     * Any existing player is released before a new one is made, so two never hold the audio at
     * once. prepare is called without resetting position or state, then seekTo restores the saved
     * window and offset. playWhenReady is not set here, so a new player stays paused until the
     * content click listener applies the saved flag.
     */
    private fun playMedia(uri: Uri) {
        val mediaSource = buildMediaSource(uri)
        exoPlayer?.release()
        exoPlayer = createPlayer()
        exoPlayer?.prepare(mediaSource, false, false)
        exoPlayer?.seekTo(playbackViewModel.position, playbackViewModel.timestamp)
        binding.player.player = exoPlayer
    }

    private fun bindActivity(activity: GenericActivity) {
        try {
            with(binding) {
                descText.text = activity.description
                titleText.text = activity.title

                // A null length hides the duration; otherwise the value fills the s_min format
                // string.
                activity.length?.run {
                    durationText.setVisible(true)
                    durationText.text = getString(R.string.s_min).format(this)
                } ?: run {
                    durationText.setVisible(false)
                }

                thumbImage.transitionName = activity.id

                // The placeholder covers loading, load errors and a null image. On success the
                // same bitmap becomes both the thumbnail and the player's default artwork.
                Glide.with(this@MeditationDetailActivity)
                        .asBitmap()
                        .load(activity.image)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .fallback(R.drawable.placeholder)
                        .dontAnimate()
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                updateProgress()
                                thumbImage.setImageBitmap(resource)
                                player.defaultArtwork =
                                    BitmapDrawable(this@MeditationDetailActivity.resources, resource)
                            }
                        })

                title = getString(R.string.s_session).format(getString(activity.type.activityName))
                // Re-encodes the audio address. URL throws MalformedURLException for an unknown
                // protocol. The multi-argument URI constructor quotes illegal characters, so a
                // path "/a b.mp3" becomes "/a%20b.mp3". On either exception the catch runs: the
                // texts and image set above remain, but audioUrl is unchanged and no click
                // listener is attached.
                val absoluteUrl = with(URL(activity.audio)) {
                    URI(protocol, userInfo, host, port, path, query, ref).toURL().toString()
                }
                audioUrl = absoluteUrl

                // Only a bind with no live player creates one. A later bind while a player exists
                // stores the new URL without restarting playback.
                if (exoPlayer == null && absoluteUrl.isNotEmpty()) {
                    playMedia(absoluteUrl.toUri())
                }

                // Reveals the player and applies the saved play flag and position. The mindfulness
                // log is sent only when a user id exists, using the type name lowercased in the
                // default locale. The analytics event is tracked either way.
                contentLayout.setOnClickListener {
                    iconImage.setVisible(false)
                    player.setVisible(true)
                    exoPlayer?.playWhenReady = playbackViewModel.isEnabled
                    exoPlayer?.seekTo(playbackViewModel.position, playbackViewModel.timestamp)
                    userPreferences.userId?.run {
                        meditationViewModel.logMindfulnessActivity(this, activity.id, getString(activity.type.activityName).lowercase(Locale.getDefault()))
                    }
                    analyticsTracker.trackEvent("mindfulness_play")
                }
            }
        } catch (ex: MalformedURLException) {
            updateProgress()
            ex.logError()
        } catch (ex: URISyntaxException) {
            updateProgress()
            ex.logError()
        }
    }

    /**
     * Saves offset, window index and play flag before releasing, so the next playMedia resumes
     * from there. With no player it does nothing, so a second call changes no saved state.
     */
    private fun savePlayerState() {
        exoPlayer?.also {
            playbackViewModel.timestamp = it.currentPosition
            playbackViewModel.position = it.currentWindowIndex
            playbackViewModel.isEnabled = it.playWhenReady
            it.release()
            exoPlayer = null
        }
    }

    /**
     * Builds a single-file source over HTTP; the application id is passed as the user-agent
     * string.
     */
    private fun buildMediaSource(uri: Uri): MediaSource =
            ProgressiveMediaSource.Factory(DefaultHttpDataSourceFactory(flavorConfig.applicationId))
                    .createMediaSource(uri)

    /**
     * For a URI path "/x/42" the segments are [x, 42], so this returns "42". A single segment or
     * no data gives null.
     */
    private fun getMeditationIdFromUri(): String? = intent?.data?.pathSegments?.let { pathSegments ->
        if (pathSegments.size > 1) {
            pathSegments[1]
        } else {
            null
        }
    }

    /**
     * When this activity is the root of its task, back opens meditation home rather than simply
     * closing.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            openHomeAndFinish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Set up transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The shared-element transition is applied only on N and newer.
            val transition = TransitionInflater.from(this)
                .inflateTransition(R.transition.shared_element_transition)
            window.sharedElementEnterTransition = transition
        }

        setupViews()
        setupListeners()
        // Keeps the screen on while this activity is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // A URI id takes precedence over the intent extras.
        val activityId = getMeditationIdFromUri()
        if (activityId != null) {
            updateProgress()
            // Logged-out users go to onboarding. If logged in but userId is null, nothing is
            // fetched and isDeepLink stays false.
            if (!userPreferences.isLoggedIn) {
                Navigator.openOnboarding(this)
                finish()
            } else {
                userPreferences.userId?.let {
                    isDeepLink = true
                    meditationViewModel.getMindfulnessById(it, activityId)
                }
            }
        } else {
            isDeepLink = false
            // Uses the passed GenericActivity directly when present; otherwise fetches by the id
            // extra, which also needs a user id.
            val meditation = intent.getParcelableExtra<GenericActivity>(PARAM_MEDITATION_ACTIVITY)
            binding.thumbImage.transitionName = intent.getStringExtra(PARAM_MEDITATION_ELEMENT_NAME)

            meditation?.let {
                bindActivity(it)
            } ?: run {
                intent.getStringExtra(PARAM_MEDITATION_ID)?.let { activityId ->
                    userPreferences.userId?.let { userId ->
                        meditationViewModel.getMindfulnessById(userId, activityId)
                    }
                }
            }
        }

        // Every fetch result arrives here. A null result from a deep link goes home and opens the
        // link's URL in a custom tab; any other null just finishes and starts
        // MeditationHomeActivity.
        meditationViewModel.activityLiveData.observe(this, Observer { activity ->
            if (activity != null) {
                bindActivity(activity)
            } else if (isDeepLink) {
                openHomeAndFinish()
                customTabLauncher.openUrl(this, intent.data.toString())
            } else {
                finish()
                startActivity(Intent(this, MeditationHomeActivity::class.java))
            }
        })
        analyticsTracker.trackScreen("activity/home/mindfulness/detail")
    }

    override fun onPause() {
        super.onPause()
        // On M and older the player is released in onPause and rebuilt in onResume. Newer versions
        // use onStop and onStart instead. Each version range thus has exactly one create and
        // release pair.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            savePlayerState()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (!audioUrl.isNullOrEmpty()) {
                playMedia(audioUrl!!.toUri())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Above M the player is rebuilt here, matching the release in onStop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (!audioUrl.isNullOrEmpty()) {
                playMedia(audioUrl!!.toUri())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            savePlayerState()
        }
    }
}
