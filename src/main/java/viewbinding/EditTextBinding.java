/*
 * Binds a ScrollView root holding an AppCompatEditText, a DbSingleSelectOptionButton and two text
 * views. bind is the only factory here: it takes an already inflated view and resolves the four
 * children by id in order. It fails on the first child that is absent. getRoot returns the
 * ScrollView it was built with.
 */
package viewbinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.calnovex.patient.views.DbSingleSelectOptionButton;

import app.activities.Ids;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditTextBinding implements ViewBinding {
    private final ScrollView rootView;

    @NonNull public final AppCompatEditText inputEdit;
    @NonNull public final TextView hintText;
    @NonNull public final DbSingleSelectOptionButton optionButton;
    @NonNull public final TextView labelText;

    /**
     * The root is cast-checked by bind and returned by getRoot.
     */
    private EditTextBinding(@NonNull ScrollView rootView, @NonNull AppCompatEditText inputEdit, @NonNull DbSingleSelectOptionButton optionButton, @NonNull TextView labelText, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.inputEdit = inputEdit;
        this.optionButton = optionButton;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    @NonNull
    public static EditTextBinding bind(@NonNull View view) {

        // Each id is stored before its lookup, so a break leaves the failing id in place for the
        // message; with the option button absent, the message names Ids.optionId.
        int id = Ids.inputId;
        missingId: {
            AppCompatEditText inputEdit = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = Ids.optionId;
            DbSingleSelectOptionButton optionButton = (DbSingleSelectOptionButton) ViewBindings.findChildViewById(view, id);
            if (optionButton == null) {
                break missingId;
            }

            // labelText is found under Ids.textId, and hintText under Ids.hintId below.
            id = Ids.textId;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }

            id = Ids.hintId;
            TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
            if (hintText == null) {
                break missingId;
            }

            // Reaching this return means all four children exist; a root that is not a ScrollView
            // still throws ClassCastException here.
            return new EditTextBinding((ScrollView) view, inputEdit, optionButton, labelText, hintText);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
