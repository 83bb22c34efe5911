package com.calnovex.questionnaire.core.questions

import com.calnovex.models.questionnaire.question.SelectionOptionV2

/**
 * Combines two option lists, treating options with equal value as duplicates.
 */
object SelectionOptionMerger {
    /**
     * Appends every option of [otherOptions] whose value is not present yet to a copy of [questionOptions].
     */
    fun mergeOptions(
        questionOptions: List<SelectionOptionV2>,
        otherOptions: List<SelectionOptionV2>?
    ): List<SelectionOptionV2> = if (otherOptions.isNullOrEmpty()) {
        // With nothing to merge, the original list is returned as is, not a copy.
        questionOptions
    } else {
        questionOptions.toMutableList().apply {
            otherOptions.forEach { otherOption ->
                if (none { it.value == otherOption.value }) {
                    add(otherOption)
                }
            }
        }
    }
}
