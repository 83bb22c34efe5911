package com.calnovex.core.utils.video

import android.content.Intent
import android.view.ViewGroup
import com.calnovex.patient.AppDriver
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The full-screen video builds a new player on each start and hands it the window, position and
 * play state that the previous one had at stop; an address that is not a URL builds no player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FullScreenVideoTest {
    /**
     * The address goes in under the key the activity reads. setup runs create, start and resume.
     */
    private fun open(address: String) = Robolectric.buildActivity(
        FullScreenVideoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity::class.java)
            .putExtra("video_uri_key", address)
    ).setup()

    private fun FullScreenVideoActivity.playerView() =
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as PlayerView

    @Test
    fun keepsPlaybackAcrossStopAndStart() {
        // The address contains a space.
        val controller = open(AppDriver.backend.url("/videos/morning stretch.mp4"))
        val first = controller.get().playerView().player
        // Moves to window 1 at 42 seconds; both values are checked after the restart.
        first.seekTo(1, 42_000)
        first.playWhenReady = false

        // A full stop and start makes the activity build a new player.
        controller.pause().stop().start().resume()
        val second = controller.get().playerView().player
        assertNotSame(first, second)
        assertEquals(1, second.currentWindowIndex)
        assertEquals(42_000L, second.currentPosition)
        assertFalse(second.playWhenReady)

        // An address that is not a URL leaves the view with no player.
        assertNull(open("not an address").get().playerView().player)
    }
}
