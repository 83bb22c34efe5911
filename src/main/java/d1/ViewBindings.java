package d1;

import android.view.View;

/** androidx.viewbinding.ViewBindings, under the name the bindings of this package call. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
