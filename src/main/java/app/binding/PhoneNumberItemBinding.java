/*
 * Wraps one item_phone_number row for a list of numbers: the outer LinearLayout, an inner
 * LinearLayout under the selectButton id, the number text and the selectedIcon image. inflate
 * builds the row, adds it to the parent only when attachToParent is true, finds the three children
 * and passes them to the constructor. getRoot returns the outer LinearLayout, which is the item
 * view handed to a list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binds one selectable phone number row: the tappable row, the number and the icon marking the selected one.
 */
public final class PhoneNumberItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Distinct from rootView: the lookup searches only the children of the root, so the root's own
     * id would not match.
     */
    @NonNull
    public final LinearLayout selectButton;

    @NonNull
    public final TextView numberText;

    /**
     * Stored whatever its state; showing or hiding it for the selected number is done by the
     * caller.
     */
    @NonNull
    public final ImageView selectedIcon;

    public PhoneNumberItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout selectButton,
            @NonNull TextView numberText,
            @NonNull ImageView selectedIcon) {
        this.rootView = rootView;
        this.selectButton = selectButton;
        this.numberText = numberText;
        this.selectedIcon = selectedIcon;
    }

    /**
     * Inflates item_phone_number; a missing view throws NullPointerException.
     */
    @NonNull
    public static PhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives matching layout params without attaching; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LinearLayout selectButton = ViewBindings.findChildViewById(root, R.id.selectButton);
        TextView numberText = ViewBindings.findChildViewById(root, R.id.numberText);
        ImageView selectedIcon = ViewBindings.findChildViewById(root, R.id.selectedIcon);
        // All three children are required; the shared message does not identify which lookup
        // failed.
        if (selectButton == null || numberText == null || selectedIcon == null) {
            throw new NullPointerException("Missing required view in item_phone_number");
        }
        // A root other than LinearLayout fails this cast with ClassCastException.
        return new PhoneNumberItemBinding((LinearLayout) root, selectButton, numberText, selectedIcon);
    }

    /** Inflates without a parent. */
    @NonNull
    public static PhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the row gets no parent-derived layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
