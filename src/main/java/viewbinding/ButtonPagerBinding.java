/*
 * Binds a ConstraintLayout root to five required children: a LoaderButton, a DateTimePicker, a
 * MaterialButton, a ProgressBar and a SwipeControlViewPager. inflate builds the tree from
 * LayoutRes.buttonPagerLayout and passes it to bind. bind looks up each child by id in a fixed
 * order and stops at the first one missing. The binding only holds the found views in final
 * fields.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovex.core.view.DateTimePicker;
import com.calnovex.core.view.LoaderButton;
import com.calnovex.core.view.SwipeControlViewPager;
import com.google.android.material.button.MaterialButton;

import app.activities.Ids;
import app.activities.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPagerBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final DateTimePicker dateTimePicker;
    @NonNull public final LoaderButton submitButton;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final MaterialButton actionButton;
    @NonNull public final SwipeControlViewPager viewPager;

    private ButtonPagerBinding(@NonNull ConstraintLayout rootView, @NonNull LoaderButton submitButton, @NonNull DateTimePicker dateTimePicker, @NonNull MaterialButton actionButton, @NonNull ProgressBar progressBar, @NonNull SwipeControlViewPager viewPager) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.dateTimePicker = dateTimePicker;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPagerBinding bind(@NonNull View view) {

        // id always holds the lookup in progress, so a break leaves it on the failing child; if
        // the picker is absent, the message names Ids.pickerId.
        int id = Ids.loaderButtonId;
        missingId: {
            LoaderButton submitButton = (LoaderButton) ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }

            id = Ids.pickerId;
            DateTimePicker dateTimePicker = (DateTimePicker) ViewBindings.findChildViewById(view, id);
            if (dateTimePicker == null) {
                break missingId;
            }

            // The MaterialButton kept as actionButton is found under Ids.submitId, while
            // submitButton came from Ids.loaderButtonId.
            id = Ids.submitId;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = Ids.progressId;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = Ids.pagerId;
            SwipeControlViewPager viewPager = (SwipeControlViewPager) ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast runs only after every child is found, so a wrong root type throws
            // ClassCastException rather than the missing-view exception.
            return new ButtonPagerBinding((ConstraintLayout) view, submitButton, dateTimePicker, actionButton, progressBar, viewPager);
        }

        // Reached only by a break; getResourceName turns the numeric id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ButtonPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply parent's layout params
        // without adding the view; attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(LayoutRes.buttonPagerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
