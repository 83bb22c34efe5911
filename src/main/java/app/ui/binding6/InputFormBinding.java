/*
 * Binds a scrolling screen whose views are a value input, its layout, a prompt, a submit button, a
 * spacer and a feedback line. bind resolves six child ids in order and hands the first absent one
 * to missingId, which throws. If all six resolve, bind casts the root to ScrollView and stores the
 * views through the private constructor.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.LoaderButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import auth.R;

/**
 * View binding for a screen with a prompt, single-line input, inline message, and submit button.
 */
public final class InputFormBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    /**
     * Holds the view found under R.id.valueInput, and inputLayout holds the one found under
     * R.id.valueLayout.
     */
    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Holds the view found under R.id.submitButton.
     */
    @NonNull
    public final LoaderButton actionButton;

    /**
     * Holds the view found under R.id.feedbackText, not the one found under R.id.promptText.
     */
    @NonNull
    public final TextView messageText;

    private InputFormBinding(
            @NonNull ScrollView rootView,
            @NonNull TextInputEditText inputEditText,
            @NonNull TextInputLayout inputLayout,
            @NonNull TextView promptText,
            @NonNull LoaderButton actionButton,
            @NonNull Space spacer,
            @NonNull TextView messageText) {
        // Parameters follow the lookup order in bind, with the feedbackText view arriving last as
        // messageText.
        this.rootView = rootView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View view) {
        // Each failed lookup exits through missingId, so the first absent id in this sequence is
        // the one reported. For example, if both valueInput and spacer are missing, only
        // valueInput is named.
        int id = R.id.valueInput;
        TextInputEditText inputEditText = ViewBindings.findChildViewById(view, id);
        if (inputEditText == null) {
            return missingId(view, id);
        }

        id = R.id.valueLayout;
        TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
        if (inputLayout == null) {
            return missingId(view, id);
        }

        id = R.id.promptText;
        // Despite the local name, this view is passed as the constructor's promptText argument,
        // and the messageText field comes from feedbackText below.
        TextView messageText = ViewBindings.findChildViewById(view, id);
        if (messageText == null) {
            return missingId(view, id);
        }

        id = R.id.submitButton;
        LoaderButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            return missingId(view, id);
        }

        id = R.id.spacer;
        Space spacer = ViewBindings.findChildViewById(view, id);
        if (spacer == null) {
            return missingId(view, id);
        }

        id = R.id.feedbackText;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            return missingId(view, id);
        }

        // The cast to ScrollView runs only after all six lookups succeed, so a root of another
        // type fails here with ClassCastException.
        return new InputFormBinding((ScrollView) view, inputEditText, inputLayout, messageText,
                actionButton, spacer, statusText);
    }

    /**
     * Declared to return InputFormBinding so that bind can write return missingId(...). It always
     * throws, with the full package:type/entry name of the id.
     */
    @NonNull
    private static InputFormBinding missingId(@NonNull View view, int id) {
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
