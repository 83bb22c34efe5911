/*
 * Builds the app's shared Moshi instance, with polymorphic adapters that pick a concrete class
 * from a label field in the JSON. Vitals, vital history entries, medication compliance and chart
 * events each get their own factory. Questionnaire, model, collection, date and runtime-type
 * adapters sit alongside them. Each buildMoshi call creates a new Moshi but reuses the same
 * factory objects held in these fields.
 */
package serialization

import adapters.CollectionAdapters
import adapters.DateAdapters
import adapters.ModelAdapters
import adapters.RuntimeTypeAdapters
import app.adherence.Compliance
import app.chart.model.LabeledEntry
import app.vitals.history.ContentModel
import app.vitals.history.VitalHistoryBase
import com.calnovex.patient.models.ixdanex.IxdaNexChecklistEvent
import com.calnovex.patient.models.ixdanex.IxdaNexSurveyEvent
import com.calnovex.patient.models.ixdanex.IxdaNexSymptomEvent
import com.calnovex.patient.models.ixdanex.IxdaNexVitalEvent
import com.calnovex.patient.models.food.FoodSource
import com.calnovex.patient.models.medication.AsNeededCompliance
import com.calnovex.patient.models.medication.ScheduledCompliance
import com.calnovex.patient.models.vitals.BloodPressureVital
import com.calnovex.patient.models.vitals.BloodSugarVital
import com.calnovex.patient.models.vitals.BodyTemperatureVital
import com.calnovex.patient.models.vitals.BodyWeightVital
import com.calnovex.patient.models.vitals.HeartRateVital
import com.calnovex.patient.models.vitals.MessageVitalProtocol
import com.calnovex.patient.models.vitals.MoodVital
import com.calnovex.patient.models.vitals.SelectVitalProtocol
import com.calnovex.patient.models.vitals.SleepVital
import com.calnovex.patient.models.vitals.StressVital
import com.calnovex.patient.models.vitals.VitalType
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.questionnaire.json.registerAdapters

object SerializerFactory {
    /**
     * Without a default value, a ContentModel whose "type" matches none of these ids fails to
     * decode, so a new vital type needs its own withSubtype line here. For example, a StressVital
     * is written and read with "type" equal to VitalType.Stress.id.
     */
    private val vitalTypeAdapter = PolymorphicJsonAdapterFactory.of(ContentModel::class.java, "type")
            .withSubtype(HeartRateVital::class.java, VitalType.Pulse.id)
            .withSubtype(BloodPressureVital::class.java, VitalType.BloodPressure.id)
            .withSubtype(BloodSugarVital::class.java, VitalType.BloodSugar.id)
            .withSubtype(BodyWeightVital::class.java, VitalType.Weight.id)
            .withSubtype(BodyTemperatureVital::class.java, VitalType.Temperature.id)
            .withSubtype(StressVital::class.java, VitalType.Stress.id)
            .withSubtype(MoodVital::class.java, VitalType.Mood.id)
            .withSubtype(SleepVital::class.java, VitalType.Sleep.id)

    /**
     * Vital history entries are labelled by the literal strings "message" and "select" rather than
     * VitalType ids.
     */
    private val vitalProtocolAdapter = PolymorphicJsonAdapterFactory.of(VitalHistoryBase::class.java, "type")
            .withSubtype(MessageVitalProtocol::class.java, "message")
            .withSubtype(SelectVitalProtocol::class.java, "select")

    /**
     * In compliance JSON, "compliance" selects ScheduledCompliance and "dose" selects
     * AsNeededCompliance.
     */
    private val complianceAdapter = PolymorphicJsonAdapterFactory.of(Compliance::class.java, "type")
            .withSubtype(ScheduledCompliance::class.java, "compliance")
            .withSubtype(AsNeededCompliance::class.java, "dose")

    /**
     * This family is labelled under "event_type" rather than "type", so these payloads carry a
     * different label field.
     */
    private val ixdaNexEventAdapter = PolymorphicJsonAdapterFactory.of(LabeledEntry::class.java, "event_type")
        .withSubtype(IxdaNexSymptomEvent::class.java, "symptom")
        .withSubtype(IxdaNexChecklistEvent::class.java, "checklist")
        .withSubtype(IxdaNexSurveyEvent::class.java, "questionnaire")
        .withSubtype(IxdaNexVitalEvent::class.java, "vital")

    fun buildMoshi(): Moshi {
        // Moshi consults factories in the order they were added, so adapters from registerAdapters
        // and earlier factories take precedence for any type they claim.
        return Moshi.Builder().registerAdapters()
                .add(ModelAdapters.factory())
                .add(vitalTypeAdapter)
                .add(vitalProtocolAdapter)
                .add(complianceAdapter)
                .add(ixdaNexEventAdapter)
                .add(CollectionAdapters.FACTORY)
                .add(DateAdapters.FACTORY)
                .add(RuntimeTypeAdapters.factory())
                .add(FoodSource::class.java, EnumJsonAdapter.create(FoodSource::class.java)
                        .withUnknownFallback(FoodSource.UNKNOWN))
                .build()
    }
}
