/*
 * View binding for a LinearLayout root holding one AppCompatTextView, resolved by bind.
 */
package ui.binding.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.water.WaterIds;

public final class SingleTextBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;

    /**
     * Non-null once bind returns.
     */
    public final AppCompatTextView textView;

    private SingleTextBinding(LinearLayout root, AppCompatTextView appCompatTextView) {
        this.root = root;
        this.textView = appCompatTextView;
    }

    public static SingleTextBinding bind(View view) {
        int id = WaterIds.singleText;
        // A null result throws NullPointerException naming the single text id; otherwise the root
        // is cast to LinearLayout, which throws ClassCastException for any other type.
        AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (appCompatTextView != null) {
            return new SingleTextBinding((LinearLayout) view, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
