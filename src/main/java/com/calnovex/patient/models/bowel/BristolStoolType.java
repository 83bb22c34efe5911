/*
 * Lists the seven Bristol stool types in order, each with a fixed label, a description string
 * resource and an image. No @Json names are set, so Moshi reads and writes the constant names
 * TYPE1 to TYPE7, not labels such as Type 1.
 */
package com.calnovex.patient.models.bowel;

import app.profile.common.IconResIds;
import app.profile.common.StringResIds;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum BristolStoolType {

    TYPE1("Type 1", StringResIds.stool_type_1_description, IconResIds.ic_stool_type_1),
    TYPE2("Type 2", StringResIds.stool_type_2_description, IconResIds.ic_stool_type_2),
    TYPE3("Type 3", StringResIds.stool_type_3_description, IconResIds.ic_stool_type_3),
    TYPE4("Type 4", StringResIds.stool_type_4_description, IconResIds.ic_stool_type_4),
    TYPE5("Type 5", StringResIds.stool_type_5_description, IconResIds.ic_stool_type_5),
    TYPE6("Type 6", StringResIds.stool_type_6_description, IconResIds.ic_stool_type_6),
    TYPE7("Type 7", StringResIds.stool_type_7_description, IconResIds.ic_stool_type_7);

    /**
     * Plain label text such as Type 3, not a resource id, so it is shown as is rather than looked
     * up in resources.
     */
    private final String type;
    private final int description;
    private final int image;

    /**
     * Arguments go label, description, image; description and image are both ints, so the compiler
     * does not catch them in the wrong order.
     */
    BristolStoolType(String type, int description, int image) {
        this.type = type;
        this.description = description;
        this.image = image;
    }

    public final int getDescription() {
        return this.description;
    }

    public final int getImage() {
        return this.image;
    }

    public final String getType() {
        return this.type;
    }
}
