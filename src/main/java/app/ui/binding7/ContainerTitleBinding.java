package app.ui.binding7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import counter.CounterIds;

/**
 * A view binding class for a layout with a title container and a title.
 */
public final class ContainerTitleBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Holds the view found under CounterIds.titleContainer; the root passed to the constructor is
     * returned by getRoot.
     */
    public final LinearLayout container;
    public final TextView title;


    private ContainerTitleBinding(LinearLayout root, LinearLayout container, TextView title) {
        this.root = root;
        this.container = container;
        this.title = title;
    }

    /**
     * Binds the two required children by ID and fails on the first one missing; the root itself
     * must be a LinearLayout or the cast throws ClassCastException.
     */
    public static ContainerTitleBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one
        int id = CounterIds.titleContainer;

        LinearLayout containerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerView != null) {
            id = CounterIds.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                return new ContainerTitleBinding((LinearLayout) rootView, containerView, titleView);
            }
        }

        // id still holds the ID whose lookup returned null, so the message names exactly that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
