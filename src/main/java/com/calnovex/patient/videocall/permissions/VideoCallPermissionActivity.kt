/*
 * Hosts the navigation graph of the video-call permission flow and maps each PermissionViewModel
 * state to at most one navigation action. In onCreate, signed-out users are sent to onboarding and
 * the activity finishes. Signed-in users get the layout and the observer, and the doctor name,
 * doctor image, next activity name and permission check result are passed to showPatientData. Each
 * state navigates only from certain destinations and is ignored anywhere else, so after a
 * navigation a repeat of the same state does nothing.
 */
package com.calnovex.patient.videocall.permissions

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.navigation.Navigator
import app.res.ids.PermissionChecks
import app.res.ids2.BaseActivity as ActivityUtils
import app.storage.UserPreferences
import binding.FrameLayoutBinding
import flow.permissions.GrantedPermissionState
import flow.permissions.LocalOnlyState
import flow.permissions.NextActivityState
import flow.permissions.PermissionResultState
import flow.permissions.PermissionViewModel
import flow.permissions.R
import flow.permissions.ShowDataState
import flow.permissions.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoCallPermissionActivity : ActivityUtils(), Observer<ViewState> {

    private val doctorImage by lazy {
        // These extras are read once, on first access, and are null when the intent lacks them.
        intent?.getStringExtra("key_doctor_image")
    }

    private val doctorName by lazy {
        val name = intent?.getStringExtra("key_doctor_name")
        // Only the livechair flavor falls back to the app name when no doctor name is given
        if ("doctorplan" == "livechair" && name.isNullOrEmpty()) getString(R.string.app_name) else name
    }

    private val nextActivityName by lazy {
        intent?.getStringExtra("key_next_activity_name")
    }

    private val permissionViewModel: PermissionViewModel by viewModel()

    private val settings by inject<UserPreferences>()

    private val navigator by inject<Navigator>()

    private val navController: NavController
        get() = Navigation.findNavController(this, R.id.navHostFragment)

    private val currentDestinationId: Int?
        get() = navController.currentDestination?.id

    override fun onChanged(t: ViewState?) {
        when (t) {
            is ShowDataState -> {
                // ShowDataState moves on only from startFragment and is ignored on any other
                // destination or when there is none.
                currentDestinationId?.apply {
                    if (this != R.id.startFragment) {
                        return
                    }
                    navController.navigate(R.id.actionShowData)
                }
            }
            is PermissionResultState -> {
                // From the intro fragment this state takes actionIntroToResult, from the request
                // fragment it takes actionRequestToResult, and from any other destination it does
                // nothing.
                currentDestinationId?.let {
                    if (it != R.id.permissionIntroFragment) {
                        currentDestinationId?.let { id ->
                            if (id != R.id.permissionRequestFragment) {
                                return
                            }
                            navController.navigate(R.id.actionRequestToResult)
                        }
                        return
                    }
                    navController.navigate(R.id.actionIntroToResult)
                }
            }
            is LocalOnlyState -> {
                // The same two-way branch applies here: intro leads to actionIntroToResponse,
                // check leads to actionCheckToResponse, and anything else is ignored.
                currentDestinationId?.let {
                    if (it != R.id.permissionIntroFragment) {
                        currentDestinationId?.let { id ->
                            if (id != R.id.permissionCheckFragment) {
                                return
                            }
                            navController.navigate(R.id.actionCheckToResponse)
                        }
                        return
                    }
                    navController.navigate(R.id.actionIntroToResponse)
                }
            }
            is GrantedPermissionState -> {
                // The granted screen is reached only from the request fragment.
                currentDestinationId?.let {
                    if (it != R.id.permissionRequestFragment) {
                        return
                    }
                    navController.navigate(R.id.actionRequestToGranted)
                }
            }
            is NextActivityState -> {
                val bundle = Bundle()
                // The name is stored under the same key the incoming intent uses, so the
                // destination can read it the same way.
                bundle.putString("key_next_activity_name", t.nextActivityName)
                // There is no safe call here, so a null destination id fails the comparison below
                // and returns without navigating.
                currentDestinationId.let {
                    if (it != R.id.permissionRequestFragment) {
                        return
                    }
                    navController.navigate(R.id.actionRequestToNextActivity, bundle)
                }
            }
        }
    }

    /**
     * NONE skips lock overhead, and the only access shown is in onCreate.
     */
    private val binding: FrameLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        FrameLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only signed-in users continue here; anyone else is sent to onboarding and this activity
        // closes before any content is set.
        if (!settings.isLoggedIn) {
            navigator.openOnboarding(this)
            finish()
            return
        }
        setContentView(binding.root)
        // The activity is its own observer and is bound to its lifecycle, so onChanged runs only
        // while the activity is at least started.
        permissionViewModel.stateLiveData.observe(this, this)
        // When no next activity was passed, the home activity class name is used.
        permissionViewModel.showPatientData(
            doctorName,
            doctorImage,
            nextActivityName ?: "com.calnovex.patient.home.HomeActivity",
            PermissionChecks.isGranted(this)
        )
    }
}
