/*
 * Wraps a LinearLayout root holding an action strip and a RecyclerView, made either by inflating
 * its layout or by binding an existing view. Both views are required, and bind throws
 * NullPointerException with the resource name of whichever lookup failed first.
 */
package app.binding.medication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovex.core.view.ActionStrip;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutIds;
import app.di.ResourceIds;

public final class ActionStripRecyclerBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final ActionStrip actionStrip;
    public final RecyclerView recyclerView;

    private ActionStripRecyclerBinding(LinearLayout root, ActionStrip actionStrip, RecyclerView recyclerView) {
        this.rootLayout = root;
        this.actionStrip = actionStrip;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Attach true adds the root to parent after inflation, so parent must not be null in that
     * case. With attach false the caller adds the returned root itself.
     */
    public static ActionStripRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.actionStripRecycler, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /**
     * Example: if the strip lookup returns null, strip still holds the strip id and that name is
     * reported, and the recycler lookup never runs.
     */
    public static ActionStripRecyclerBinding bind(View view) {
        int strip = ResourceIds.actionStrip, recycler = ResourceIds.recyclerView;
        ActionStrip actionStrip = (ActionStrip) ViewBindings.findChildViewById(view, strip);
        if (actionStrip != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, recycler);
            if (recyclerView != null) {
                return new ActionStripRecyclerBinding((LinearLayout) view, actionStrip, recyclerView);
            }
            strip = recycler;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(strip)));
    }
}
