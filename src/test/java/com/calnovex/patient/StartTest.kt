package com.calnovex.patient

import com.calnovex.patient.onboarding.OnBoardingActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherWithoutSessionEndsOnOnboarding() {
        val splash = AppDriver.launch()
        assertTrue(splash is SplashScreenActivity)
        assertTrue(AppDriver.settle(splash) is OnBoardingActivity)
    }
}
