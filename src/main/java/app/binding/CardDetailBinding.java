/*
 * View binding for a CardView holding a SimpleDraweeView image and a title TextView. bind looks
 * both children up inside an already inflated card, throws NullPointerException if either is
 * absent, and returns a variant 0 binding; getRoot returns the card.
 */
package app.binding;

import com.selnenia.alfa.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class CardDetailBinding implements ViewBinding {
    // Layout variant; both variants share the same root
    public final int variant;

    @NonNull
    public final CardView root;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final TextView titleText;

    public CardDetailBinding(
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
        // Both branches return the same CardView, so the variant never changes which view is
        // reported as the root.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    @NonNull
    public static CardDetailBinding bind(@NonNull View root) {
        // The image is checked before the title, so when both are absent only the image is named
        // in the exception.
        SimpleDraweeView imageView = ViewBindings.findChildViewById(root, R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: imageView");
        }
        TextView titleText = ViewBindings.findChildViewById(root, R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: titleText");
        }
        // root must really be a CardView; any other type fails this cast with ClassCastException,
        // after both lookups have succeeded.
        return new CardDetailBinding((CardView) root, imageView, titleText, 0);
    }
}
