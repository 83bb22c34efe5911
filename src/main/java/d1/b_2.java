package d1;

import android.view.View;

/** androidx.viewbinding.ViewBindings under its shrunk name: a = findChildViewById. */
public final class b_2 {
    private b_2() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
