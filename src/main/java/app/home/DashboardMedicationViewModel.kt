package app.home

import app.base.DashboardViewModel

/** The medication card's content: the dashboard, whose medication section the card draws. */
class DashboardMedicationViewModel : DashboardViewModel()
