/*
 * View binding for an image-and-title card whose root may be a ConstraintLayout (variant 0) or a
 * CardView (any other variant). inflate builds its binding from image_card and the same child IDs
 * ImageCardBinding uses, found with findViewById, and getRoot casts root to the type the variant
 * selects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnenia.alfa.R;

public final class SwitchableCardBinding implements ViewBinding {
    // 0: root is a ConstraintLayout, otherwise a CardView
    public final int variant;

    @NonNull
    public final ViewGroup root;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final TextView titleText;

    public SwitchableCardBinding(
            @NonNull ViewGroup root,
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
        // A variant that disagrees with the actual root type fails here with ClassCastException
        // rather than at construction.
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (CardView) root;
        }
    }

    /** The card adapters' form: an image card (a CardView root, variant 1). */
    @NonNull
    public static SwitchableCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_card, parent, false);
        if (attachToParent) parent.addView(root);
        // The root is kept as a plain ViewGroup; the variant of 1 is what makes getRoot treat it
        // as a CardView.
        return new SwitchableCardBinding((ViewGroup) root, root.findViewById(R.id.imageView), root.findViewById(R.id.titleText), 1);
    }
}
