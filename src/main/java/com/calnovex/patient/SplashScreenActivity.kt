/*
 * Shows a splash animation under a white, light status bar. When the animation ends, it opens
 * onboarding if no access token is stored and home otherwise, then finishes itself with a
 * fade-out.
 */
package com.calnovex.patient

import android.animation.Animator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.storage.UserPreferences
import com.calnovex.patient.databinding.ActivitySplashBinding
import com.calnovex.patient.home.HomeActivity
import com.calnovex.patient.onboarding.OnBoardingActivity
import org.koin.android.ext.android.get

class SplashScreenActivity : AppCompatActivity() {
  private lateinit var binding: ActivitySplashBinding
  private val preferenceStore: UserPreferences by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED
  ) { get() }
  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme is set before super.onCreate so it is applied when the window is created.
    setTheme(R.style.SplashThemeNoBg)
    super.onCreate(savedInstanceState)
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)

    // Status bar color and the light-status-bar flag need API 23; the flag is OR-ed into the
    // existing flags so the layout flags set above are kept.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      window?.statusBarColor = getColor(R.color.white)
      window?.decorView?.systemUiVisibility =
        window?.decorView?.systemUiVisibility?.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) ?: 0
    }
    binding = ActivitySplashBinding.inflate(layoutInflater)
    val view: View = binding.root
    setContentView(view)
    // Navigation happens only in onAnimationEnd; the start, cancel and repeat callbacks do
    // nothing.
    binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(p0: Animator?) {
      }

      override fun onAnimationEnd(p0: Animator?) {
        // A null or blank token counts as signed out, e.g. "" or "  " both lead to
        // OnBoardingActivity.
        val intent = if (preferenceStore.accessToken.isNullOrBlank()) {
          Intent(this@SplashScreenActivity, OnBoardingActivity::class.java)
        } else {
          Intent(this@SplashScreenActivity, HomeActivity::class.java)
        }
        startActivity(intent)
        // finish removes the splash from the back stack; the transition override then uses no
        // enter animation (0) and a 400 fade-out on exit.
        finish()
        overridePendingTransition(0, R.anim.fade_out_400)
      }

      override fun onAnimationCancel(p0: Animator?) {
      }

      override fun onAnimationRepeat(p0: Animator?) {
      }

    })
  }


}
