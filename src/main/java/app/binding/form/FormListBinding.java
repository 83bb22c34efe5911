/*
 * Wraps a layout whose root view is itself a RecyclerView: bind does no child lookup, only a null
 * check and a cast, so getRoot() and recyclerList return the same object.
 */
package app.binding.form;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class FormListBinding implements ViewBinding {

    private final RecyclerView rootView;

    public final RecyclerView recyclerList;

    private FormListBinding(RecyclerView rootView, RecyclerView recyclerList) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
    }

    public static FormListBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a RecyclerView fails here with ClassCastException.
        RecyclerView list = (RecyclerView) rootView;
        return new FormListBinding(list, list);
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
