/*
 * Wraps one item_preferred_number row so that a list adapter can set the number and handle the
 * remove icon through typed fields. inflate builds the row, adds it to the parent only when
 * attachToParent is true, finds both children and passes them to the constructor. getRoot returns
 * the row's LinearLayout, which the adapter uses as the item view.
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
 * Binds one preferred number row: the number and its remove button.
 */
public final class ItemPreferredNumberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final ImageView removeButton;

    public ItemPreferredNumberBinding(@NonNull LinearLayout rootView,
            @NonNull TextView numberText,
            @NonNull ImageView removeButton) {
        this.rootView = rootView;
        this.numberText = numberText;
        this.removeButton = removeButton;
    }

    /**
     * Inflates item_preferred_number; a missing view throws NullPointerException.
     */
    @NonNull
    public static ItemPreferredNumberBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_preferred_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TextView numberText = ViewBindings.findChildViewById(root, R.id.numberText);
        ImageView removeButton = ViewBindings.findChildViewById(root, R.id.removeButton);
        // Both children are required, and one missing id is enough to abort; the shared message
        // does not say which lookup failed.
        if (numberText == null || removeButton == null) {
            throw new NullPointerException("Missing required view in item_preferred_number");
        }
        // A root of any type other than LinearLayout fails this cast with ClassCastException.
        return new ItemPreferredNumberBinding((LinearLayout) root, numberText, removeButton);
    }

    /** Inflates without a parent. */
    @NonNull
    public static ItemPreferredNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
