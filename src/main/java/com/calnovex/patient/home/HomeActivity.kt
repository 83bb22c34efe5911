package com.calnovex.patient.home

import androidx.appcompat.app.AppCompatActivity

/**
 * The main screen after sign-in. Its dashboard, cards and drawer come with the home screen's
 * parts (app/di/NavDrawerActivity and the home cards).
 */
class HomeActivity : AppCompatActivity()
