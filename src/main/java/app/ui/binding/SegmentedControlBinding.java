/*
 * Binds six views of the segmented_control layout: an AppCompatEditText, two text views, two
 * FloatingActionButtons and a SegmentedControlView. bind resolves them by id in a fixed order,
 * stops at the first absent one, and throws with that id's resource name. inflate adds the
 * layout's views directly to a non-null parent and binds the parent. The parent is therefore what
 * getRoot returns and what must contain every id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

import com.calnovex.core.view.SegmentedControlView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

/**
 * Binding for LayoutIds.segmented_control.
 */
public final class SegmentedControlBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Filled from the view with id input.
     */
    public final AppCompatEditText searchField;

    /**
     * titleText and subtitleText come from the ids title and subtitle.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final FloatingActionButton primaryButton;

    public final FloatingActionButton secondaryButton;

    public final SegmentedControlView segmentedControl;

    private final View rootView;

    private SegmentedControlBinding(View rootView, AppCompatEditText searchField,
            TextView titleText, TextView subtitleText, FloatingActionButton primaryButton,
            FloatingActionButton secondaryButton, SegmentedControlView segmentedControl) {
        this.rootView = rootView;
        this.searchField = searchField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.segmentedControl = segmentedControl;
    }

    /**
     * The order is input, title, subtitle, primary_button, secondary_button, segmented_control.
     * Each lookup reassigns id first, so if everything up to primary_button exists but
     * secondary_button does not, the exception carries the resource name of secondary_button. Each
     * cast assumes its id resolves to the expected widget type; a view of another type makes the
     * cast throw ClassCastException.
     */
    public static SegmentedControlBinding bind(View rootView) {
        int id;
        id = IdRes.input;
        AppCompatEditText searchField = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (searchField != null) {
            id = IdRes.title;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = IdRes.subtitle;
                TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = IdRes.primary_button;
                    FloatingActionButton primaryButton = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (primaryButton != null) {
                        id = IdRes.secondary_button;
                        FloatingActionButton secondaryButton = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (secondaryButton != null) {
                            id = IdRes.segmented_control;
                            SegmentedControlView segmentedControl = (SegmentedControlView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (segmentedControl != null) {
                                return new SegmentedControlBinding(rootView, searchField, titleText, subtitleText, primaryButton, secondaryButton, segmentedControl);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SegmentedControlBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A null parent is rejected before inflating, because the layout's children land in parent
        // and parent is what bind searches.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.segmented_control, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
