/*
 * View binding for the water home layout: under a FrameLayout root it resolves a SaveButton, a
 * DateTimePicker, a GridView, a LinearLayout, two TextViews and a ProgressBar, and keeps all of
 * them as public fields.
 */
package ui.binding.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnovex.core.view.DateTimePicker;
import com.calnovex.core.view.SaveButton;

import app.water.WaterIds;

public final class WaterHomeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root cast from the view given to bind; only getRoot exposes it.
     */
    private final FrameLayout rootLayout;

    public final SaveButton saveButton;
    public final DateTimePicker dateTimePicker;
    public final GridView gridView;
    public final LinearLayout layout;
    public final TextView titleText;
    /**
     * Found with WaterIds.progressBar, the same id constant that ActivityWaterHomeBinding looks
     * up.
     */
    public final ProgressBar progressBar;
    public final TextView subtitleText;

    /**
     * The parameter order matches bind's lookup order; the last TextView parameter is stored as
     * subtitleText.
     */
    private WaterHomeBinding(FrameLayout rootLayout, SaveButton saveButton, DateTimePicker dateTimePicker, GridView gridView, LinearLayout layout, TextView titleText, ProgressBar progressBar, TextView textView) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.dateTimePicker = dateTimePicker;
        this.gridView = gridView;
        this.layout = layout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.subtitleText = textView;
    }

    /**
     * Runs seven lookups in order: save button, date/time picker, grid, linear layout, title,
     * progress bar, subtitle. Each miss assigns that child's id to id and drops to the single
     * throw, so only the first missing view is reported. For example, a layout lacking both the
     * grid and the title reports the grid's id. No binding is built unless all seven exist.
     */
    public static WaterHomeBinding bind(View view) {
        int id = WaterIds.saveButton;
        SaveButton saveButton = (SaveButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (saveButton != null) {
            int dateTimePickerId = WaterIds.dateTimePicker;
            DateTimePicker dateTimePicker = (DateTimePicker) androidx.viewbinding.ViewBindings.findChildViewById(view, dateTimePickerId);
            if (dateTimePicker != null) {
                int gridViewId = WaterIds.gridView;
                GridView gridView = (GridView) androidx.viewbinding.ViewBindings.findChildViewById(view, gridViewId);
                if (gridView != null) {
                    int layoutId = WaterIds.linearLayout;
                    LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, layoutId);
                    if (linearLayout != null) {
                        int titleTextId = WaterIds.titleText;
                        TextView titleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, titleTextId);
                        if (titleTextView != null) {
                            int progressBarId = WaterIds.progressBar;
                            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, progressBarId);
                            if (progressBar != null) {
                                int subtitleTextId = WaterIds.subtitleText;
                                TextView subtitleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, subtitleTextId);
                                if (subtitleTextView != null) {
                                    // The FrameLayout cast runs last, after every child lookup, so
                                    // a root of another type throws ClassCastException instead of
                                    // the missing-view exception.
                                    return new WaterHomeBinding((FrameLayout) view, saveButton, dateTimePicker, gridView, linearLayout, titleTextView, progressBar, subtitleTextView);
                                }
                                id = subtitleTextId;
                            } else {
                                id = progressBarId;
                            }
                        } else {
                            id = titleTextId;
                        }
                    } else {
                        id = layoutId;
                    }
                } else {
                    id = gridViewId;
                }
            } else {
                id = dateTimePickerId;
            }
        }
        // getResourceName turns the id into its resource name for the message; it throws
        // Resources.NotFoundException if the id is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
