/*
 * Collects references to every required child of a form whose root is a NestedScrollView, using
 * one long chain of lookups inside bind. Each step stores its identifier in a local, casts the
 * found view to its expected widget type, and moves on to the next lookup only when that view
 * exists, so the chain stops at the first missing child. A complete set goes through a positional
 * private constructor into public final fields that callers read directly. getRoot returns the
 * scroll view itself. A missing child ends in a NullPointerException that names that child's
 * resource.
 */
package app.ui.binding9;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovex.core.view.OnOffSwitch;
import com.google.android.material.button.MaterialButton;

import app.deeplink.ViewIds;

/**
 * Instances come only from bind, so every public field is non-null once a binding exists and never
 * changes afterwards. The binding refers to views already in a hierarchy; it does not inflate or
 * create them.
 */
public final class NestedFormBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to NestedScrollView when the constructor is called and
     * returned unchanged by getRoot.
     */
    private final NestedScrollView rootView;

    /**
     * Found first, through ViewIds.linearContainer. If it is absent, no other lookup runs and the
     * error names this identifier.
     */
    public final LinearLayout linearContainer;

    /**
     * Found through ViewIds.titleText and cast to AppCompatTextView, so a different view type
     * under that identifier makes bind throw ClassCastException instead of returning.
     */
    public final AppCompatTextView titleText;

    /**
     * Found through ViewIds.topPanel. The lookup calls findViewById on each direct child of the
     * root, so this layout may sit at any depth below the scroll view.
     */
    public final ConstraintLayout topPanel;

    /**
     * Found through ViewIds.subtitleText, and only after the linear container, the title text and
     * the top panel all resolved.
     */
    public final AppCompatTextView subtitleText;

    /**
     * Found through ViewIds.valueText. Like every AppCompatTextView field, it needs that class or
     * a subclass at the identifier, not just any TextView.
     */
    public final AppCompatTextView valueText;

    /**
     * Found through ViewIds.primaryButton and cast to the Material Components MaterialButton, so a
     * plain Button under that identifier fails the cast.
     */
    public final MaterialButton primaryButton;

    /**
     * Found through ViewIds.captionText, right after the primary button. A null here stops the
     * chain and reports captionText.
     */
    public final AppCompatTextView captionText;

    /**
     * LinearLayout found through ViewIds.detailsLayout. Its lookup comes before the views found
     * through ViewIds.headerLabel and ViewIds.bottomPanel.
     */
    public final LinearLayout detailsLayout;

    /**
     * ConstraintLayout found through ViewIds.bottomPanel. It is looked up only once the text view
     * at ViewIds.headerLabel has been found.
     */
    public final ConstraintLayout bottomPanel;

    /**
     * Found through ViewIds.labelText, immediately after the bottom panel resolves.
     */
    public final AppCompatTextView labelText;

    /**
     * Found through ViewIds.hintText. If it is absent, the lookup for the switch after it never
     * runs.
     */
    public final AppCompatTextView hintText;

    /**
     * Found through ViewIds.toggleSwitch and cast to OnOffSwitch, so that identifier must hold
     * that switch class or a subclass.
     */
    public final OnOffSwitch toggleSwitch;

    /**
     * Cast only to TextView, so any TextView subclass, AppCompatTextView included, is accepted
     * under ViewIds.messageText.
     */
    public final TextView messageText;

    /**
     * LinearLayout found through ViewIds.actionsLayout, right after the message text.
     */
    public final LinearLayout actionsLayout;

    /**
     * Found through ViewIds.footerText. Its name matches a field of the constraint panel binding,
     * but each binding searches only its own root, so the two do not interfere.
     */
    public final AppCompatTextView footerText;

    /**
     * LinearLayout found through ViewIds.leftLayout, looked up just before its counterpart at
     * ViewIds.rightLayout.
     */
    public final LinearLayout leftLayout;

    /**
     * LinearLayout found through ViewIds.rightLayout. It is required just as strictly as the left
     * layout.
     */
    public final LinearLayout rightLayout;

    /**
     * Found through ViewIds.badgeText, after both side layouts resolve.
     */
    public final AppCompatTextView badgeText;

    /**
     * Second MaterialButton, found through ViewIds.secondaryButton. It shares its type with three
     * other button fields, so a swapped constructor argument would not be caught at compile time.
     */
    public final MaterialButton secondaryButton;

    /**
     * ConstraintLayout found through ViewIds.summaryPanel. Its lookup begins a run of steps that
     * ends with the confirm button.
     */
    public final ConstraintLayout summaryPanel;

    /**
     * Found through ViewIds.amountText, immediately after the summary panel.
     */
    public final AppCompatTextView amountText;

    /**
     * Found through ViewIds.feeText, immediately after the amount text.
     */
    public final AppCompatTextView feeText;

    /**
     * MaterialButton found through ViewIds.confirmButton.
     */
    public final MaterialButton confirmButton;

    /**
     * LinearLayout found through ViewIds.optionsLayout. The next step looks for a text view at
     * ViewIds.optionsLabel, which must also exist.
     */
    public final LinearLayout optionsLayout;

    /**
     * ConstraintLayout found through ViewIds.statusPanel, once the options label has been found.
     */
    public final ConstraintLayout statusPanel;

    /**
     * Found through ViewIds.statusText, right after the status panel.
     */
    public final AppCompatTextView statusText;

    /**
     * Found through ViewIds.notesText, right after the status text.
     */
    public final AppCompatTextView notesText;

    /**
     * Second OnOffSwitch, found through ViewIds.alertToggle and cast the same way as the first
     * switch.
     */
    public final OnOffSwitch alertToggle;

    /**
     * MaterialButton found through ViewIds.cancelButton. Before it, the chain must find views at
     * ViewIds.statusHint and ViewIds.statusIcon.
     */
    public final MaterialButton cancelButton;

    /**
     * Kept as a plain View with no cast, so any view type under ViewIds.dividerView passes. Only
     * its presence is checked.
     */
    public final View dividerView;

    /**
     * Found through ViewIds.countText and cast only to TextView.
     */
    public final TextView countText;

    /**
     * Found through ViewIds.infoText as an AppCompatTextView.
     */
    public final AppCompatTextView infoText;

    /**
     * Found through ViewIds.errorText as a TextView, once a view at ViewIds.errorLabel has been
     * found.
     */
    public final TextView errorText;

    /**
     * MaterialButton found through ViewIds.retryButton, the last button in the chain.
     */
    public final MaterialButton retryButton;

    /**
     * ConstraintLayout found through ViewIds.footerPanel. Only the view at ViewIds.bottomSpacer is
     * looked up after it.
     */
    public final ConstraintLayout footerPanel;

    /**
     * Arguments are positional, and many share a type (for example several AppCompatTextView,
     * TextView, LinearLayout and MaterialButton parameters). The order here must therefore match
     * the argument list in bind exactly. A swap still compiles but attaches a field to the wrong
     * view.
     */
    private NestedFormBinding(
            NestedScrollView root,
            LinearLayout linearContainer, AppCompatTextView titleText, ConstraintLayout topPanel, AppCompatTextView subtitleText,
            AppCompatTextView valueText, MaterialButton primaryButton, AppCompatTextView captionText, LinearLayout detailsLayout,
            TextView headerLabel, ConstraintLayout bottomPanel, AppCompatTextView labelText, AppCompatTextView hintText,
            OnOffSwitch toggleSwitch, TextView messageText, LinearLayout actionsLayout, AppCompatTextView footerText, LinearLayout leftLayout,
            LinearLayout rightLayout, AppCompatTextView badgeText, MaterialButton secondaryButton, ConstraintLayout summaryPanel,
            AppCompatTextView amountText, AppCompatTextView feeText, MaterialButton confirmButton, LinearLayout optionsLayout,
            TextView optionsLabel, ConstraintLayout statusPanel, AppCompatTextView statusText, AppCompatTextView notesText,
            OnOffSwitch alertToggle, AppCompatTextView statusHint, ImageView statusIcon, MaterialButton cancelButton, View dividerView,
            TextView countText, AppCompatTextView infoText, TextView errorLabel, TextView errorText,
            MaterialButton retryButton, ConstraintLayout footerPanel, View bottomSpacer
    ) {
        // Stored without any check, because bind has already cast it and found all children before
        // calling.
        this.rootView = root;
        this.linearContainer = linearContainer;
        this.titleText = titleText;
        this.topPanel = topPanel;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.primaryButton = primaryButton;
        this.captionText = captionText;
        this.detailsLayout = detailsLayout;
        this.bottomPanel = bottomPanel;
        this.labelText = labelText;
        this.hintText = hintText;
        this.toggleSwitch = toggleSwitch;
        this.messageText = messageText;
        this.actionsLayout = actionsLayout;
        this.footerText = footerText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.badgeText = badgeText;
        this.secondaryButton = secondaryButton;
        this.summaryPanel = summaryPanel;
        this.amountText = amountText;
        this.feeText = feeText;
        this.confirmButton = confirmButton;
        this.optionsLayout = optionsLayout;
        this.statusPanel = statusPanel;
        this.statusText = statusText;
        this.notesText = notesText;
        this.alertToggle = alertToggle;
        this.cancelButton = cancelButton;
        this.dividerView = dividerView;
        this.countText = countText;
        this.infoText = infoText;
        this.errorText = errorText;
        this.retryButton = retryButton;
        this.footerPanel = footerPanel;
    }

    /**
     * Searches below the given view, never the view itself, for each required child in a fixed
     * order. It returns only when all of them exist. A missing child throws NullPointerException,
     * and a child or root of the wrong class throws ClassCastException.
     */
    public static NestedFormBinding bind(View view) {
        // id is overwritten before every lookup, so at the fall-through point below it always
        // holds the identifier of the first child that was not found.
        int id = ViewIds.linearContainer;
        LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearContainer != null) {
            id = ViewIds.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ViewIds.topPanel;
                ConstraintLayout topPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (topPanel != null) {
                    id = ViewIds.subtitleText;
                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = ViewIds.valueText;
                        AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (valueText != null) {
                            id = ViewIds.primaryButton;
                            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                            if (primaryButton != null) {
                                id = ViewIds.captionText;
                                AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (captionText != null) {
                                    id = ViewIds.detailsLayout;
                                    LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (detailsLayout != null) {
                                        id = ViewIds.headerLabel;
                                        // Resolved as a plain TextView. A null result here ends
                                        // the chain just as for any field-backed view and reports
                                        // ViewIds.headerLabel.
                                        TextView headerLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (headerLabel != null) {
                                            id = ViewIds.bottomPanel;
                                            ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (bottomPanel != null) {
                                                id = ViewIds.labelText;
                                                AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (labelText != null) {
                                                    id = ViewIds.hintText;
                                                    AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (hintText != null) {
                                                        id = ViewIds.toggleSwitch;
                                                        // Cast to OnOffSwitch.
                                                        // ViewBindings.findChildViewById returns a plain
                                                        // View, so the cast is where a type mismatch in the
                                                        // layout shows up.
                                                        OnOffSwitch toggleSwitch = (OnOffSwitch) ViewBindings.findChildViewById(view, id);
                                                        if (toggleSwitch != null) {
                                                            id = ViewIds.messageText;
                                                            TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (messageText != null) {
                                                                id = ViewIds.actionsLayout;
                                                                LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (actionsLayout != null) {
                                                                    id = ViewIds.footerText;
                                                                    AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (footerText != null) {
                                                                        id = ViewIds.leftLayout;
                                                                        LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (leftLayout != null) {
                                                                            id = ViewIds.rightLayout;
                                                                            LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (rightLayout != null) {
                                                                                id = ViewIds.badgeText;
                                                                                AppCompatTextView badgeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (badgeText != null) {
                                                                                    id = ViewIds.secondaryButton;
                                                                                    MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                                    if (secondaryButton != null) {
                                                                                        id = ViewIds.summaryPanel;
                                                                                        ConstraintLayout summaryPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (summaryPanel != null) {
                                                                                            id = ViewIds.amountText;
                                                                                            AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (amountText != null) {
                                                                                                id = ViewIds.feeText;
                                                                                                AppCompatTextView feeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (feeText != null) {
                                                                                                    id = ViewIds.confirmButton;
                                                                                                    MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                                                    if (confirmButton != null) {
                                                                                                        id = ViewIds.optionsLayout;
                                                                                                        LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (optionsLayout != null) {
                                                                                                            id = ViewIds.optionsLabel;
                                                                                                            // Resolved as a plain TextView and required before
                                                                                                            // the status panel is looked up.
                                                                                                            TextView optionsLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (optionsLabel != null) {
                                                                                                                id = ViewIds.statusPanel;
                                                                                                                ConstraintLayout statusPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (statusPanel != null) {
                                                                                                                    id = ViewIds.statusText;
                                                                                                                    AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (statusText != null) {
                                                                                                                        id = ViewIds.notesText;
                                                                                                                        AppCompatTextView notesText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (notesText != null) {
                                                                                                                            id = ViewIds.alertToggle;
                                                                                                                            OnOffSwitch alertToggle = (OnOffSwitch) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (alertToggle != null) {
                                                                                                                                id = ViewIds.statusHint;
                                                                                                                                // The status hint and the status icon after it must
                                                                                                                                // both be present, or bind throws with their
                                                                                                                                // identifier.
                                                                                                                                AppCompatTextView statusHint = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (statusHint != null) {
                                                                                                                                    id = ViewIds.statusIcon;
                                                                                                                                    ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (statusIcon != null) {
                                                                                                                                        id = ViewIds.cancelButton;
                                                                                                                                        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (cancelButton != null) {
                                                                                                                                            id = ViewIds.dividerView;
                                                                                                                                            // The result is used uncast, so this step can fail
                                                                                                                                            // only on absence, never on type.
                                                                                                                                            View dividerView = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (dividerView != null) {
                                                                                                                                                id = ViewIds.countText;
                                                                                                                                                TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (countText != null) {
                                                                                                                                                    id = ViewIds.infoText;
                                                                                                                                                    AppCompatTextView infoText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (infoText != null) {
                                                                                                                                                        id = ViewIds.errorLabel;
                                                                                                                                                        // Like the other steps, the chain stops here if no
                                                                                                                                                        // view has ViewIds.errorLabel, before the error text
                                                                                                                                                        // is looked up.
                                                                                                                                                        TextView errorLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (errorLabel != null) {
                                                                                                                                                            id = ViewIds.errorText;
                                                                                                                                                            TextView errorText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (errorText != null) {
                                                                                                                                                                id = ViewIds.retryButton;
                                                                                                                                                                MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (retryButton != null) {
                                                                                                                                                                    id = ViewIds.footerPanel;
                                                                                                                                                                    ConstraintLayout footerPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (footerPanel != null) {
                                                                                                                                                                        id = ViewIds.bottomSpacer;
                                                                                                                                                                        // Last lookup. Only after it succeeds is the binding
                                                                                                                                                                        // built, so a layout missing only this view still
                                                                                                                                                                        // fails as a whole.
                                                                                                                                                                        View bottomSpacer = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (bottomSpacer != null) {
                                                                                                                                                                            // The root is cast only now, after every child was
                                                                                                                                                                            // found. A root that is not a NestedScrollView
                                                                                                                                                                            // therefore throws ClassCastException even though
                                                                                                                                                                            // all children resolved.
                                                                                                                                                                            return new NestedFormBinding(
                                                                                                                                                                                    (NestedScrollView) view,
                                                                                                                                                                                    linearContainer, titleText, topPanel, subtitleText,
                                                                                                                                                                                    valueText, primaryButton, captionText, detailsLayout,
                                                                                                                                                                                    headerLabel, bottomPanel, labelText, hintText,
                                                                                                                                                                                    toggleSwitch, messageText, actionsLayout,
                                                                                                                                                                                    footerText, leftLayout, rightLayout, badgeText,
                                                                                                                                                                                    secondaryButton, summaryPanel, amountText,
                                                                                                                                                                                    feeText, confirmButton, optionsLayout,
                                                                                                                                                                                    optionsLabel, statusPanel, statusText, notesText,
                                                                                                                                                                                    alertToggle, statusHint, statusIcon, cancelButton,
                                                                                                                                                                                    dividerView, countText, infoText, errorLabel,
                                                                                                                                                                                    errorText, retryButton, footerPanel, bottomSpacer
                                                                                                                                                                            );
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
        }

        // Reached only when some lookup returned null. For example, if every view up to the alert
        // switch is present but ViewIds.statusHint is not, id still holds statusHint, and its full
        // resource name in package:type/entry form goes into the message.
        String missingId = view.getResources().getResourceName(id);
        // Callers who want to tolerate a layout without one of these children must catch
        // NullPointerException. No more specific exception type is used.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Narrows the View return type declared by ViewBinding to NestedScrollView, so callers get
     * scroll methods without casting.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
