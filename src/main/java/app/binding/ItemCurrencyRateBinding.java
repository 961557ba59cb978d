/*
 * Wraps item_currency_rate, holding a LinearLayout root and two text views for a single row. The
 * three-argument inflate inflates the layout, attaches it if asked, looks up both texts and checks
 * them together. The one-argument form delegates with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binds one bill row of the credit card list: its name and its price in the chosen currency.
 */
public final class ItemCurrencyRateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    public ItemCurrencyRateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView nameText,
            @NonNull TextView priceText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    /**
     * Inflates item_currency_rate; a missing view throws NullPointerException.
     */
    @NonNull
    public static ItemCurrencyRateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout parameters, so a row inflated against a list gets that
        // list's parameters without being added to it unless attachToParent is true.
        View root = inflater.inflate(R.layout.item_currency_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TextView nameText = ViewBindings.findChildViewById(root, R.id.nameText);
        TextView priceText = ViewBindings.findChildViewById(root, R.id.priceText);
        // One combined check; the message names the layout but not which text view was missing.
        if (nameText == null || priceText == null) {
            throw new NullPointerException("Missing required view in item_currency_rate");
        }
        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new ItemCurrencyRateBinding((LinearLayout) root, nameText, priceText);
    }

    /** Inflates without a parent. */
    @NonNull
    public static ItemCurrencyRateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container, and the null parent
        // never reaches addView.
        return inflate(inflater, null, false);
    }

    /**
     * Declared as View; rootView gives the LinearLayout type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
