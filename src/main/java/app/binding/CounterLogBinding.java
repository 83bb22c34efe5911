/*
 * Binds an inflated layout whose root is a NestedScrollView and which holds a LoaderButton, a
 * CounterView and a LogVitalHeader. bind finds the three in order, throws a NullPointerException
 * naming the first missing id, and only then casts the root and builds the binding.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.calnovex.core.view.CounterView;
import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.vitals.logging.LogVitalHeader;

import androidx.viewbinding.ViewBinding;
import binding.ViewBindings;
import app.res.ViewIds;

public final class CounterLogBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final LoaderButton btnSave;
    public final CounterView counterView;
    /**
     * Filled from the ViewIds.counterLogHeader lookup; the field name does not match that id.
     */
    public final LogVitalHeader logWeightHeader;

    private CounterLogBinding(NestedScrollView rootView, LoaderButton loaderButton, CounterView counterView, LogVitalHeader counterLogHeader) {
        this.rootView = rootView;
        this.btnSave = loaderButton;
        this.counterView = counterView;
        this.logWeightHeader = counterLogHeader;
    }

    public static CounterLogBinding bind(View view) {
        int id = ViewIds.loaderButton;
        LoaderButton loaderButton = (LoaderButton) ViewBindings.findChildViewById(view, id);
        if (loaderButton != null) {
            id = ViewIds.counterView;
            CounterView counterView = (CounterView) ViewBindings.findChildViewById(view, id);
            if (counterView != null) {
                id = ViewIds.counterLogHeader;
                LogVitalHeader counterLogHeader = (LogVitalHeader) ViewBindings.findChildViewById(view, id);
                if (counterLogHeader != null) {
                    // ScrollCounterBinding looks up the same loaderButton and counterView ids;
                    // this class differs in its header id and in requiring a NestedScrollView
                    // root, which this cast enforces.
                    return new CounterLogBinding((NestedScrollView) view, loaderButton, counterView, counterLogHeader);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
