/*
 * Static constants re-export the food-list screens' string ids, mixing upper-case and snake_case
 * names exactly as their resources are named; the private constructor blocks instances.
 */
package food.list;

import com.calnovex.patient.R;

/**
 * String resource ids of the food.list screens.
 */
public final class StringRes {
    /**
     * CALORIE_FORMAT is a resource id, not a format string, so it has to be read through getString
     * before any formatting.
     */
    public static final int CALORIE_FORMAT = R.string.CALORIE_FORMAT;
    public static final int errorEmptyDescription = R.string.errorEmptyDescription;
    public static final int errorRequired = R.string.errorRequired;
    public static final int calories = R.string.calories;
    public static final int TITLE_NEW_FOOD = R.string.TITLE_NEW_FOOD;
    public static final int TITLE_EDIT_FOOD = R.string.TITLE_EDIT_FOOD;
    public static final int ERROR_SERVING_UNIT = R.string.ERROR_SERVING_UNIT;
    public static final int title = R.string.title;
    /**
     * The confirmation text and its title are two separate ids and are read independently.
     */
    public static final int delete_food_confirmation_text = R.string.delete_food_confirmation_text;
    public static final int delete_food_confirmation_title = R.string.delete_food_confirmation_title;
    public static final int delete = R.string.delete;
    public static final int cancel = R.string.cancel;
    public static final int close = R.string.close;
    public static final int edit_food = R.string.edit_food;
    public static final int save = R.string.save;

    private StringRes() {
    }
}
