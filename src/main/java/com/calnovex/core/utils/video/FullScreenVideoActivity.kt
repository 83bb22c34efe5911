/*
 * Plays a network video full screen with ExoPlayer, taking the URL from the launching intent.
 * onCreate normalizes the URL. The player is built in onStart on API levels above M and in
 * onResume on M and below. It is released in the matching onStop or onPause, so it exists only
 * between those paired callbacks. Before release, the position, window index and play-when-ready
 * flag are copied into a ViewModel. preparePlayer reads them back, so playback resumes where it
 * stopped across recreation such as rotation.
 */
package com.calnovex.core.utils.video

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.ComponentActivityAlias
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import logging.error
import app.player.binding.PlayerBinding
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

class FullScreenVideoActivity : ComponentActivityAlias() {

    private var player: SimpleExoPlayer? = null
    private val viewModel: PlaybackViewModel by lazy {
        ViewModelProvider(this).get(PlaybackViewModel::class.java)
    }
    private var videoUri: String? = null
    private lateinit var binding: PlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A missing extra leaves videoUri null, and then onStart and onResume never create a
        // player.
        videoUri = intent.getStringExtra("video_uri_key")
        videoUri?.let {
            try {
                // Rebuilding through URI escapes characters that are not allowed in a URL
                val url = URL(it)
                // The multi-argument URI constructor quotes illegal characters, for example path
                // "/a b.mp4" becomes "/a%20b.mp4". A missing port stays -1 and is left out again.
                // On either exception, videoUri is nulled and nothing plays.
                videoUri = URI(url.protocol, url.userInfo, url.host, url.port, url.path, url.query, url.ref).toURL().toString()
                player?.playWhenReady = viewModel.playWhenReady
                player?.seekTo(viewModel.windowIndex, viewModel.position)
            } catch (exception: MalformedURLException) {
                videoUri = null
                exception.error()
            } catch (exception: URISyntaxException) {
                videoUri = null
                exception.error()
            }
        }
    }

    private fun createMediaSource(uri: Uri): MediaSource {
        // The data source is HTTP only, so the URI must be a network URL, and "mediaclient" is
        // sent as the user agent. A progressive source handles a single media file, not an
        // adaptive manifest.
        val mediaDataSourceFactory = DefaultHttpDataSourceFactory("mediaclient")
        return ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri)
    }

    private fun createPlayer(): SimpleExoPlayer {
        val renderersFactory = DefaultRenderersFactory(this)
        val trackSelector = DefaultTrackSelector()
        val loadControl = DefaultLoadControl()
        return ExoPlayerFactory.newSimpleInstance(this, renderersFactory, trackSelector, loadControl)
    }

    private fun preparePlayer(uri: Uri) {
        val mediaSource = createMediaSource(uri)
        player = createPlayer()
        player?.let {
            // Both false flags keep the position and state; the explicit seek that follows
            // restores the saved values, which are 0, 0 on the first run.
            it.prepare(mediaSource, false, false)
            it.seekTo(viewModel.windowIndex, viewModel.position)
            it.playWhenReady = viewModel.playWhenReady
            // Attaching the player lets the view render its video and show the playback controls.
            binding.playerView.player = player
        }
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        @Suppress("DEPRECATION")
        binding.playerView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    private fun savePlaybackState() {
        player?.let {
            viewModel.position = it.currentPosition
            viewModel.windowIndex = it.currentWindowIndex
            viewModel.playWhenReady = it.playWhenReady
            // Release frees the codecs. The field still holds the released instance until the next
            // preparePlayer replaces it.
            it.release()
        }
    }

    override fun onStart() {
        super.onStart()
        videoUri?.let {
            val uri = Uri.parse(it)
            // Above M, the activity can be visible but paused in multi-window mode. Creating the
            // player here and releasing it in onStop keeps video running while visible.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                preparePlayer(uri)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Immersive flags are applied on every resume, so the bars are hidden again after the user
        // returns to the screen.
        hideSystemUi()
        videoUri?.let {
            val uri = Uri.parse(it)
            // On M and below, the player lives from onResume to onPause, paired with the check in
            // onPause.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                preparePlayer(uri)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            savePlaybackState()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            savePlaybackState()
        }
    }

    /**
     * Survives configuration changes with the activity. The defaults start at window 0, position
     * 0, playing as soon as ready.
     */
    class PlaybackViewModel : ViewModel() {
        var position: Long = 0
        var windowIndex = 0
        var playWhenReady = true
    }
}
