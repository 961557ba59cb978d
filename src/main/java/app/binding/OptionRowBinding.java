/*
 * View binding for a LinearLayout option row with a MaterialRadioButton, two MaterialButtons,
 * three TextViews and two nested bindings. The constructor stores every view and sub-binding it
 * receives, and getRoot returns the LinearLayout row.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class OptionRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FrameTextBinding detailText;

    /**
     * As an ItemTextBinding, header may have either a lone TextView or a ConstraintLayout as its
     * root, depending on which of its constructors built it.
     */
    @NonNull
    public final ItemTextBinding header;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final TextView footerText;

    /**
     * Nothing is checked here; the NonNull annotations only state that callers must pass real
     * views.
     */
    public OptionRowBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialRadioButton radioButton,
            @NonNull TextView titleText,
            @NonNull MaterialButton actionButton,
            @NonNull TextView subtitleText,
            @NonNull FrameTextBinding detailText,
            @NonNull ItemTextBinding header,
            @NonNull MaterialButton secondaryButton,
            @NonNull TextView footerText) {
        this.root = root;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.header = header;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
