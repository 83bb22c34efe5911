package ui.binding.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.water.WaterIds;

public final class RowWithDividerBinding implements d1.a_2 {
    private final LinearLayout layout;

    public final TextView titleText;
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
        TextView textView = (TextView) d1.b_2.a(view, id);
        if (textView != null) {
            int dividerId = WaterIds.rowDivider;
            View dividerView = d1.b_2.a(view, dividerId);
            if (dividerView != null) {
                int subtitleId = WaterIds.rowSubtitle;
                TextView subtitleTextView = (TextView) d1.b_2.a(view, subtitleId);
                if (subtitleTextView != null) {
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
