package app.help.home

import com.calnovex.patient.help.home.HelpHomeViewModel.HelpCategoryItem as DisplayData

/**
 * Sealed class to hold section items
 */
sealed class HelpSectionBase(val items: List<DisplayData>?)
