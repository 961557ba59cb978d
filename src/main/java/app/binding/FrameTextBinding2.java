/*
 * View binding for a FrameLayout holding one TextView. inflate inflates the layout detached, adds
 * it to parent only when attachToParent is true, then builds the binding from the root and the
 * child found by ID; getRoot returns the FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.selnenia.alfa.R;

public final class FrameTextBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView textView;

    public FrameTextBinding2(
            @NonNull FrameLayout root,
            @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /** Inflates frame_text (the PUK passwords info page). */
    @NonNull
    public static FrameTextBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because the layout is inflated detached and added by hand, parent is never touched when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.frame_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FrameTextBinding2((FrameLayout) root, root.findViewById(R.id.textView));
    }
}
