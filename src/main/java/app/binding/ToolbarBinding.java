/*
 * View binding for a ConstraintLayout holding an ImageButton and a title TextView; the constructor
 * stores the three views it receives, and getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final TextView titleText;

    public ToolbarBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageButton imageButton,
            @NonNull TextView titleText) {
        this.root = root;
        this.imageButton = imageButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
