/*
 * Binds the meal_item layout to its picture, title and calorie views; the layout's children are
 * added to a host ViewGroup. The host itself is the root, so inflate adds the children to parent
 * and then binds the parent. bind throws, naming the first of image, title and calorieTv that is
 * absent.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;

/**
 * Binding for a meal header (layout meal_item, merged into the MealItemView that hosts it): the
 * meal's picture, its title and its calorie count.
 */
public final class MealItemBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView calorieTv;

    private MealItemBinding(@NonNull ViewGroup rootView, @NonNull ImageView image,
            @NonNull TextView title, @NonNull TextView calorieTv) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.calorieTv = calorieTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the meal header into [parent], which becomes the root. */
    @NonNull
    public static MealItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent because parent is non-null. Each call adds
        // the layout's children to parent once more.
        inflater.inflate(R.layout.meal_item, parent);
        return bind(parent);
    }

    @NonNull
    public static MealItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.calorieTv;
            TextView calorieTv = ViewBindings.findChildViewById(rootView, id);
            if (calorieTv == null) {
                break missingId;
            }
            // Any ViewGroup works as root here, unlike the LinearLayout casts of the other food
            // bindings, because the root is the host view.
            return new MealItemBinding((ViewGroup) rootView, image, title, calorieTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
