package symptomlist

import com.calnovex.patient.models.response.SymptomContent

/**
 * One row of the symptom home list: a section header, a symptom, or the note shown when a search
 * finds nothing. A clone holds its own copy of the content, so a filtered list can be changed apart
 * from the full one.
 */
class SymptomListItem(val itemType: CellKind, val symptomContent: SymptomContent) : Cloneable {
    /**
     * itemType is passed on as is; only the content gets its own copy.
     */
    public override fun clone(): Any = SymptomListItem(itemType, symptomContent.clone() as SymptomContent)
}
