/*
 * Binds an inflated layout whose root is a LinearLayout to typed references for its action strip
 * and its content container. inflate builds the view tree and hands it to bind, which looks up
 * both children by resource id and either builds the binding or throws, naming the first id it
 * could not find.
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

public final class ActionStripFrameBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final ActionStrip actionStrip;
    public final LinearLayout vitalContainer;

    private ActionStripFrameBinding(LinearLayout root, ActionStrip actionStrip, LinearLayout contentLayout) {
        this.rootLayout = root;
        this.actionStrip = actionStrip;
        this.vitalContainer = contentLayout;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The parent goes to the inflater with attachToRoot false so the root still gets layout params
     * from it, and the root is added by hand only when attach is true. Attach true therefore needs
     * a non-null parent.
     */
    public static ActionStripFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.actionStripFrame, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static ActionStripFrameBinding bind(View view) {
        int strip = ResourceIds.actionStrip, content = ResourceIds.frameContent;
        ActionStrip actionStrip = (ActionStrip) ViewBindings.findChildViewById(view, strip);
        if (actionStrip != null) {
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, content);
            if (contentLayout != null) {
                return new ActionStripFrameBinding((LinearLayout) view, actionStrip, contentLayout);
            }
            strip = content;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(strip)));
    }
}
