package app.activities;

import com.calnovex.patient.R;

/**
 * Attribute id array and the indexes into it.
 */
public final class StyleableIds {
    /**
     * Order matters: fontIndex and fontProviderAuthorityIndex index into this array.
     */
    public static final int[] attrs = { 2130968951, 2130969578 };

    /**
     * Index 0 of attrs; keep in step if the array is reordered.
     */
    public static final int fontIndex = 0;

    public static final int fontProviderAuthorityIndex = 1;

    /** ChangeOutlineRadius transition: the corner radius of the square and the rounded outline. */
    public static final int[] ChangeOutlineRadius = R.styleable.ChangeOutlineRadius;
    public static final int ChangeOutlineRadius_squareRadius = R.styleable.ChangeOutlineRadius_squareRadius;
    public static final int ChangeOutlineRadius_roundedRadius = R.styleable.ChangeOutlineRadius_roundedRadius;
}
