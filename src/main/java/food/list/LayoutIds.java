/*
 * Static constants re-export seven layout ids of the food-list screens under package-local names;
 * the private constructor blocks instances, so the class serves only as a namespace.
 */
package food.list;

import com.calnovex.patient.R;

/**
 * Layout ids of the food.list screens and their bindings.
 */
public final class LayoutIds {
    public static final int endlessRecyclerLayout = R.layout.endless_recycler_layout;
    public static final int formLayout = R.layout.form_layout;
    public static final int nutritionLayout = R.layout.nutrition_layout;
    public static final int radioGroupLayout = R.layout.radio_group_layout;
    public static final int radioOptionsLayout = R.layout.radio_options_layout;
    public static final int threeLabelLayout = R.layout.three_label_layout;
    public static final int foodItem = R.layout.food_item;

    private LayoutIds() {
    }
}
