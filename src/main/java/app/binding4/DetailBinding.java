/*
 * Binds a ConstraintLayout-rooted detail layout to typed fields: a title, two Group helpers, an
 * image and four text views. bind makes ten child lookups in a fixed order, and each lookup runs
 * only after the previous one succeeded. The first missing view ends the chain, and its id is
 * reported in a NullPointerException. The fields are final and set once in the private
 * constructor, so a DetailBinding refers to the views that were present when bind ran.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import app.checklist.state.ChecklistDefaults;

public final class DetailBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView title;

    /**
     * A ConstraintLayout Group controls the visibility of the views it references, so changing
     * visibility on infoGroup or group shows or hides all of its members together.
     */
    @NonNull
    public final Group infoGroup;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final Group group;

    @NonNull
    public final MaterialTextView textOne;

    @NonNull
    public final MaterialTextView textTwo;

    @NonNull
    public final MaterialTextView textThree;

    @NonNull
    public final MaterialTextView textFour;

    private DetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView title, @NonNull Group infoGroup, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo, @NonNull Group group, @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo, @NonNull AppCompatImageView iconThree, @NonNull MaterialTextView textThree, @NonNull MaterialTextView textFour) {
        this.rootView = rootView;
        this.title = title;
        this.infoGroup = infoGroup;
        this.iconOne = iconOne;
        this.group = group;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that after a null result it still holds the failing
        // id; for example, if textOne is absent, the chain stops there and the message names the
        // resource behind ChecklistDefaults.textOne.
        int id;
        id = ChecklistDefaults.title;
        MaterialTextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = ChecklistDefaults.infoGroup;
            Group infoGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (infoGroup != null) {
                id = ChecklistDefaults.iconOne;
                AppCompatImageView iconOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (iconOne != null) {
                    // The second image is found under the icon id, the same id
                    // FragmentChecklistDetailBinding uses for its icon.
                    id = ChecklistDefaults.icon;
                    AppCompatImageView iconTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (iconTwo != null) {
                        id = ChecklistDefaults.group;
                        Group group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (group != null) {
                            id = ChecklistDefaults.textOne;
                            MaterialTextView textOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (textOne != null) {
                                id = ChecklistDefaults.textTwo;
                                MaterialTextView textTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (textTwo != null) {
                                    id = ChecklistDefaults.iconThree;
                                    AppCompatImageView iconThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (iconThree != null) {
                                        // textThree is read from the subtitle id and textFour from
                                        // the footerText id, so field names and layout ids do not
                                        // match here; when the layout changes, update the ids used
                                        // in these lookups.
                                        id = ChecklistDefaults.subtitle;
                                        MaterialTextView textThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (textThree != null) {
                                            id = ChecklistDefaults.footerText;
                                            MaterialTextView textFour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (textFour != null) {
                                                // All ten views were found; the cast throws
                                                // ClassCastException for a root that is not a
                                                // ConstraintLayout.
                                                return new DetailBinding((ConstraintLayout) rootView, title, infoGroup, iconOne, iconTwo, group, textOne, textTwo, iconThree, textThree, textFour);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; an id without a resource name makes getResourceName
        // throw Resources.NotFoundException before the NullPointerException below is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
