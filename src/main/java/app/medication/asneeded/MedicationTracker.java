package app.medication.asneeded;

import com.calnovex.patient.models.medication.Medication;

import java.util.Map;

public interface MedicationTracker {
    /**
     * This receives today's counts per dose status together with the medication and timestamp.
     */
    public void recordUsage(
            Map<Medication.DoseStatus, Integer> takenTodaySummary, final Medication medication, long
            timestamp
    );
}
