/*
 * Binds a LinearLayout root to its one required TextView, found under Ids.messageId, and exposes
 * it through a final field next to getRoot.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.activities.Ids;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView messageText;

    private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View view) {

        int id = Ids.messageId;
        // A null result throws immediately, naming the id via getResourceName; a match of another
        // view type throws ClassCastException at this cast instead.
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root cast comes last, after the child lookup succeeded.
        return new LinearTextBinding((LinearLayout) view, messageText);
    }
}
