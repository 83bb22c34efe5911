/*
 * Inflates or binds a meal header of a food history day, keeping its LinearLayout root, its icon
 * image and its title and calories texts. inflate creates the row and passes it to bind, which
 * finds each view once, in the order icon, title, calories.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for a meal header of a food history day (layout item_meal_header): icon, meal name and
 * the meal's calories.
 */
public final class MealHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView calories;

    private MealHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title, @NonNull TextView calories) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.calories = calories;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MealHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the row by hand gives the root parent's layout
        // params, while still returning the header row itself to bind.
        View root = inflater.inflate(R.layout.item_meal_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MealHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, and a null result breaks to the throw below with that id, so
        // the message names the first missing view.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.calories;
            TextView calories = ViewBindings.findChildViewById(rootView, id);
            if (calories == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other root type makes this cast throw.
            return new MealHeaderBinding((LinearLayout) rootView, icon, title, calories);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
