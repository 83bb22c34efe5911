package com.calnovex.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import fonts.FontLoader
import res.R

class DbTabLayout @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    init {
        // View elevation is in pixels, so 12 is not scaled by density.
        elevation = 12.0f

        // Font settings for tabs
        // Selected tab font changes dynamically
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // These casts assume child 0 holds one view per tab at the index given by tab.position,
                // and that each is a LinearLayout whose child 1 is a TextView. Any other layout
                // throws ClassCastException.
                val viewGroup = getChildAt(0) as ViewGroup
                val tabView = viewGroup.getChildAt(tab.position) as LinearLayout
                val tabTextView = tabView.getChildAt(1) as TextView
                tabTextView.typeface = FontLoader.load(tabTextView.context, R.font.selected)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val viewGroup = getChildAt(0) as ViewGroup
                val tabView = viewGroup.getChildAt(tab.position) as LinearLayout
                val tabTextView = tabView.getChildAt(1) as TextView
                tabTextView.typeface = FontLoader.load(tabTextView.context, R.font.unselected)
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }
}
