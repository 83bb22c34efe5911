/*
 * Groups the as-needed medication items recorded on one date.
 */
package app.adherence

data class AsNeededHistory(val date: String, val list: MutableList<AsNeededItem>)
