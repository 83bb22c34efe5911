/*
 * Binds a LinearLayout root to two required text views, a title and a value. bind resolves them in
 * that order and throws on the first missing one.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.activities.Ids;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTwoTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    /**
     * The root is cast-checked by bind and returned by getRoot.
     */
    private LinearTwoTextBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    public static LinearTwoTextBinding bind(@NonNull View view) {

        // id tracks the current lookup, so if only the value view is absent the thrown message
        // names Ids.linearValueId, not the title id.
        int id = Ids.linearTitleId;
        missingId: {
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = Ids.linearValueId;
            TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            // Both children exist here; a root that is not a LinearLayout throws
            // ClassCastException.
            return new LinearTwoTextBinding((LinearLayout) view, titleText, valueText);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
