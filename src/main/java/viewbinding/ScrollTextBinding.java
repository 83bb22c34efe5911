/*
 * Binds an already inflated ScrollView by looking up its text views by id in the order name,
 * email, phone, address, date, status, text. It throws on the first id with no matching child.
 * Callers inflate the layout themselves and pass the root to bind, then read the final fields or
 * call getRoot.
 */
package viewbinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.activities.Ids;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a ScrollView with seven required text views.
 */
public final class ScrollTextBinding implements ViewBinding {
    private final ScrollView rootView;

    @NonNull public final TextView addressText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView emailText;
    @NonNull public final TextView nameText;
    @NonNull public final TextView noteText;
    @NonNull public final TextView phoneText;
    @NonNull public final TextView statusText;

    /**
     * The root parameter is stored and returned by getRoot.
     */
    private ScrollTextBinding(@NonNull ScrollView rootView, @NonNull TextView nameText, @NonNull TextView emailText, @NonNull TextView phoneText, @NonNull TextView addressText, @NonNull TextView dateText, @NonNull TextView statusText, @NonNull TextView noteText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
    }

    @NonNull
    public static ScrollTextBinding bind(@NonNull View view) {

        // id is overwritten before each lookup, so the exception after a break names the failing
        // child; e.g. if name, email and phone exist but the address view does not, the message
        // names Ids.addressId.
        int id = Ids.nameId;
        missingId: {
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }

            id = Ids.emailId;
            TextView emailText = (TextView) ViewBindings.findChildViewById(view, id);
            if (emailText == null) {
                break missingId;
            }

            id = Ids.phoneId;
            TextView phoneText = (TextView) ViewBindings.findChildViewById(view, id);
            if (phoneText == null) {
                break missingId;
            }

            id = Ids.addressId;
            TextView addressText = (TextView) ViewBindings.findChildViewById(view, id);
            if (addressText == null) {
                break missingId;
            }

            id = Ids.dateId;
            TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
            if (dateText == null) {
                break missingId;
            }

            id = Ids.statusId;
            TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }

            // noteText is taken from Ids.textId, the same id EditTextBinding uses for its
            // labelText.
            id = Ids.textId;
            TextView noteText = (TextView) ViewBindings.findChildViewById(view, id);
            if (noteText == null) {
                break missingId;
            }

            // Reached only when all seven are found; the ScrollView cast then checks the root type
            // and throws ClassCastException for any other root.
            return new ScrollTextBinding((ScrollView) view, nameText, emailText, phoneText, addressText, dateText, statusText, noteText);
        }

        // getResourceName converts the id left by the failed step into a readable resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same ScrollView instance that bind received.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
