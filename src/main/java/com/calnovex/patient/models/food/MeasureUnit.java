package com.calnovex.patient.models.food;

import com.squareup.moshi.JsonClass;

import units.UnitResIds;

/**
 * Each unit holds two resource ids, one for the base unit and one for the serving unit.
 */
@JsonClass(generateAdapter = false)
public enum MeasureUnit {
    GRAM(UnitResIds.b, UnitResIds.f),
    /**
     * This constant keeps its mixed-case name as it stands, so code that looks it up by name must
     * use that exact spelling.
     */
    Milliliter(UnitResIds.d, UnitResIds.g),
    POUNDS(UnitResIds.c, UnitResIds.h),
    FLUID_OUNCES(UnitResIds.a, UnitResIds.e);

    private final int baseUnit;
    private final int servingUnit;


    MeasureUnit(final int baseUnit, final int servingUnit) {
        this.baseUnit = baseUnit;
        this.servingUnit = servingUnit;
    }

    /**
     * Get Base Unit of each measure unit.
     *
     * @return unit
     */
    public final int getBaseUnit() {
        return baseUnit;
    }

    /**
     * Get Serving Unit of each measure unit.
     *
     * @return unit
     */
    public final int getServingUnit() {
        return servingUnit;
    }

}
