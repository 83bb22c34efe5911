package store

import app.storage.UserPreferences

/**
 * The doctor profiles the user picked for learn, exercise, mindfulness and yoga content. A new
 * session starts without the picks of the one before.
 */
class DoctorStore(private val preferences: UserPreferences) {
    /**
     * Resets the learn, exercise, mindfulness and yoga selections together, so no category keeps
     * an older pick.
     */
    fun refresh() {
        preferences.setLearnSelection("", "")
        preferences.setExerciseSelection("", "")
        preferences.setMindfulnessSelection("", "")
        preferences.setYogaSelection("", "")
    }
}
