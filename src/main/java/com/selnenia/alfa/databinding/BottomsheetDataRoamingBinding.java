/*
 * Inflates the data roaming sheet's layout and keeps its description text and two buttons with the
 * root, so the sheet's code reaches them as fields. The three-argument inflate does all the work;
 * the one-argument form only passes no parent.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;

/**
 * Binds the data roaming sheet: the tariff description and the roaming and refresh buttons.
 */
public final class BottomsheetDataRoamingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView descriptionBottomText;

    @NonNull
    public final MaterialButton roamingBtn;

    @NonNull
    public final MaterialButton refreshButton;

    public BottomsheetDataRoamingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView descriptionBottomText,
            @NonNull MaterialButton roamingBtn,
            @NonNull MaterialButton refreshButton) {
        this.rootView = rootView;
        this.descriptionBottomText = descriptionBottomText;
        this.roamingBtn = roamingBtn;
        this.refreshButton = refreshButton;
    }

    /**
     * Inflates bottomsheet_data_roaming; a missing view throws NullPointerException.
     */
    @NonNull
    public static BottomsheetDataRoamingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as this layout's root rather than parent; parent,
        // when present, still lends its layout params.
        View root = inflater.inflate(R.layout.bottomsheet_data_roaming, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        TextView descriptionBottomText = ViewBindings.findChildViewById(root, R.id.descriptionBottomText);
        MaterialButton roamingBtn = ViewBindings.findChildViewById(root, R.id.roamingBtn);
        MaterialButton refreshButton = ViewBindings.findChildViewById(root, R.id.refreshButton);
        // There is one combined check after all three lookups, so any missing view gives the same
        // message naming the layout.
        if (descriptionBottomText == null || roamingBtn == null || refreshButton == null) {
            throw new NullPointerException("Missing required view in bottomsheet_data_roaming");
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new BottomsheetDataRoamingBinding((LinearLayout) root, descriptionBottomText, roamingBtn, refreshButton);
    }

    /** Inflates without a parent. */
    @NonNull
    public static BottomsheetDataRoamingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
