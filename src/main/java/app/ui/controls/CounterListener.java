/*
 * Callback that receives a counter view together with its new value as a string.
 */
package app.ui.controls;

import com.calnovex.core.view.CounterView;

public interface CounterListener {

    void onCounterChanged(CounterView counterView, String value);
}
