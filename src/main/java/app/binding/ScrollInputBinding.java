package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Pairs a ScrollView root with a TextInputLayout. getRoot() returns the ScrollView, not the input.
 */
public final class ScrollInputBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final TextInputLayout inputLayout;

    public ScrollInputBinding(
            @NonNull ScrollView root,
            @NonNull TextInputLayout inputLayout) {
        this.root = root;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
