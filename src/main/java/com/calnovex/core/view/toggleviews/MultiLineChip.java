/*
 * A centred text chip that wraps over several lines and toggles its selection on tap. When a
 * listener and a parent group exist, the tap hands the chip's id to the listener; otherwise the
 * chip flips its own state. Every selection change goes through setSelected, which reapplies the
 * font for the new state. applySelection animates only when isUser is true.
 */
package com.calnovex.core.view.toggleviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.calnovex.views.flowlayout.OnSelectionChangeListener;
import com.calnovex.views.flowlayout.Selectable;

/**
 * A chip whose text may wrap over several lines. A tap toggles its selection, through the
 * selection flow layout it sits in when there is one; selected and unselected states can use
 * their own fonts.
 */
public class MultiLineChip extends AppCompatTextView implements Selectable {
    /**
     * Font resource ids; 0 means the current typeface is kept.
     */
    private int normalFont;
    private int selectedFont;
    private OnSelectionChangeListener selectionListener;

    public MultiLineChip(Context context) {
        this(context, null);
    }

    public MultiLineChip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off single-line mode so long text wraps instead of being cut to one line.
        setSingleLine(false);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> onTap());
    }

    private void onTap() {
        // The listener then decides the new state, so the chip does not flip itself on this path.
        if (selectionListener != null && getParent() instanceof ViewGroup) {
            selectionListener.onSelectionChanged((ViewGroup) getParent(), getId(), true);
        } else {
            setSelected(!isSelected());
        }
    }

    public int getNormalFont() {
        return normalFont;
    }

    public void setNormalFont(int normalFont) {
        this.normalFont = normalFont;
        applyFont();
    }

    public int getSelectedFont() {
        return selectedFont;
    }

    public void setSelectedFont(int selectedFont) {
        this.selectedFont = selectedFont;
        applyFont();
    }

    private void applyFont() {
        int font = isSelected() ? selectedFont : normalFont;
        // Skipped in the layout editor preview and when the current state has no font id.
        if (font != 0 && !isInEditMode()) setTypeface(ResourcesCompat.getFont(getContext(), font));
    }

    @Override
    public void setSelected(boolean selected) {
        // Overridden so that selection set from anywhere, not only by taps, keeps the font in
        // step.
        super.setSelected(selected);
        applyFont();
    }

    /** Selects or deselects, with a short pulse when [animate] is true. */
    public void setSelectedAnimated(boolean selected, boolean animate) {
        setSelected(selected);
        if (animate) {
            // Grows to 106% over 90 ms, then shrinks back over another 90 ms, making a 180 ms
            // pulse.
            animate().scaleX(1.06f).scaleY(1.06f).setDuration(90)
                    .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(90).start())
                    .start();
        }
    }

    @Override
    public void applySelection(boolean selected, boolean isUser) {
        setSelectedAnimated(selected, isUser);
    }

    @Override
    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        selectionListener = listener;
    }
}
