/*
 * Launches the app with no signed-in session and checks that the splash screen comes first and
 * that onboarding is where it ends up.
 */
package com.calnovex.patient

import com.calnovex.patient.onboarding.OnBoardingActivity
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun launcherWithoutSessionEndsOnOnboarding() {
        val splash = AppDriver.launch()
        assertTrue(splash is SplashScreenActivity)
        // settle follows each activity the splash starts until the app is quiet.
        assertTrue(AppDriver.settle(splash) is OnBoardingActivity)
    }
}
