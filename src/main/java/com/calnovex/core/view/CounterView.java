/*
 * Shows a number between a minus and a plus button, and keeps clicks within minValue and maxValue,
 * stepping by step. setCount itself does not clamp, so callers can place any value and check it
 * later with isValid or validate. Every change of count goes through setCount, which redraws
 * through showCount and then passes the formatted text to the listener. setUnitOptions creates the
 * unit switch lazily, and that switch must exist before a unit listener can be attached.
 */
package com.calnovex.core.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.controls.CounterListener;
import app.ui.controls.SegmentedOptions;

/**
 * A number with minus and plus buttons, kept between {@code minValue} and {@code maxValue}, and
 * an optional two-unit switch below it. Each change is reported to the {@link CounterListener}.
 */
public class CounterView extends LinearLayout {
    private final TextView valueText;
    private final TextView minusButton;
    private final TextView plusButton;
    private final int defaultTextColor;
    private SegmentedControlView unitControl;
    private CounterListener listener;
    private float count;
    private float minValue = 0f;
    /**
     * With no maximum set, the plus button stays enabled for any count below the largest float.
     */
    private float maxValue = Float.MAX_VALUE;
    private float step = 1f;

    public CounterView(Context context) {
        this(context, null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        minusButton = button(context, "\u2212");
        plusButton = button(context, "+");
        valueText = new TextView(context);
        valueText.setGravity(Gravity.CENTER);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
        // Read before any validation, so validate and showCount can restore this colour after the
        // red out-of-range state.
        defaultTextColor = valueText.getCurrentTextColor();
        row.addView(minusButton);
        // Zero width with weight 1 lets the value take all the row width left between the two
        // buttons.
        row.addView(valueText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(plusButton);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The lambdas read step at click time, so a later setStep changes the increment without
        // rewiring.
        minusButton.setOnClickListener(v -> changeBy(-step));
        plusButton.setOnClickListener(v -> changeBy(step));
        showCount();
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f,
                context.getResources().getDisplayMetrics());
        button.setMinWidth(size);
        button.setMinHeight(size);
        return button;
    }

    private void changeBy(float delta) {
        // Clamps the sum to the range; for example, count 9.5 with step 1 and max 10 gives 10. A
        // clamped no-op, such as 10 plus 1, returns early, so the listener is not called.
        float next = Math.max(minValue, Math.min(maxValue, count + delta));
        if (next != count) setCount(next);
    }

    private void showCount() {
        valueText.setText(getText());
        // Any redraw clears the red colour set by validate.
        valueText.setTextColor(defaultTextColor);
        // Each button disables once the count reaches its bound, so clicks from inside the range
        // cannot leave it.
        minusButton.setEnabled(count > minValue);
        plusButton.setEnabled(count < maxValue);
    }

    /** The count as shown: whole numbers without decimals, others with one. */
    public String getText() {
        // Locale.US keeps a dot as the separator; for example, 3.0 shows "3" and 2.5 shows "2.5".
        return count == Math.rint(count) ? String.valueOf((long) count) : String.format(java.util.Locale.US, "%.1f", count);
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
        showCount();
        // The listener fires on every call, even when the value is unchanged, and receives the
        // text form.
        if (listener != null) listener.onCounterChanged(this, getText());
    }

    public void setCount(int count) {
        setCount((float) count);
    }

    public void setCount(double count) {
        setCount((float) count);
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        // The count is not moved into the new range; only the button states and the colour are
        // refreshed.
        this.minValue = minValue;
        showCount();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        showCount();
    }

    public void setStep(float step) {
        this.step = step;
    }

    /** True while the count lies within the minimum and maximum. */
    public boolean isValid() {
        return count >= minValue && count <= maxValue;
    }

    /** Like {@link #isValid()}, and shows the count in red when it is out of range. */
    public boolean validate() {
        boolean valid = isValid();
        valueText.setTextColor(valid ? defaultTextColor : Color.RED);
        return valid;
    }

    public void setDataChangeListener(CounterListener listener) {
        this.listener = listener;
    }

    /** Shows a two-unit switch under the count, the first unit selected. */
    public void setUnitOptions(SegmentedOptions options) {
        // Created once, on the first call; later calls only replace the options.
        if (unitControl == null) {
            unitControl = new SegmentedControlView(getContext(), null);
            unitControl.setId(app.res.ViewIds.unitSegmentedControl);
            addView(unitControl, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        unitControl.setOptions(options);
    }

    /** The selected unit's label; empty without units. */
    public String getSelection() {
        return unitControl == null ? "" : unitControl.getSelection();
    }

    public void setUnitChangedListener(SegmentedControlView.OnCheckChangedListener listener) {
        // Silently ignored when setUnitOptions has not run yet, so call that first.
        if (unitControl != null) unitControl.setOnCheckChangedListener(listener);
    }
}
