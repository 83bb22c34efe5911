/*
 * Names three selection modes, serialized by Moshi under their constant names.
 */
package com.calnovex.patient.models;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum SelectionMode {
    EDIT,

    EDIT_SELECTION_SINGLE,

    SELECTION_MULTI
}
