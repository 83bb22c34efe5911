package app.help.home

import com.calnovex.patient.help.home.HelpHomeViewModel.HelpCategoryItem as DisplayData

/**
 * Help item section
 * @param items list to be displayed
 */
class HelpSection(items: List<DisplayData>? = null) : HelpSectionBase(items)
