/*
 * Hosts the appointment navigation graph and moves it according to the state the view model emits.
 * onCreate inflates the layout, applies the default bar style, registers this activity as the
 * state observer and then asks the view model to fetch appointments for the stored user id. Each
 * state picks a bar style, may set a title from the appointment time, and yields a destination id.
 * States with no destination return early. All other states reach the single navigate call at the
 * end of onChanged.
 */
package com.calnovex.patient.appointments

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation.findNavController
import appointments.AppointmentDetailsState
import appointments.AppointmentErrorState
import app.appointments.AppointmentLoadedState
import app.appointments.AppointmentModulesSection
import app.appointments.AppointmentTopicSection
import app.appointments.AppointmentViewModel
import app.appointments.AppointmentsBase
import app.appointments.AppointmentsLoadingState
import app.appointments.AppointmentsWithCount
import app.res.ids2.BaseActivity
import calendar.WeekDates
import com.calnovex.patient.appointment.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.UserPreferences
import java.util.Locale

class AppointmentActivity: BaseActivity(), Observer<AppointmentsBase> {

    private val appointmentViewModel: AppointmentViewModel by viewModel()
    private val dateFormatter: WeekDates by inject()
    private val sessionManager: UserPreferences by inject()

    /**
     * The controller is looked up again on every access, so it can be read only after
     * setContentView has inflated the nav host.
     */
    private val navController: NavController get() = findNavController(this, R.id.appointmentNavHostFragment)

    override fun setupAppBar() {
        setToolbarColor(R.color.colorOutline)
        setNavigationBarTint(R.drawable.navigation_bar_background)
        setToolbarBackground(R.drawable.toolbar_background, R.color.colorOutline)
        setToolbarIcon(R.drawable.toolbar_icon)
        setTitle(getString(R.string.appointments).uppercase(Locale.getDefault()))
        if (Build.VERSION.SDK_INT >= 23) {
            setStatusBarColor(R.color.colorSecondary)
            // Zero clears the light status bar flag that applyContentStyle sets, which restores
            // the default status bar icons.
            window?.decorView?.systemUiVisibility = 0
        }
    }

    private fun applyContentStyle() {
        resetWindowStyle()
        setToolbarColor(R.color.colorSurface)
        setBackgroundRes(R.drawable.toolbar_background)
        setNavigationBarTint(R.color.colorOutline)
        if (Build.VERSION.SDK_INT >= 23) {
            setSystemUiFlags()
            // This replaces all existing visibility flags with only the light status bar flag,
            // which asks for dark status bar icons.
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment)
        setupAppBar()
        // Observation is registered before the user id check, so states are still observed when no
        // fetch is made.
        appointmentViewModel.state.observe(this, this)
        // With no stored user id, nothing is fetched and the screen keeps its initial state.
        val id = sessionManager.userId ?: return
        // The extra may be absent, and the null is passed to the view model unchanged.
        val bundleData = intent?.getStringExtra("appointment_bundle_key")
        appointmentViewModel.fetchAppointments(id, bundleData)
    }

    override fun onChanged(value: AppointmentsBase?) {
        // Every branch either yields a destination id or returns, so navigate runs only for states
        // that map to a destination.
        val navId = when (value) {
            is AppointmentTopicSection -> {
                applyContentStyle()
                value.appointment?.let { appointment ->
                    val date = dateFormatter.formatDate(appointment.time, "MMM d")
                    title = getString(R.string.appointment_s).format(date)
                }
                // A count of changeRequestId or stepBack goes to scheduledId. Any other count
                // stays put when topicStats is present, and goes to pendingId when it is absent.
                when (value.count) {
                    R.id.changeRequestId, R.id.stepBack -> R.id.scheduledId
                    else -> if (value.topicStats != null) return else R.id.pendingId
                }
            }
            is AppointmentModulesSection -> {
                applyContentStyle()
                R.id.loadingId
            }
            is AppointmentsWithCount -> {
                setupAppBar()
                // A count result navigates only once a count is present.
                if (value.count != null) {
                    R.id.loadedId
                } else {
                    return
                }
            }
            is AppointmentsLoadingState -> {
                setupAppBar()
                return
            }
            is AppointmentDetailsState -> {
                // Unlike the other content states, this one keeps the current bar style and only
                // updates the title.
                value.appointment?.let { appointment ->
                    val date = dateFormatter.formatDate(appointment.time, "MMM d")
                    title = getString(R.string.appointment_s).format(date)
                }
                R.id.cancelledId
            }
            is AppointmentErrorState -> {
                applyContentStyle()
                title = getString(R.string.appointmentsErrorTitle)
                // errorOneId leads to the retry screen, errorTwoId pops back, and any other id
                // only shows the error title.
                when (value.destinationId) {
                    R.id.errorOneId -> R.id.errorRetryId
                    R.id.errorTwoId -> {
                        // This case navigates up and returns, skipping the shared
                        // navigate call below.
                        navController.navigateUp()
                        return
                    }
                    else -> return
                }
            }
            is AppointmentLoadedState -> {
                // Without an appointment the state is ignored completely, with no style or title
                // change.
                val appointment = value.appointment ?: return
                applyContentStyle()
                val date = dateFormatter.formatDate(appointment.time, "MMM d")
                title = getString(R.string.summary_s).format(date)
                // summaryErrorId maps to the summary screen and errorOneId to the summary retry
                // screen; any other id leaves navigation unchanged.
                when (value.stateId) {
                    R.id.summaryErrorId -> R.id.summaryId
                    R.id.errorOneId -> R.id.summaryRetryId
                    else -> return
                }
            }
            else -> return
        }
        navController.navigate(navId)
    }
}
