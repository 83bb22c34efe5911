/*
 * Hosts the signature screen. onCreate sets the inflated SignatureBinding layout as the content
 * and styles the toolbar, and going back plays the AnimationRes back transition.
 */
package com.calnovex.questionnaire.core.questions

import android.os.Build
import android.os.Bundle
import app.res.ids2.BaseActivity
import binding.SignatureBinding
import questionnaire.mapper.AnimationRes
import questionnaire.mapper.ColorRes
import questionnaire.mapper.DrawableRes
import questionnaire.mapper.StringRes

class SignatureActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { SignatureBinding.inflate(layoutInflater) }

    private fun setupToolbar(title: String) {
        setToolbarColor(android.R.color.white)
        setNavigationIcon(DrawableRes.navigationIcon)
        setToolbarTitleColor(android.R.color.black)
        setTitle(title)
        // Guarded to API 23 and up. Setting systemUiVisibility to 0 clears every system UI flag on
        // the decor view, such as a light status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBarColor(ColorRes.primary)
            window?.decorView?.apply {
             systemUiVisibility = 0
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so this back transition replaces the default one for the finishing
        // activity.
        overridePendingTransition(AnimationRes.backEnter, AnimationRes.backExit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(getString(StringRes.signature))
    }
}
