/*
 * Binds a food row whose root is a LinearLayout to its three text views, each found once by id.
 * bind checks them in the order title, subtitle, calorie and stops at the first that is absent.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for a logged food row of the food diary (layout food_item): title, subtitle and
 * calories.
 */
public final class FoodItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView calorie;

    private FoodItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull TextView calorie) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.calorie = calorie;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoodItemBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block: each failed lookup breaks out with id still set to that view's id, so
        // the code after the block can name it in the exception. Only a full match returns from
        // inside.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.calorie;
            TextView calorie = ViewBindings.findChildViewById(rootView, id);
            if (calorie == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new FoodItemBinding((LinearLayout) rootView, title, subtitle, calorie);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
