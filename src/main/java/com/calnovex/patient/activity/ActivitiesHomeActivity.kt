/*
 * Hosts the activities screen: it sets the activities layout, applies the activities toolbar,
 * title and status bar colours and an upper-cased title, then puts a new ActivitiesHomeFragment
 * into the fragment container.
 */
package com.calnovex.patient.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.res.ids2.BaseActivity
import viewbinding.FrameBinding
import java.util.Locale

class ActivitiesHomeActivity : BaseActivity() {

    private val binding: ViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        FrameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activities_home)
        setToolbarColorAttr(R.attr.activitiesToolbarColor)
        setTitleColorAttr(R.attr.activitiesTitleColor)
        setStatusBarColorRes(R.color.activities_status_bar)
        // Upper-casing uses the device default locale, so the title follows that locale's casing
        // rules.
        title = getString(R.string.activities).uppercase(Locale.getDefault())

        // Because replace runs on every onCreate, a recreated activity also gets a fresh fragment
        // in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, ActivitiesHomeFragment())
            .commit()
    }
}
