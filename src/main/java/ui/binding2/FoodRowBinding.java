/*
 * Inflates or binds a food-history food row, keeping its LinearLayout root and its name and
 * calories text views. inflate builds the view and hands it to bind, which finds both views once.
 * bind throws, naming the first absent id, when either is missing.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for a food of a food history day (layout item_food_row): its name and calories.
 */
public final class FoodRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView calories;

    private FoodRowBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
            @NonNull TextView calories) {
        this.rootView = rootView;
        this.name = name;
        this.calories = calories;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoodRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the root gets layout params from parent while
        // inflate still returns the row rather than the parent. The row is added afterwards only
        // when asked.
        View root = inflater.inflate(R.layout.item_food_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoodRowBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so breaking out names that view: name's id if name is
        // missing, otherwise calories'.
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.calories;
            TextView calories = ViewBindings.findChildViewById(rootView, id);
            if (calories == null) {
                break missingId;
            }
            return new FoodRowBinding((LinearLayout) rootView, name, calories);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
