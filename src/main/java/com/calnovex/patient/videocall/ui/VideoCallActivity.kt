package com.calnovex.patient.videocall.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.doctorinfo.CallEvent
import app.doctorinfo.DoctorInfoViewModel
import com.calnovex.patient.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts an incoming video call: the ringing screen first, then the call. Opened by the call
 * notification and by the foreground meeting check with the doctor's name and image as extras; the
 * notification's tap ("should_start_call") goes straight to the call.
 */
class VideoCallActivity : AppCompatActivity() {
    private val doctorInfoViewModel: DoctorInfoViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_call)

        val navController = (supportFragmentManager.findFragmentById(R.id.videoCallNavHost) as NavHostFragment).navController
        // Tapping the call notification ("should_start_call") answers at once: no ringing screen,
        // and the call screen loads the meeting itself.
        val startCall = intent.getBooleanExtra("should_start_call", false)
        // The start destination is changed before the graph is set, because setting the graph
        // shows its start destination at once.
        navController.graph = navController.navInflater.inflate(R.xml.video_call_graph).apply {
            if (startCall) setStartDestination(R.id.inCallFragment)
        }
        // An answered call replaces the ringing screen; an ended one closes the task.
        doctorInfoViewModel.callEvents().observe(this) { event ->
            when (event) {
                is CallEvent.Joined -> if (navController.currentDestination?.id != R.id.inCallFragment) {
                    // Skipped when already on the call screen, as after the notification tap, so
                    // the call screen is not opened twice. Popping the ringing screen inclusively
                    // keeps back from returning to it.
                    navController.navigate(R.id.inCallFragment, null, NavOptions.Builder().setPopUpTo(R.id.videoCallRingingFragment, true).build())
                }
                // Also removes the task from the recents list.
                CallEvent.Stopped -> finishAndRemoveTask()
                else -> Unit
            }
        }
        // Only on first creation: the view model outlives a rotation, so ringing is not started
        // again.
        if (savedInstanceState == null) {
            doctorInfoViewModel.ring(intent.getStringExtra("doctor_name_key"), intent.getStringExtra("doctor_image_key"))
            if (startCall) doctorInfoViewModel.join(null)
        }
    }
}
