/*
 * View binding for a card layout: the constructor stores the given CardView in root, and getRoot
 * hands back that same view as the binding's top-level view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    public CardBinding(
            @NonNull CardView root,
            @NonNull TextView titleText,
            @NonNull SimpleDraweeView imageView,
            @NonNull TextView subtitleText) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
