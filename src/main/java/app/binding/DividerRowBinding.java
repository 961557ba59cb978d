/*
 * View binding for a row whose LinearLayout root holds a TextView and a MaterialDivider; instances
 * are built directly through the constructor from views the caller has already found, and getRoot
 * returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.divider.MaterialDivider;

public final class DividerRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textView;

    @NonNull
    public final MaterialDivider divider;

    public DividerRowBinding(
            @NonNull LinearLayout root,
            @NonNull TextView textView,
            @NonNull MaterialDivider divider) {
        this.root = root;
        this.textView = textView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
