package app.medication.asneeded;

import com.calnovex.patient.models.medication.Medication;

import java.util.Map;

public interface MedicationTracker {
    /**
     * This receives today's counts per time of day together with the medication and timestamp.
     */
    public void onAdherenceSaved(
            Map<Medication.TimeOfDay, Integer> takenTodaySummary, final Medication medication, long
            timestamp
    );
}
