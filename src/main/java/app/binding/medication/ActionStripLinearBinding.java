/*
 * Gives typed access to a layout made of an action strip and a linear content area, with a
 * LinearLayout as root. Both inflate overloads end in bind, which resolves the two children and
 * fails at once if either is absent.
 */
package app.binding.medication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnovex.core.view.ActionStrip;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutIds;
import app.di.ResourceIds;

public final class ActionStripLinearBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final ActionStrip actionStrip;
    public final LinearLayout contentLayout;

    private ActionStripLinearBinding(LinearLayout root, ActionStrip actionStrip, LinearLayout contentLayout) {
        this.rootLayout = root;
        this.actionStrip = actionStrip;
        this.contentLayout = contentLayout;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActionStripLinearBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionStripLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.actionStripLinear, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookups run in order, strip first. On failure the strip id variable is reused to hold the
     * missing id, so if the strip is found but the content is not, the message names the content
     * id. A root that is not a LinearLayout fails with ClassCastException.
     */
    public static ActionStripLinearBinding bind(View view) {
        int strip = ResourceIds.actionStrip, content = ResourceIds.linearContent;
        ActionStrip actionStrip = (ActionStrip) ViewBindings.findChildViewById(view, strip);
        if (actionStrip != null) {
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, content);
            if (contentLayout != null) {
                return new ActionStripLinearBinding((LinearLayout) view, actionStrip, contentLayout);
            }
            strip = content;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(strip)));
    }
}
