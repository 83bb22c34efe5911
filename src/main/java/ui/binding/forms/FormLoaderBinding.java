/*
 * View binding for a form with a LoaderButton, a TextInputEditText, a TextInputLayout and a
 * message TextView under a LinearLayout root. bind resolves all four children, and inflate creates
 * the layout and binds it.
 */
package ui.binding.forms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import support.DimensionUtils;
import support.LayoutResIds;

public final class FormLoaderBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The inflated root itself, returned by getRoot.
     */
    private final LinearLayout rootLayout;
    public final LoaderButton submitButton;
    public final TextInputEditText inputField;
    public final TextView messageText;
    public final TextInputLayout inputLayout;

    private FormLoaderBinding(LinearLayout rootLayout, LoaderButton submitButton, TextInputEditText inputField, TextView messageText, TextInputLayout inputLayout) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.messageText = messageText;
        this.inputLayout = inputLayout;
    }

    /**
     * Checks the button, input, message and input layout in that order. Each failed lookup leaves
     * id at that child's id, so the thrown NullPointerException names the first missing one. No
     * binding is built unless all four are found.
     */
    public static FormLoaderBinding bind(View view) {
        int id = DimensionUtils.button;
        LoaderButton loaderButton = (LoaderButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (loaderButton != null) {
            int inputId = DimensionUtils.input;
            TextInputEditText textInputEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, inputId);
            if (textInputEditText != null) {
                int messageId = DimensionUtils.message;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, messageId);
                if (textView != null) {
                    int inputLayoutId = DimensionUtils.inputLayout;
                    TextInputLayout textInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, inputLayoutId);
                    if (textInputLayout != null) {
                        // The root itself is cast to LinearLayout, so a root of another type fails
                        // with ClassCastException after all children are found.
                        return new FormLoaderBinding((LinearLayout) view, loaderButton, textInputEditText, textView, textInputLayout);
                    }
                    id = inputLayoutId;
                } else {
                    id = messageId;
                }
            } else {
                id = inputId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FormLoaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached, so layout params still come from viewGroup. addView runs only when
        // attachToParent is true, and bind then checks the new view.
        View inflate = layoutInflater.inflate(LayoutResIds.secondResId, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
