package food.list

// The modes a food-list state records: which screen opened a picker, so the picker returns there.
const val MODE_NONE = 0
/**
 * Values must stay distinct, because states compare mode against these numbers.
 */
const val MODE_ITEM_WITH_MEASURE = 1
const val MODE_MEASURE_ITEM = 2
const val MODE_NOTE_ITEM = 3
const val MODE_DESCRIPTION_ITEM = 4
const val MODE_DESCRIPTION_DEFAULT = 5
