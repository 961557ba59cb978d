package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds a card with an image and a title. The root is a CardView whatever the variant.
 */
public final class CardPanelBinding implements ViewBinding {
    // Layout variant; both variants share the same root
    public final int variant;

    @NonNull
    public final CardView root;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final TextView titleText;

    public CardPanelBinding(
            @NonNull CardView root,
            @NonNull SimpleDraweeView imageView,
            @NonNull TextView titleText,
            int variant) {
        this.variant = variant;
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Both branches return the same CardView, so variant has no effect here; it remains
        // readable as a public field.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
