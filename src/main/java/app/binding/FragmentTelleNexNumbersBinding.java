/*
 * Wraps fragment_tellenex_numbers, holding a LinearLayout root, a RecyclerView and a
 * MaterialButton. The three-argument inflate inflates the layout, attaches it if asked, looks up
 * both children and checks them together. The one-argument form delegates with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;

/**
 * Binds the TelleNex numbers screen: the list of shared numbers and the button that adds one.
 */
public final class FragmentTelleNexNumbersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final MaterialButton actionButton;

    public FragmentTelleNexNumbersBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView listView,
            @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.listView = listView;
        this.actionButton = actionButton;
    }

    /**
     * Inflates fragment_tellenex_numbers; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentTelleNexNumbersBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_tellenex_numbers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView listView = ViewBindings.findChildViewById(root, R.id.listView);
        MaterialButton actionButton = ViewBindings.findChildViewById(root, R.id.actionButton);
        // One combined check, so the message names the layout but not which of the two IDs was
        // missing.
        if (listView == null || actionButton == null) {
            throw new NullPointerException("Missing required view in fragment_tellenex_numbers");
        }
        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new FragmentTelleNexNumbersBinding((LinearLayout) root, listView, actionButton);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentTelleNexNumbersBinding inflate(@NonNull LayoutInflater inflater) {
        // With attachToParent false, the null parent never reaches addView.
        return inflate(inflater, null, false);
    }

    /**
     * Declared as View; the public rootView field gives the LinearLayout type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
