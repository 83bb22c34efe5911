/*
 * Learn home state shown while content is loading.
 */
package app.learn

data class LearnLoadingState(val isLoading: Boolean = true) : LearnState()
