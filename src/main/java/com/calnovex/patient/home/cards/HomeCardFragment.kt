/*
 * Base for home dashboard card fragments: each subclass supplies its view model as cardContent,
 * and once the activity is created the card registers it with the DashboardHomeViewModel shared
 * through the host activity.
 */
package com.calnovex.patient.home.cards

import analytics.AnalyticsTracker
import android.os.Bundle
import com.calnovex.core.base.BaseFragment
import app.di.DashboardHomeViewModel
import app.base.DashboardViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class HomeCardFragment(layout: Int = 0) : BaseFragment(layout) {
    private val cardViewModel: DashboardHomeViewModel by sharedViewModel()
    protected val analytics: AnalyticsTracker by inject()

    abstract val cardContent: DashboardViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        cardViewModel.registerCard(cardContent)
    }
}
