/*
 * Wraps a layout whose top view is itself the player widget, so the one view serves as both the
 * binding root and playerView. The inflate methods turn the layout resource into a view and pass
 * it to bind, which only casts it and looks up no children.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Objects;

import app.util.PlayerLayoutRes;

public final class PlayerBinding implements ViewBinding {
    private final PlayerView root;
    public final PlayerView playerView;

    private PlayerBinding(PlayerView rootView, PlayerView playerView) {
        this.root = rootView;
        this.playerView = playerView;
    }

    public static PlayerBinding bind(View rootView) {
        // A null view is refused here with a message that names the argument, while a view of
        // another class fails at the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        PlayerView playerView = (PlayerView)rootView;
        return new PlayerBinding(playerView, playerView);
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, (ViewGroup)null, false);
    }

    public static PlayerBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attaching is
        // left to addView below, so parent must be non-null whenever attachToParent is true.
        View view = inflater.inflate(PlayerLayoutRes.player, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public PlayerView getRoot() {
        return this.root;
    }
}
