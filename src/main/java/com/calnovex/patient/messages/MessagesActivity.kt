/*
 * Hosts the messages screen: it sets the layout and toolbar with a custom up indicator, and plays
 * a custom transition when back closes it.
 */
package com.calnovex.patient.messages

import android.os.Bundle
import app.messages.ui.AttrIds
import app.messages.ui.DrawableIds
import app.messages.ui.LayoutIds
import app.res.ids2.BaseActivity

class MessagesActivity : BaseActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed so this animation, not the default one, is used for that
        // exit.
        overridePendingTransition(AttrIds.enterAnim, AttrIds.exitAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityMessages)
        setupToolbar()
        supportActionBar?.setHomeAsUpIndicator(getDrawable(DrawableIds.homeIndicator))
    }
}
