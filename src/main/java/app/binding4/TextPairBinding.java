/*
 * Binds a LinearLayout-rooted layout that holds a title text, a subtitle text and a footer text.
 * bind looks up the two upper texts, treats the root itself as the container, and then looks up
 * the footer. The first missing id is reported in a NullPointerException. The title and footer ids
 * are the same ChecklistDefaults constants used by other bindings in this package.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import app.checklist.state.ChecklistDefaults;

public final class TextPairBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Refers to the same LinearLayout as getRoot.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MaterialTextView footerText;

    private TextPairBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText, @NonNull LinearLayout container, @NonNull MaterialTextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.footerText = footerText;
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the failure path can name it; the root cast is not
        // an id lookup and does not change it.
        int id;
        id = ChecklistDefaults.title;
        MaterialTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ChecklistDefaults.subtitleText;
            MaterialTextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                // The root cast happens only after both upper texts are found, so a wrong root
                // type surfaces as ClassCastException only when those views exist.
                LinearLayout container = (LinearLayout) rootView;
                id = ChecklistDefaults.footerText;
                MaterialTextView footerText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (footerText != null) {
                    // container is passed as both the root and the container field.
                    return new TextPairBinding(container, titleText, subtitleText, container, footerText);
                }
            }
        }
        // Turns the missing id into its resource name; an id with no name raises
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
