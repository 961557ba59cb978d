package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a FrameLayout root with one TextView. getRoot() returns the frame, not the text.
 */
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
}
