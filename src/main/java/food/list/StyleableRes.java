/*
 * MEAL_ITEM is the attribute array; CALORIES, IMAGE and TITLE are indexes into it for reading a
 * TypedArray.
 */
package food.list;

import com.calnovex.patient.R;

/**
 * Styleable resource ids of the food.list screens.
 */
public final class StyleableRes {
    public static final int CALORIES = R.styleable.MEAL_ITEM_CALORIES;
    public static final int IMAGE = R.styleable.MEAL_ITEM_IMAGE;
    public static final int[] MEAL_ITEM = R.styleable.MEAL_ITEM;
    public static final int TITLE = R.styleable.MEAL_ITEM_TITLE;

    private StyleableRes() {
    }
}
