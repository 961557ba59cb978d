/*
 * Gives typed access to the item_roaming_country row: a MaterialDivider and a title TextView
 * inside a LinearLayout. inflate creates the row, adds it to the parent only when attachToParent
 * is true, resolves both children and hands them to the constructor. getRoot returns the root
 * LinearLayout. If either child is absent, no binding is built.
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
import com.google.android.material.divider.MaterialDivider;
import com.selnenia.alfa.R;

/**
 * Binds one country row of the roaming country list: a divider above the country name.
 */
public final class ItemRoamingCountryBinding implements W1.a_2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialDivider divider;

    @NonNull
    public final TextView titleText;

    public ItemRoamingCountryBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialDivider divider,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
    }

    /**
     * Inflates item_roaming_country; a missing view throws NullPointerException.
     */
    @NonNull
    public static ItemRoamingCountryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; a null parent works as long as
        // attachToParent is false, because addView is called on it otherwise.
        View root = inflater.inflate(R.layout.item_roaming_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        MaterialDivider divider = ViewBindings.findChildViewById(root, R.id.divider);
        TextView titleText = ViewBindings.findChildViewById(root, R.id.titleText);
        // Both views are required; one shared message covers both checks, so it does not name the
        // missing id.
        if (divider == null || titleText == null) {
            throw new NullPointerException("Missing required view in item_roaming_country");
        }
        // The cast requires the layout's top view to be a LinearLayout, or ClassCastException is
        // thrown.
        return new ItemRoamingCountryBinding((LinearLayout) root, divider, titleText);
    }

    /** Inflates without a parent. */
    @NonNull
    public static ItemRoamingCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
