/*
 * View binding with two text views whose root is a LinearLayout or a FrameLayout, chosen by
 * variant. inflate inflates the layout, always adds it to the given LinearLayout, checks both text
 * views in order and returns a variant 0 binding; getRoot casts root back to the type the variant
 * names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlipLayoutBinding implements ViewBinding {
    // 0: root is a LinearLayout, otherwise a FrameLayout
    public final int variant;

    @NonNull
    public final ViewGroup root;

    @NonNull
    public final View firstText;

    @NonNull
    public final View secondText;

    public FlipLayoutBinding(
            @NonNull ViewGroup root,
            @NonNull View firstText,
            @NonNull View secondText,
            int variant) {
        this.variant = variant;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static FlipLayoutBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @NonNull LinearLayout viewGroup) {
        // Inflating with attachToRoot false and then calling addView keeps view pointing at the
        // inflated layout rather than at the parent, so it can be searched and cast below.
        View view = layoutInflater.inflate(2131558631, viewGroup, false);
        viewGroup.addView(view);
        // n holds the ID being looked up, so the final exception names the view that was absent:
        // the first ID if the first lookup fails, otherwise the second.
        int n = 2131362474;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362474);
        if (textView != null) {
            n = 2131363201;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363201);
            if (textView2 != null) {
                return new FlipLayoutBinding((LinearLayout) view, textView, textView2, 0);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The variant has to match the real root type; a LinearLayout root stored with a non-zero
        // variant would fail the FrameLayout cast with ClassCastException.
        switch (variant) {
            case 0:
                return (LinearLayout) root;
            default:
                return (FrameLayout) root;
        }
    }
}
