/*
 * Binds a LinearLayout that holds four check-box and counter pairs, and exposes all eight views as
 * final public fields. inflate builds the layout from CounterLayouts.checkBoxCounter, can attach
 * it to a parent, and then hands it to bind. bind looks the children up pair by pair, first check
 * box then its counter. At the first missing child it throws a NullPointerException carrying that
 * child's resource name. A binding only ever refers to the views that existed when bind ran.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnovex.core.view.CounterView;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import counter.CounterIds;
import counter.CounterLayouts;

public final class CheckBoxCounterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialCheckBox firstCheckBox;
    public final CounterView firstCounter;
    public final MaterialCheckBox secondCheckBox;
    public final CounterView secondCounter;
    public final MaterialCheckBox thirdCheckBox;
    public final CounterView thirdCounter;
    public final MaterialCheckBox fourthCheckBox;
    public final CounterView fourthCounter;


    /**
     * The root LinearLayout is stored and returned by getRoot.
     */
    private CheckBoxCounterBinding(LinearLayout rootView, MaterialCheckBox firstCheckBox, CounterView firstCounter,
                                   MaterialCheckBox secondCheckBox, CounterView secondCounter,
                                   MaterialCheckBox thirdCheckBox, CounterView thirdCounter,
                                   MaterialCheckBox fourthCheckBox, CounterView fourthCounter) {
        this.rootView = rootView;
        this.firstCheckBox = firstCheckBox;
        this.firstCounter = firstCounter;
        this.secondCheckBox = secondCheckBox;
        this.secondCounter = secondCounter;
        this.thirdCheckBox = thirdCheckBox;
        this.thirdCounter = thirdCounter;
        this.fourthCheckBox = fourthCheckBox;
        this.fourthCounter = fourthCounter;
    }

    /**
     * Each lookup runs only if every earlier one succeeded. For example, suppose firstCheckBox and
     * firstCounter are found but secondCheckBox is not. Then id is left at
     * CounterIds.secondCheckBox, the error names it, and the remaining five ids are never queried.
     */
    public static CheckBoxCounterBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one
        int id = CounterIds.firstCheckBox;

        MaterialCheckBox firstCheckBoxView = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (firstCheckBoxView != null) {
            id = CounterIds.firstCounter;
            CounterView firstCounterView = (CounterView) ViewBindings.findChildViewById(rootView, id);
            if (firstCounterView != null) {
                id = CounterIds.secondCheckBox;
                MaterialCheckBox secondCheckBoxView = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
                if (secondCheckBoxView != null) {
                    id = CounterIds.secondCounter;
                    CounterView secondCounterView = (CounterView) ViewBindings.findChildViewById(rootView, id);
                    if (secondCounterView != null) {
                        id = CounterIds.thirdCheckBox;
                        MaterialCheckBox thirdCheckBoxView = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (thirdCheckBoxView != null) {
                            id = CounterIds.thirdCounter;
                            CounterView thirdCounterView = (CounterView) ViewBindings.findChildViewById(rootView, id);
                            if (thirdCounterView != null) {
                                id = CounterIds.fourthCheckBox;
                                MaterialCheckBox fourthCheckBoxView = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
                                if (fourthCheckBoxView != null) {
                                    id = CounterIds.fourthCounter;
                                    CounterView fourthCounterView = (CounterView) ViewBindings.findChildViewById(rootView, id);
                                    if (fourthCounterView != null) {
                                        // rootView must itself be a LinearLayout, because the cast
                                        // happens only after all eight children are found; a root
                                        // of another type throws ClassCastException at this point.
                                        return new CheckBoxCounterBinding((LinearLayout) rootView,
                                                firstCheckBoxView, firstCounterView,
                                                secondCheckBoxView, secondCounterView,
                                                thirdCheckBoxView, thirdCounterView,
                                                fourthCheckBoxView, fourthCounterView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id is the first id whose lookup returned null, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    public static CheckBoxCounterBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false makes inflate return the inflated layout root instead of parent, so bind
        // receives the view it expects. parent is still passed so its layout parameters can be
        // generated for the new view.
        View view = inflater.inflate(CounterLayouts.checkBoxCounter, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs. If a required child is missing, the view
            // stays added to parent when bind throws.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
