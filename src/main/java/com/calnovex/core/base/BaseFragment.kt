package com.calnovex.core.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class BaseFragment(
        @LayoutRes layout: Int = 0
) : Fragment(layout) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so fields survive rotation; subclasses
        // must not hold views or context past onDestroyView.
        retainInstance = true
        // Leaves a breadcrumb naming the concrete subclass, so crash reports show which screen was
        // created last.
        FirebaseCrashlytics.getInstance().log("OnCreate: ${this.javaClass.name}")
    }

    /** Told by a pager host when this page is shown or hidden. */
    open fun onVisibilityChanged(visible: Boolean) {
    }

}
