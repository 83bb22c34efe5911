/*
 * Symptom events grouped under one id, of which the row shows only the first.
 */
package app.soltetix

data class SymptomEventById(val id: String, val symptomEvents: List<SymptomEventWithContent>)
