package com.calnovex.questionnaire.core

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the welcome screen. The actions that lead back to it from a survey pass
 * shouldBlockBack; the list and thank-you actions pass none, so back works as usual there.
 */
class WelcomeSurveyViewModel(private val shouldBlockBack: Boolean = false) : NavArgs {
    fun shouldShowWelcome(): Boolean = shouldBlockBack

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeSurveyViewModel {
            // The bundle's class loader is set before reading, as in generated navigation args.
            bundle.classLoader = WelcomeSurveyViewModel::class.java.classLoader
            // A missing key reads as false.
            return WelcomeSurveyViewModel(bundle.getBoolean("shouldBlockBack", false))
        }
    }
}
