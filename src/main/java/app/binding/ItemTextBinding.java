/*
 * View binding for a text item in two shapes: a lone TextView as root, or a TextView inside a
 * ConstraintLayout. Each constructor fixes the variant, bind produces the ConstraintLayout form
 * and inflate the lone-TextView form, always adding it to parent, and getRoot picks the view to
 * return from the variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTextBinding implements ViewBinding {
    // 0: the text view is the root, 1: the root is a ConstraintLayout
    public final int variant;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View root;

    /**
     * inflate passes the same TextView for both arguments, so textView and root are one view in
     * this form.
     */
    public ItemTextBinding(
            @NonNull TextView textView,
            @NonNull TextView root) {
        this.variant = 0;
        this.textView = textView;
        this.root = root;
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View view) {
        // bind expects a container and finds the text view as its child; a missing child throws
        // with the name getResourceName gives for the ID.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362928);
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(2131362928);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemTextBinding((ConstraintLayout) view, textView);
    }

    @NonNull
    public static ItemTextBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @NonNull LinearLayout parent) {
        View view = layoutInflater.inflate(2131558630, parent, false);
        parent.addView(view);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // In this form the inflated layout is itself the TextView, so the cast throws
        // ClassCastException if the root has any other type.
        TextView textView = (TextView) view;
        return new ItemTextBinding(textView, textView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (variant) {
            case 0:
                return textView;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Used by bind; root must be the ConstraintLayout, as getRoot casts it back.
     */
    public ItemTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView textView) {
        this.variant = 1;
        this.root = root;
        this.textView = textView;
    }
}
