/*
 * Binds the two_linear_text layout: a title and subtitle, two LinearLayout rows and two labels.
 * bind resolves six ids in a fixed order and throws with the resource name of the first one not
 * found. inflate adds the layout's views straight into a required non-null parent and binds that
 * parent, so getRoot returns the parent and every id must be found beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.controls.IdRes;
import app.ui.controls.LayoutIds;

import java.util.Objects;

/**
 * Binding for LayoutIds.two_linear_text.
 */
public final class TwoLinearTextBinding implements androidx.viewbinding.ViewBinding {
    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Set from the view with id first_row; timeView below comes from second_row.
     */
    public final LinearLayout dateView;

    /**
     * leftLabel and rightLabel come from left_label and right_label, which are looked up between
     * the two rows.
     */
    public final TextView leftLabel;

    public final TextView rightLabel;

    public final LinearLayout timeView;

    private final View rootView;

    private TwoLinearTextBinding(View rootView, TextView titleText,
            TextView subtitleText, LinearLayout firstRow, TextView leftLabel,
            TextView rightLabel, LinearLayout secondRow) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateView = firstRow;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.timeView = secondRow;
    }

    /**
     * The order is title_text, subtitle_text, first_row, left_label, right_label, second_row. For
     * example, if only second_row is absent, five lookups succeed and the message names
     * second_row; if title_text is absent, no further lookups run.
     */
    public static TwoLinearTextBinding bind(View rootView) {
        int id;
        id = IdRes.title_text;
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = IdRes.subtitle_text;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = IdRes.first_row;
                LinearLayout firstRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (firstRow != null) {
                    id = IdRes.left_label;
                    TextView leftLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (leftLabel != null) {
                        id = IdRes.right_label;
                        TextView rightLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (rightLabel != null) {
                            id = IdRes.second_row;
                            LinearLayout secondRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (secondRow != null) {
                                return new TwoLinearTextBinding(rootView, titleText, subtitleText, firstRow, leftLabel, rightLabel, secondRow);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static TwoLinearTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A null parent is rejected first, since the layout's children are added to it and it is
        // the root bind searches.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.two_linear_text, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
