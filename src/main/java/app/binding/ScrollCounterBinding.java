/*
 * Binds an inflated layout whose root is a plain ScrollView and which holds a LoaderButton, a
 * CounterView and a LogVitalHeader. bind checks the three child ids in order, throws a
 * NullPointerException naming the first missing one, and then casts the root and builds the
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import com.calnovex.core.view.CounterView;
import com.calnovex.core.view.LoaderButton;
import com.calnovex.patient.vitals.logging.LogVitalHeader;

import androidx.viewbinding.ViewBinding;
import binding.ViewBindings;
import app.res.ViewIds;

public final class ScrollCounterBinding implements ViewBinding {
    private final ScrollView rootView;

    public final LoaderButton btnSave;
    public final CounterView counterView;
    /**
     * Filled from ViewIds.scrollCounterLogHeader, the only child id here that CounterLogBinding
     * does not also use.
     */
    public final LogVitalHeader logTemperatureHeader;

    private ScrollCounterBinding(ScrollView rootView, LoaderButton loaderButton, CounterView counterView, LogVitalHeader scrollCounterLogHeader) {
        this.rootView = rootView;
        this.btnSave = loaderButton;
        this.counterView = counterView;
        this.logTemperatureHeader = scrollCounterLogHeader;
    }

    public static ScrollCounterBinding bind(View view) {
        int id = ViewIds.loaderButton;
        LoaderButton loaderButton = (LoaderButton) ViewBindings.findChildViewById(view, id);
        if (loaderButton != null) {
            id = ViewIds.counterView;
            CounterView counterView = (CounterView) ViewBindings.findChildViewById(view, id);
            if (counterView != null) {
                id = ViewIds.scrollCounterLogHeader;
                LogVitalHeader scrollCounterLogHeader = (LogVitalHeader) ViewBindings.findChildViewById(view, id);
                if (scrollCounterLogHeader != null) {
                    // The cast requires android.widget.ScrollView; a NestedScrollView root, the
                    // kind CounterLogBinding expects, is not a ScrollView and would fail here with
                    // ClassCastException.
                    return new ScrollCounterBinding((ScrollView) view, loaderButton, counterView, scrollCounterLogHeader);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
