/*
 * View binding for a row made of a title, a divider and a subtitle under a LinearLayout root; bind
 * resolves them and fails with the first missing id.
 */
package ui.binding.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.water.WaterIds;

public final class RowWithDividerBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout layout;

    public final TextView titleText;
    /**
     * Typed as View, so callers get no widget-specific methods on it.
     */
    public final View divider;
    public final TextView subtitleText;

    private RowWithDividerBinding(LinearLayout layout, TextView titleText, View divider, TextView subtitleText) {
        this.layout = layout;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
    }

    /**
     * Title, divider and subtitle are checked in that order. The divider is taken as a plain View,
     * so any view type with that id passes. The root must be a LinearLayout.
     */
    public static RowWithDividerBinding bind(View view) {
        int id = WaterIds.rowTitle;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        // id starts at the title's id and is replaced only when a later lookup fails, so the
        // thrown message names the view that was not found.
        if (textView != null) {
            int dividerId = WaterIds.rowDivider;
            View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, dividerId);
            if (dividerView != null) {
                int subtitleId = WaterIds.rowSubtitle;
                TextView subtitleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, subtitleId);
                if (subtitleTextView != null) {
                    // All three children are found before the root cast, so a root of another type
                    // throws ClassCastException here.
                    return new RowWithDividerBinding((LinearLayout) view, textView, dividerView, subtitleTextView);
                }
                id = subtitleId;
            } else {
                id = dividerId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return layout;
    }
}
