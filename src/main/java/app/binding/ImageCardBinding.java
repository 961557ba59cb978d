/*
 * View binding for image_card, a CardView with a SimpleDraweeView image and a title TextView.
 * inflate creates the layout and hands it to bind, which finds both children, rejects the layout
 * if either is absent and casts the root to CardView; getRoot returns that card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnenia.alfa.R;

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

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding only on request leaves parent untouched when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        // Both lookups run before the check, so the exception message does not say which of the
        // two views was absent.
        SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (imageView == null || titleText == null) {
            throw new NullPointerException("Missing required view in image_card");
        }
        // bind also accepts a view inflated elsewhere, but it must be a CardView or this cast
        // throws ClassCastException.
        return new ImageCardBinding((CardView) rootView, imageView, titleText);
    }
}
