/*
 * Binds a scrolling layout with a ScrollView root, a LinearLayout content container and three
 * MaterialTextViews. bind looks them up in order and throws a NullPointerException naming the
 * first missing id; otherwise the four views become public final fields.
 */
package app.binding.form;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import formres.ViewIds;

public final class ScrollFormBinding implements ViewBinding {

    private final ScrollView rootView;

    public final LinearLayout contentLayout;

    public final MaterialTextView firstText;

    public final MaterialTextView secondText;

    public final MaterialTextView thirdText;

    /**
     * Fields take the views by position: contentLayout from content_layout, firstText from
     * first_text, secondText from second_text and thirdText from third_text, whatever the
     * parameter names.
     */
    private ScrollFormBinding(ScrollView rootView, LinearLayout result, MaterialTextView right, MaterialTextView left,
                              MaterialTextView privacy) {
        this.rootView = rootView;
        this.contentLayout = result;
        this.firstText = right;
        this.secondText = left;
        this.thirdText = privacy;
    }

    public static ScrollFormBinding bind(View rootView) {
        int id;
        id = ViewIds.content_layout;
        LinearLayout result = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (result != null) {
            id = ViewIds.first_text;
            MaterialTextView right = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (right != null) {
                id = ViewIds.second_text;
                MaterialTextView left = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (left != null) {
                    id = ViewIds.third_text;
                    MaterialTextView privacy = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (privacy != null) {
                        // Reached only after all four lookups succeed; the ScrollView cast can
                        // still fail with ClassCastException if the root has another type.
                        ScrollFormBinding scrollFormBinding = new ScrollFormBinding((ScrollView) rootView, result, right, left, privacy);
                        return scrollFormBinding;
                    }
                }
            }
        }

        // id is whichever lookup last returned null, for example ViewIds.third_text when the first
        // three views exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
