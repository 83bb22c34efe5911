/*
 * Learn home state holding the adapter items to display.
 */
package app.learn

import com.calnovex.patient.learn.LearnHomeViewModel

data class DefaultState(val isLoading: Boolean = false, val learnDisplayData: List<LearnHomeViewModel.LearnHomeAdapterItem>) : LearnState()
