/*
 * Binds a card layout with a MaterialCardView root to its icon image and caption text. Only bind
 * is offered, so the caller must supply a view already inflated from the matching layout.
 */
package app.binding.medication;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di.ResourceIds;

public final class CardImageTextBinding implements ViewBinding {
    private final MaterialCardView root;

    public final ImageView iconImage;
    public final MaterialTextView captionText;

    private CardImageTextBinding(MaterialCardView root, ImageView iconImage, MaterialTextView captionText) {
        this.root = root;
        this.iconImage = iconImage;
        this.captionText = captionText;
    }

    /**
     * The icon is looked up before the caption. If the icon is present but the caption is not,
     * icon is overwritten with the caption id so the exception names the caption. The root cast
     * needs a MaterialCardView.
     */
    public static CardImageTextBinding bind(View view) {
        int icon = ResourceIds.cardImage, caption = ResourceIds.cardText;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, icon);
        if (iconView != null) {
            MaterialTextView captionView = (MaterialTextView) ViewBindings.findChildViewById(view, caption);
            if (captionView != null) {
                return new CardImageTextBinding((MaterialCardView) view, iconView, captionView);
            }
            icon = caption;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(icon)));
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
