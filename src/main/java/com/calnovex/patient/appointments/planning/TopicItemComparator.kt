package com.calnovex.patient.appointments.planning

import com.calnovex.patient.models.appointment.TopicItem
import java.util.Comparator

// Orders topic items by count, highest first
class TopicItemComparator : Comparator<TopicItem> {

    /**
     * Reversed arguments give descending order; equal counts compare as 0.
     */
    override fun compare(item1: TopicItem, item2: TopicItem): Int {
        return item2.count.compareTo(item1.count)
    }
}
