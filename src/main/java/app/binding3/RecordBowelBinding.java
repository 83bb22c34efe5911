/*
 * Binds the form layout LayoutIds.recordBowel, rooted in a NestedScrollView, to typed fields for
 * its chips, chip groups, texts, fourteen image radio buttons, date-time picker and loader button.
 * inflate and inflateWithParent build the view tree and pass it to bind. bind searches twenty-six
 * child ids in one fixed order, nested so that each lookup runs only if the one before it
 * succeeded. When all are present, the constructor copies most of them into public fields.
 * Otherwise bind throws a NullPointerException naming the first id it could not find. Three chip
 * groups are required but never stored.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.calnovex.core.view.DateTimePicker;
import com.calnovex.core.view.LoaderButton;
import com.calnovex.core.view.toggleviews.ImageRadioButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.bowel.LayoutIds;
import app.bowel.ViewIds;

public final class RecordBowelBinding implements androidx.viewbinding.ViewBinding {
    private final NestedScrollView rootView;
    /**
     * Found under ViewIds.chip, the first id bind searches.
     */
    public final Chip chip;
    /**
     * Found under ViewIds.labelText, the third lookup, which sits between the first two chip
     * groups.
     */
    public final TextView labelText;
    /**
     * Found under ViewIds.valueText, checked right after the second unstored chip group.
     */
    public final TextView valueText;
    /**
     * radioButton1 through radioButton7 hold, in order, the views found under ViewIds.radioButton1
     * to ViewIds.radioButton7. These are searched right after valueText.
     */
    public final ImageRadioButton radioButton1;
    public final ImageRadioButton radioButton2;
    public final ImageRadioButton radioButton3;
    public final ImageRadioButton radioButton4;
    public final ImageRadioButton radioButton5;
    public final ImageRadioButton radioButton6;
    public final ImageRadioButton radioButton7;
    /**
     * Found under ViewIds.dateTimePicker, searched between the third and fourth chip groups.
     */
    public final DateTimePicker dateTimePicker;
    /**
     * Holds the view found under ViewIds.chipGroup4. The views under ViewIds.chipGroup1,
     * chipGroup2 and chipGroup3 are looked up but not kept.
     */
    public final ChipGroup chipGroup;
    /**
     * chip1 and chip2 hold the views under ViewIds.chip1 and ViewIds.chip2, which the constructor
     * receives as its parameters chip2 and chip3.
     */
    public final Chip chip1;
    public final Chip chip2;
    /**
     * Holds the view found under ViewIds.chipGroup5. The view under ViewIds.chipGroup1 is not
     * stored in any field.
     */
    public final ChipGroup chipGroup1;
    /**
     * Found under ViewIds.loaderButton, the nineteenth lookup.
     */
    public final LoaderButton loaderButton;
    /**
     * radioButton8 through radioButton14 come from the last seven lookups, all made after the
     * loader button.
     */
    public final ImageRadioButton radioButton8;
    public final ImageRadioButton radioButton9;
    public final ImageRadioButton radioButton10;
    public final ImageRadioButton radioButton11;
    public final ImageRadioButton radioButton12;
    public final ImageRadioButton radioButton13;
    public final ImageRadioButton radioButton14;

    /**
     * The parameter order follows bind's search order, not the field order. The parameters
     * chipGroup, chipGroup2 and chipGroup3 are received only because bind requires those views to
     * exist, and they are dropped here.
     */
    private RecordBowelBinding(final NestedScrollView rootView, final Chip chip, final ChipGroup chipGroup, final TextView labelText, final ChipGroup chipGroup2, final TextView valueText, final ImageRadioButton radioButton, final ImageRadioButton radioButton2, final ImageRadioButton radioButton3, final ImageRadioButton radioButton4, final ImageRadioButton radioButton5, final ImageRadioButton radioButton6, final ImageRadioButton radioButton7, final ChipGroup chipGroup3, final DateTimePicker dateTimePicker, final ChipGroup chipGroup4, final Chip chip2, final Chip chip3, final ChipGroup chipGroup5, final LoaderButton loaderButton, final ImageRadioButton radioButton8, final ImageRadioButton radioButton9, final ImageRadioButton radioButton10, final ImageRadioButton radioButton11, final ImageRadioButton radioButton12, final ImageRadioButton radioButton13, final ImageRadioButton radioButton14) {
        this.rootView = rootView;
        this.chip = chip;
        this.labelText = labelText;
        this.valueText = valueText;
        this.radioButton1 = radioButton;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
        this.dateTimePicker = dateTimePicker;
        // Parameters are renamed as they are stored: chipGroup4 becomes chipGroup, chip2 and chip3
        // become chip1 and chip2, and chipGroup5 becomes chipGroup1.
        this.chipGroup = chipGroup4;
        this.chip1 = chip2;
        this.chip2 = chip3;
        this.chipGroup1 = chipGroup5;
        this.loaderButton = loaderButton;
        this.radioButton8 = radioButton8;
        this.radioButton9 = radioButton9;
        this.radioButton10 = radioButton10;
        this.radioButton11 = radioButton11;
        this.radioButton12 = radioButton12;
        this.radioButton13 = radioButton13;
        this.radioButton14 = radioButton14;
    }

    public static RecordBowelBinding bind(final View view) {
        // id is reassigned just before each lookup, so at the throw it still holds the id whose
        // check failed. For example, if only ViewIds.radioButton9 is missing, the first twenty
        // lookups succeed and the error names radioButton9.
        int id = ViewIds.chip;
        final Chip chip = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (chip != null) {
            // ViewIds.chipGroup1 is searched here, but its view goes to the unstored constructor
            // parameter chipGroup, not to the field chipGroup1.
            id = ViewIds.chipGroup1;
            final ChipGroup chipGroup = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (chipGroup != null) {
                id = ViewIds.labelText;
                final TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The second of three chip groups whose presence is required but which are not
                    // kept after construction.
                    id = ViewIds.chipGroup2;
                    final ChipGroup chipGroup2 = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (chipGroup2 != null) {
                        id = ViewIds.valueText;
                        final TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // The seven radio buttons are searched in numeric order. A gap at any
                            // one of them stops the chain and reports that id.
                            id = ViewIds.radioButton1;
                            final ImageRadioButton imageRadioButton = (ImageRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (imageRadioButton != null) {
                                id = ViewIds.radioButton2;
                                final ImageRadioButton imageRadioButton2 = (ImageRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (imageRadioButton2 != null) {
                                    id = ViewIds.radioButton3;
                                    final ImageRadioButton imageRadioButton3 = (ImageRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (imageRadioButton3 != null) {
                                        id = ViewIds.radioButton4;
                                        final ImageRadioButton imageRadioButton4 = (ImageRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (imageRadioButton4 != null) {
                                            id = ViewIds.radioButton5;
                                            final ImageRadioButton imageRadioButton5 = (ImageRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (imageRadioButton5 != null) {
                                                id = ViewIds.radioButton6;
                                                final ImageRadioButton imageRadioButton6 = (ImageRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (imageRadioButton6 != null) {
                                                    id = ViewIds.radioButton7;
                                                    final ImageRadioButton imageRadioButton7 = (ImageRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (imageRadioButton7 != null) {
                                                        // The third unstored chip group. bind still throws
                                                        // if it is absent, so removing it from the layout
                                                        // breaks binding.
                                                        id = ViewIds.chipGroup3;
                                                        final ChipGroup chipGroup3 = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (chipGroup3 != null) {
                                                            // Reached only after three chip groups, two texts
                                                            // and seven radio buttons are all present, so a
                                                            // missing picker is reported only when those exist.
                                                            id = ViewIds.dateTimePicker;
                                                            final DateTimePicker dateTimePicker = (DateTimePicker) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (dateTimePicker != null) {
                                                                // This lookup fills the public field chipGroup.
                                                                id = ViewIds.chipGroup4;
                                                                final ChipGroup chipGroup4 = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (chipGroup4 != null) {
                                                                    // ViewIds.chip1 is held in the local chip2 because
                                                                    // chip already names the first chip. It ends up in
                                                                    // the field chip1.
                                                                    id = ViewIds.chip1;
                                                                    final Chip chip2 = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (chip2 != null) {
                                                                        id = ViewIds.chip2;
                                                                        final Chip chip3 = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (chip3 != null) {
                                                                            // This lookup fills the public field chipGroup1.
                                                                            id = ViewIds.chipGroup5;
                                                                            final ChipGroup chipGroup5 = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                            if (chipGroup5 != null) {
                                                                                // The loader button splits the radio buttons: 1 to 7
                                                                                // are searched before the chip groups and the date
                                                                                // picker, and 8 to 14 after it.
                                                                                id = ViewIds.loaderButton;
                                                                                final LoaderButton loaderButton = (LoaderButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                if (loaderButton != null) {
                                                                                    id = ViewIds.radioButton8;
                                                                                    final ImageRadioButton imageRadioButton8 = (ImageRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                    if (imageRadioButton8 != null) {
                                                                                        id = ViewIds.radioButton9;
                                                                                        final ImageRadioButton imageRadioButton9 = (ImageRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                        if (imageRadioButton9 != null) {
                                                                                            id = ViewIds.radioButton10;
                                                                                            final ImageRadioButton imageRadioButton10 = (ImageRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                            if (imageRadioButton10 != null) {
                                                                                                id = ViewIds.radioButton11;
                                                                                                final ImageRadioButton imageRadioButton11 = (ImageRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                if (imageRadioButton11 != null) {
                                                                                                    id = ViewIds.radioButton12;
                                                                                                    final ImageRadioButton imageRadioButton12 = (ImageRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                    if (imageRadioButton12 != null) {
                                                                                                        id = ViewIds.radioButton13;
                                                                                                        final ImageRadioButton imageRadioButton13 = (ImageRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                        if (imageRadioButton13 != null) {
                                                                                                            // The last lookup. If only this view is missing,
                                                                                                            // twenty-five views have already been found and are
                                                                                                            // discarded when the exception is thrown.
                                                                                                            id = ViewIds.radioButton14;
                                                                                                            final ImageRadioButton imageRadioButton14 = (ImageRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                            if (imageRadioButton14 != null) {
                                                                                                                // All twenty-six lookups succeeded. The bind
                                                                                                                // argument is cast to NestedScrollView as the root,
                                                                                                                // so a different root type throws ClassCastException
                                                                                                                // here.
                                                                                                                return new RecordBowelBinding((NestedScrollView) view, chip, chipGroup, textView, chipGroup2, textView2, imageRadioButton, imageRadioButton2, imageRadioButton3, imageRadioButton4, imageRadioButton5, imageRadioButton6, imageRadioButton7, chipGroup3, dateTimePicker, chipGroup4, chip2, chip3, chipGroup5, loaderButton, imageRadioButton8, imageRadioButton9, imageRadioButton10, imageRadioButton11, imageRadioButton12, imageRadioButton13, imageRadioButton14);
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
        // id is the view that was not found
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params and is left
     * detached.
     */
    public static RecordBowelBinding inflate(final LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static RecordBowelBinding inflateWithParent(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean z) {
        // attachToRoot is false. When z is true the view is added to viewGroup afterwards, so
        // viewGroup must then be non-null. bind runs on the new view in either case.
        final View inflate = layoutInflater.inflate(LayoutIds.recordBowel, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the view that bind received, typed as NestedScrollView.
     */
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
