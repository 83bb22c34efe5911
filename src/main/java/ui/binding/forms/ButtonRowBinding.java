/*
 * View binding for a button row layout: bind finds a MaterialButton and a message TextView under a
 * LinearLayout root, and inflate creates the layout before binding it.
 */
package ui.binding.forms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import support.DimensionUtils;
import support.LayoutResIds;

public final class ButtonRowBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootLayout;
    public final MaterialButton button;
    public final TextView messageText;

    private ButtonRowBinding(LinearLayout rootLayout, MaterialButton button, LinearLayout layout, TextView messageText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.messageText = messageText;
    }

    /**
     * Looks up the button first and then the message. id always holds the last id looked up, so
     * the exception names the first missing view. The root is cast to LinearLayout only after the
     * button is found.
     */
    public static ButtonRowBinding bind(View view) {
        int id = DimensionUtils.button;
        MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            int messageId = DimensionUtils.rowMessage;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, messageId);
            if (textView != null) {
                return new ButtonRowBinding(linearLayout, materialButton, linearLayout, textView);
            }
            id = messageId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ButtonRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards gives the child its
        // layout params from viewGroup, while attaching is left to the flag.
        View inflate = layoutInflater.inflate(LayoutResIds.thirdResId, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
