/*
 * Binds the tag_list layout to typed fields for its icon, title, edit button and tag container.
 * inflate adds the layout's views to the given parent, and bind finds each one by id under that
 * parent. bind checks the four views in order and throws on the first one missing, naming its
 * resource. The parent becomes the root because the layout has no root of its own.
 */
package app.screens.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.patient.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

/**
 * Binding of a topic's tag list, merged into the caller's view: its icon, title, edit button and
 * the container of its tags.
 */
public final class TagListBinding implements ViewBinding {
    /**
     * The view given to bind; through inflate, that is the parent.
     */
    private final View root;
    public final ImageView titleIv;
    public final TextView titleTextView;
    /**
     * A MaterialButton despite its name; getEditBtn returns this same object.
     */
    public final MaterialButton cardView;
    public final LinearLayout tagsContainer;

    private TagListBinding(View root, ImageView titleIv, TextView titleTextView, MaterialButton cardView, LinearLayout tagsContainer) {
        this.root = root;
        this.titleIv = titleIv;
        this.titleTextView = titleTextView;
        this.cardView = cardView;
        this.tagsContainer = tagsContainer;
    }

    /**
     * id is set before each lookup, so a missing view leaves id on that view's resource. For
     * example, with titleIv and titleTextView found but no cardView, id is R.id.cardView and the
     * exception names it.
     */
    public static TagListBinding bind(View rootView) {
        int id = R.id.titleIv;
        ImageView titleIv = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (titleIv != null) {
            id = R.id.titleTextView;
            TextView titleTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (titleTextView != null) {
                id = R.id.cardView;
                MaterialButton cardView = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                if (cardView != null) {
                    id = R.id.tagsContainer;
                    LinearLayout tagsContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    // Only when all four views are found does bind return a binding.
                    if (tagsContainer != null) {
                        return new TagListBinding(rootView, titleIv, titleTextView, cardView, tagsContainer);
                    }
                }
            }
        }
        // Reached from the first null lookup; getResourceName turns the id into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /** The layout is merged into the parent, so the parent itself is bound. */
    public static TagListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here with a named message, since the views must attach to a parent
        // to be bound.
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, this two-argument inflate attaches the layout's views to parent.
        inflater.inflate(R.layout.tag_list, parent);
        return bind(parent);
    }

    /** The edit button under the name the history screen reads. */
    public MaterialButton getEditBtn() {
        return cardView;
    }

    public View getRoot() {
        return this.root;
    }
}
