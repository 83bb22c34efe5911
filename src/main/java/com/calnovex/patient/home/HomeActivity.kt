package com.calnovex.patient.home

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.HomeMenuBuilder
import app.di.DashboardHomeViewModel
import app.di.DashboardState
import app.di.IdleState
import app.di.LoadingState
import app.di.NavDrawerActivity
import app.navigation.Navigator
import app.storage.ApplicationPreferences
import app.storage.UserPreferences
import app.setup.ConfigureFeatureStore
import com.calnovex.core.models.UpdatePriority
import com.calnovex.patient.home.cards.activities.ActivityHomeCardFragment
import com.calnovex.patient.home.cards.appointment.AppointmentHomeCardFragment
import com.calnovex.patient.home.cards.ixdanex.IxdaNexHomeCardFragment
import com.calnovex.patient.home.cards.learn.LearnCardHomeFragment
import com.calnovex.patient.home.cards.lifestyle.LifestyleCardHomeFragment
import com.calnovex.patient.home.cards.medication.MedicationHomeCardFragment
import com.calnovex.patient.home.cards.message.MessageHomeCardFragment
import com.calnovex.patient.home.cards.questionnaire.QnnaireHomeCardFragment
import com.calnovex.patient.home.cards.quickaction.QuickActionCardHomeFragment
import com.calnovex.patient.home.cards.symptoms.SymptomsCardHomeFragment
import com.calnovex.patient.home.cards.update.UpdateHomeCardFragment
import com.calnovex.patient.home.cards.vitals.VitalsCardHomeFragment
import com.calnovex.patient.models.TrackerCategory
import com.calnovex.patient.models.response.HomeDashboard
import com.google.android.material.navigation.NavigationView
import extensions.getVersionName
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main screen after sign-in: the drawer with the tracker menu, and one card per entry of the
 * dashboard the server sends, in its order. A forced update opens the update prompt; an update
 * meant for home shows the update card until its version is dismissed.
 */
class HomeActivity : NavDrawerActivity() {
    val viewModel: DashboardHomeViewModel by viewModel()
    private val navigator: Navigator by inject()
    private val menuBuilder: HomeMenuBuilder by inject()
    private val userPreferences: UserPreferences by inject()
    private val appPreferences: ApplicationPreferences by inject()
    private val featureStore: ConfigureFeatureStore by inject()
    private var menuBuilt = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        viewModel.dashboardState.observe(this, ::onDashboardState)
        val appVersion = getVersionName()
        // A missing device id is sent as an empty string.
        viewModel.loadDashboardData(appPreferences.deviceId.orEmpty(), appVersion)
        // Content refreshes only for a signed-in user.
        userPreferences.userId?.let { viewModel.refreshContent(it) }
        // The camera and microphone flow asked for again (flagged at log out), back to home after it.
        viewModel.contentEvent.observe(this) { if (it.showPermissionFlow) navigator.openVideoCallPermission(this, it.name, it.image.orEmpty(), "", false) }
        viewModel.registerDeviceToken(appVersion)
    }

    /** Back on home from a screen it opened: the cards get the dashboard again, with what was logged there. */
    override fun onRestart() {
        super.onRestart()
        // This is not called on first creation; onCreate has already loaded the dashboard by then.
        viewModel.loadDashboardData(appPreferences.deviceId.orEmpty(), getVersionName())
    }

    private fun onDashboardState(state: DashboardState) {
        // Every state other than loading hides the spinner, failures included.
        if (state is LoadingState) showLoading() else hideLoading()
        val dashboard = state.dashboard
        // Only an idle state carrying a dashboard goes further.
        if (state !is IdleState || dashboard == null) return
        // The screens that read their features (reach out's categories) find them in the store.
        featureStore.saveDashboardLayout(dashboard)
        if (state.updatePriority == UpdatePriority.FORCED) {
            startActivity(
                Intent(this, UpdatePromptActivity::class.java)
                    .putExtra("info_text_key", state.updateInfo)
                    .putExtra("info_title_key", state.titleInfo)
            )
            // The update is required: home closes, so Back from the prompt leaves the app.
            return finish()
        }
        // The menu is built once per activity instance, so reloading the dashboard does not add
        // its items again.
        if (!menuBuilt) buildMenu(dashboard)
        // The cards are placed once; after a recreation the fragment manager has them back.
        if (supportFragmentManager.fragments.isNotEmpty()) return
        // Dismissing an update hides the card only while the app's version name stays the one
        // dismissed.
        val homeUpdate = state.updatePriority == UpdatePriority.HOME &&
            userPreferences.dismissedUpdateVersion != getVersionName()
        // The update card comes first, then the dashboard's order. Entries with no card are
        // dropped.
        val cards = (if (homeUpdate) listOf(UpdateHomeCardFragment()) else emptyList()) +
            dashboard.dashboard.mapNotNull { cardFor(it.id) }
        val slots = findViewById<ViewGroup>(R.id.homeCardContainer)
        val transaction = supportFragmentManager.beginTransaction()
        // Each card goes into the next slot child, so slots need ids. Cards beyond the slot count
        // are not shown: for example, 10 cards and 8 slots leave out the last 2.
        cards.take(slots.childCount).forEachIndexed { i, card -> transaction.add(slots.getChildAt(i).id, card) }
        transaction.commit()
    }

    /** The card shown for a dashboard entry; the checklist entry has no card. */
    private fun cardFor(category: TrackerCategory?): Fragment? = when (category) {
        TrackerCategory.QUICK_ACTION -> QuickActionCardHomeFragment()
        TrackerCategory.VITAL -> VitalsCardHomeFragment()
        TrackerCategory.SYMPTOM -> SymptomsCardHomeFragment()
        TrackerCategory.ACTIVITY -> ActivityHomeCardFragment()
        TrackerCategory.LEARN -> LearnCardHomeFragment()
        TrackerCategory.LIFESTYLE -> LifestyleCardHomeFragment()
        TrackerCategory.MESSAGE -> MessageHomeCardFragment()
        TrackerCategory.MEDICATION -> MedicationHomeCardFragment()
        TrackerCategory.QUESTIONNAIRE -> QnnaireHomeCardFragment()
        TrackerCategory.APPOINTMENT -> AppointmentHomeCardFragment()
        TrackerCategory.UPDATE -> UpdateHomeCardFragment()
        TrackerCategory.CARE -> IxdaNexHomeCardFragment()
        else -> null
    }

    private fun buildMenu(dashboard: HomeDashboard) {
        val menu = findViewById<NavigationView>(R.id.nav_view).menu
        menuBuilder.addMenuList(menu, dashboard.layout.menu, this)
        menuBuilder.addTitledItem(menu, this, dashboard.profile.title)
        menuBuilt = true
    }

    /** The tracker items of the menu open their screens; the drawer's own items go to the base. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_action_activity -> navigator.openActivityHome(this)
            R.id.menu_action_appointment -> navigator.openAppointmentHome(this, null)
            R.id.menu_action_checklist -> navigator.openChecklistHome(this, null)
            R.id.menu_action_bowel -> navigator.openBowelHome(this)
            R.id.menu_action_food -> navigator.openFoodHome(this)
            R.id.menu_action_medication -> navigator.openMedicationHome(this, null, null)
            R.id.menu_action_message -> navigator.openMessageHome(this, null)
            R.id.menu_action_survey -> navigator.openSurveyHome(this, null, false)
            R.id.menu_action_vital -> navigator.openVitalHome(this)
            R.id.menu_action_symptom -> navigator.openSymptomHome(this)
            R.id.menu_action_water -> navigator.openWaterHome(this)
            R.id.menu_action_education -> navigator.openLearnHome(this)
            R.id.menu_action_reach_out -> navigator.openSelteRioHome(this)
            R.id.menu_action_help -> navigator.openHelpHome(this)
            // Returning false leaves the title item unselected and does nothing.
            R.id.menu_action_title -> return false
            else -> return super.onNavigationItemSelected(item)
        }
        // True marks the item as handled and shows it selected.
        return true
    }
}
