package com.calnovex.patient

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the app from its launcher against the backend stand-in,
 * writes what the screen shows to target/start.png and prints its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @After
    fun stop() = stopKoin()

    @Test
    fun start() {
        val activity = AppDriver.settle(AppDriver.launch())
        val root = activity.window.decorView
        // createBitmap throws on a zero width or height, which a view that was never laid out has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.name} (target/start.png)")
        AppDriver.visibleTexts(activity).forEach { println("  $it") }
    }
}
