package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds a card with an image and a title. All three references are final and fixed at
 * construction.
 */
public final class ImageCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final TextView titleText;

    public ImageCardBinding(
            @NonNull CardView root,
            @NonNull SimpleDraweeView imageView,
            @NonNull TextView titleText) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    /**
     * Returns the CardView root rather than either child view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
