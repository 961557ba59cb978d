/*
 * Turns the bottom_sheet_roaming layout into typed fields. inflate parses the layout and can
 * attach it to a parent. It then finds the six child views by id and passes them, with the root,
 * to the constructor. The one-argument overload forwards with no parent, and getRoot returns the
 * LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;

/**
 * Binds the roaming notice sheet shown at start: an image, a title, a description, a note and two buttons.
 */
public final class BottomSheetRoamingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    /**
     * Takes views that were already found and does no checks of its own, so callers who pass views
     * directly must keep them non-null.
     */
    public BottomSheetRoamingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * Inflates bottom_sheet_roaming; a missing view throws NullPointerException.
     */
    @NonNull
    public static BottomSheetRoamingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false, so its layout params apply to the root while
        // attaching is left to the next step. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.bottom_sheet_roaming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ImageView imageView = ViewBindings.findChildViewById(root, R.id.imageView);
        TextView firstText = ViewBindings.findChildViewById(root, R.id.firstText);
        TextView secondText = ViewBindings.findChildViewById(root, R.id.secondText);
        TextView thirdText = ViewBindings.findChildViewById(root, R.id.thirdText);
        MaterialButton firstButton = ViewBindings.findChildViewById(root, R.id.firstButton);
        MaterialButton secondButton = ViewBindings.findChildViewById(root, R.id.secondButton);
        // All six are checked together, so the message does not say which id was missing.
        if (imageView == null || firstText == null || secondText == null || thirdText == null || firstButton == null || secondButton == null) {
            throw new NullPointerException("Missing required view in bottom_sheet_roaming");
        }
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException.
        return new BottomSheetRoamingBinding((LinearLayout) root, imageView, firstText, secondText, thirdText, firstButton, secondButton);
    }

    /** Inflates without a parent. */
    @NonNull
    public static BottomSheetRoamingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
