/*
 * Base activity that puts every subclass layout inside a navigation drawer shell with a toolbar.
 * onCreate installs the shell layout through the superclass setContentView. The override then
 * inflates each subclass layout into the drawer's content frame, so subclasses should call
 * setContentView only after super.onCreate. The toolbar button either goes back or opens the
 * drawer, depending on the icon chosen by setDrawerIndicator. Drawer item selections are routed
 * through the injected Navigator.
 */
package app.di

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.res.ids2.BaseActivity as ActivityUtils
import com.calnovex.core.models.UpdatePriority
import com.calnovex.patient.home.HomeActivity
import com.google.android.material.navigation.NavigationView
import app.navigation.Navigator
import org.koin.android.ext.android.inject

abstract class NavDrawerActivity : ActivityUtils(),
    NavigationView.OnNavigationItemSelectedListener {

    private lateinit var drawerLayout: DrawerLayout
    protected val tracker by inject<AnalyticsTracker>()
    private val toolbar by lazy {
        // The lookup is lazy, so it runs only after onCreate has set the shell layout that
        // contains the toolbar.
        findViewById<View>(R.id.toolbar) as Toolbar
    }
    private val navigationActions by inject<Navigator>()

    private fun closeDrawer() = drawerLayout.closeDrawer(Gravity.START)

    private fun setupDrawerToggle(@DrawableRes id: Int) {
        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar,
            R.string.open_drawer,
            R.string.close_drawer
        )
        drawerLayout.addDrawerListener(toggle)
        // With the drawer indicator off, the icon from setHomeAsUpIndicator is shown, and taps go
        // to toolbarNavigationClickListener rather than toggling the drawer.
        toggle.isDrawerIndicatorEnabled = false
        toggle.setHomeAsUpIndicator(id)
        toggle.syncState()
        toggle.toolbarNavigationClickListener = View.OnClickListener {
            // The icon resource decides the action: the back icon means back navigation, and any
            // other icon opens the drawer.
            if (id == R.drawable.ic_back) onBackPressed() else onSideMenuClicked(it)
        }
    }

    private fun onSideMenuClicked(view: View) {
        drawerLayout.openDrawer(Gravity.START)
        tracker.logEvent("home/sidemenu")
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home -> navigationActions.openHome(this, false)
            R.id.nav_support -> navigationActions.openContactSupport(this, null)
            R.id.nav_profile -> {
                // This branch requires the activity to be a HomeActivity, because the cast gives
                // access to its viewModel.
                val state = (this as HomeActivity).viewModel.dashboardState.value
                // If the state is not an IdleState, the safe cast yields null, and null is not
                // equal to NONE, so hasUpdate is true.
                val hasUpdate = (state as? IdleState)?.updatePriority != UpdatePriority.NONE
                if (hasUpdate) {
                    val dashState =
                        this.viewModel.dashboardState.value as DashboardState?
                    val updateInfo = dashState?.dashboard?.updateInfo
                    val latestUpdate = updateInfo?.android
                    // When the dashboard carries no Android version info, the fallback strings are
                    // passed instead.
                    val title =
                        latestUpdate?.currentVersion?.title ?: getString(R.string.fallback_update_title)
                    val desc =
                        latestUpdate?.currentVersion?.description ?: getString(R.string.fallback_update_desc)
                    navigationActions.openProfileHome(this, title, desc)
                } else {
                    navigationActions.openProfileHome(this, null, null)
                }
            }
            R.id.nav_achievement -> navigationActions.openChecklistHome(this, null)
            R.id.nav_logout -> navigationActions.logout(this)
        }
        // Navigation is started first, and the drawer is closed 300 ms later.
        drawerLayout.postDelayed({
            closeDrawer()
        }, 300)
        return true
    }

    protected fun setDrawerIndicator(showBack: Boolean) {
        setupDrawerToggle(if (showBack) R.drawable.ic_back else R.drawable.ic_menu)
    }

    @Override
    override fun onBackPressed() {
        // While the drawer is open, back only closes it, without leaving the activity.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This calls the superclass version directly to set the shell, because the override below
        // would inflate into a frame that does not yet exist.
        super.setContentView(R.layout.activity_navigation_drawer)

        drawerLayout = findViewById(R.id.drawerLayout)

        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitleText)

        setSupportActionBar(toolbar)


        // The screen starts with the menu icon, and subclasses can switch to the back icon through
        // setDrawerIndicator(true).
        setDrawerIndicator(false)
        val navigationView = findViewById<View>(R.id.nav_view) as NavigationView
        navigationView.setNavigationItemSelectedListener(this)
        // A null tint list keeps the menu icons' own colours.
        navigationView.setItemIconTintList(null)
    }


    override fun setContentView(@LayoutRes layoutResID: Int) {
        // attachToRoot is true, so the subclass layout is added as a child of drawerContentFrame.
        layoutInflater.inflate(
            layoutResID,
            findViewById<ViewGroup>(R.id.drawerContentFrame),
            true
        )
    }

}
