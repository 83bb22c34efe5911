package com.calnovex.patient.videocall.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnovex.patient.R

/**
 * Hosts an incoming video call: the ringing screen first, then the call. Opened by the call
 * notification and by the foreground meeting check with the doctor's name and image as extras.
 */
class VideoCallActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_call)
    }
}
