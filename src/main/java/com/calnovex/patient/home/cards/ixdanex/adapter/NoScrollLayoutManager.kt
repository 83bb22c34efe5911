package com.calnovex.patient.home.cards.ixdanex.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list that does not scroll by itself: the card shows all its rows and home scrolls. */
class NoScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * The list never scrolls itself; every row is laid out and the enclosing home screen scrolls.
     */
    override fun canScrollVertically() = false
}
