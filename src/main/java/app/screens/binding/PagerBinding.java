/*
 * Wraps a layout whose only view is a pager, exposing it as both the root and the pager field;
 * bind looks up no children.
 */
package app.screens.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.calnovex.core.view.SwipeControlViewPager;

import java.util.Objects;

public final class PagerBinding implements ViewBinding {
    private final SwipeControlViewPager root;
    public final SwipeControlViewPager pager;

    private PagerBinding(SwipeControlViewPager rootView, SwipeControlViewPager pager) {
        this.root = rootView;
        this.pager = pager;
    }

    public static PagerBinding bind(View rootView) {
        // A null view fails here with the argument named, and a view that is not this pager class
        // fails at the cast.
        Objects.requireNonNull(rootView, "rootView");
        SwipeControlViewPager pager = (SwipeControlViewPager)rootView;
        return new PagerBinding(pager, pager);
    }

    public SwipeControlViewPager getRoot() {
        return this.root;
    }
}
