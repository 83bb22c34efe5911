package vitals.mood

// Define the view states with data
sealed class ViewState
