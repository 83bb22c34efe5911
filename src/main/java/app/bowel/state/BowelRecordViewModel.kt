/*
 * Holds the choices for one bowel record and saves them. Type and colour go through update, which
 * sets both the private copy and the observed state, so submitEnabled reflects them at once.
 * Blood, mucus and both symptom lists are kept privately and read only by submit. submit publishes
 * a loading state and saves on viewModelScope. It then publishes the response, or restores the
 * last choices on failure.
 */
package app.bowel.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bowel.data.BowelRepository
import com.calnovex.patient.models.bowel.AbdominalSymptom
import com.calnovex.patient.models.bowel.Bowel
import com.calnovex.patient.models.bowel.BowelUrgencySymptom
import com.calnovex.patient.models.bowel.BristolStoolType
import com.calnovex.patient.models.bowel.StoolColor
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Collects one bowel movement as the user records it (Bristol type, colour, blood and mucus,
 * abdominal and urgency symptoms) and saves it; ResponseReceivedState carries the saved record.
 */
class BowelRecordViewModel(private val repository: BowelRepository) : ViewModel() {
    val state = MutableLiveData<BowelRecordState>(BowelRecordLoaded())

    /**
     * Kept apart from state because state may hold a loading or response value. Each selection
     * copies from here, so earlier choices survive.
     */
    private var loaded = BowelRecordLoaded()
    private var blood = false
    private var mucus = false
    private var pain = listOf<AbdominalSymptom>()
    private var experience = listOf<BowelUrgencySymptom>()

    private fun update(next: BowelRecordLoaded) {
        loaded = next
        state.value = next
    }

    fun selectType(type: BristolStoolType) = update(loaded.copy(type = type))

    fun selectColor(color: StoolColor) = update(loaded.copy(color = color))

    fun setBlood(blood: Boolean) {
        this.blood = blood
    }

    fun setMucus(mucus: Boolean) {
        this.mucus = mucus
    }

    fun setAbdominalSymptoms(symptoms: List<AbdominalSymptom>) {
        pain = symptoms
    }

    fun setUrgencySymptoms(symptoms: List<BowelUrgencySymptom>) {
        experience = symptoms
    }

    fun submit(patientId: String, time: Long) {
        // With no type chosen, submit does nothing. Colour is not checked here and may reach the
        // record as null.
        val type = loaded.type ?: return
        // form is the type's position plus one: the first BristolStoolType constant gives 1, the
        // third gives 3.
        val bowel = Bowel(
            time = time,
            form = type.ordinal + 1,
            color = loaded.color,
            speed = null,
            volume = null,
            blood = blood,
            mucus = mucus,
            experience = experience,
            pain = pain,
            id = null
        )
        state.value = BowelRecordLoading()
        viewModelScope.launch {
            try {
                state.value = ResponseReceivedState(response = repository.saveBowel(bowel, patientId))
            } catch (e: Exception) {
                Logger.logError(e)
                // Puts back the choices held before submit, so the screen shows them again.
                state.value = loaded
            }
        }
    }
}
