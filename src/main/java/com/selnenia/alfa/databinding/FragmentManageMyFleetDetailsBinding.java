/*
 * Inflates the fleet line details layout, finds its ten child views by ID and keeps them, with the
 * LinearLayout root, in public final fields for the screen to fill and wire. There is no bind
 * method: the lookup runs inside inflate. The constructor is public, so a caller can also build
 * the binding from views it already holds.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;

/**
 * Binds the fleet line details screen: number, line type, extension, credit limit, consumption and status, the line's services list and the services, edit and delete buttons.
 */
public final class FragmentManageMyFleetDetailsBinding implements ViewBinding {
    /**
     * Public here, while the other bindings keep their root private; getRoot returns this same
     * object typed as View.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView phoneNumberView;

    @NonNull
    public final TextView lineTypeView;

    @NonNull
    public final TextView extensionView;

    @NonNull
    public final TextView creditLimitView;

    @NonNull
    public final TextView consumptionText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final RecyclerView fleetList;

    @NonNull
    public final MaterialButton servicesButton;

    @NonNull
    public final MaterialButton editButton;

    @NonNull
    public final MaterialButton deleteButton;

    public FragmentManageMyFleetDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView phoneNumberView,
            @NonNull TextView lineTypeView,
            @NonNull TextView extensionView,
            @NonNull TextView creditLimitView,
            @NonNull TextView consumptionText,
            @NonNull TextView statusText,
            @NonNull RecyclerView fleetList,
            @NonNull MaterialButton servicesButton,
            @NonNull MaterialButton editButton,
            @NonNull MaterialButton deleteButton) {
        this.rootView = rootView;
        this.phoneNumberView = phoneNumberView;
        this.lineTypeView = lineTypeView;
        this.extensionView = extensionView;
        this.creditLimitView = creditLimitView;
        this.consumptionText = consumptionText;
        this.statusText = statusText;
        this.fleetList = fleetList;
        this.servicesButton = servicesButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
    }

    /**
     * Inflates fragment_manage_my_fleet_details; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentManageMyFleetDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root. The root is added to it only when
        // attachToParent is true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_manage_my_fleet_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each lookup searches below root and yields null for an ID it does not find. All ten
        // lookups finish before any result is checked.
        TextView phoneNumberView = ViewBindings.findChildViewById(root, R.id.phoneNumberView);
        TextView lineTypeView = ViewBindings.findChildViewById(root, R.id.lineTypeView);
        TextView extensionView = ViewBindings.findChildViewById(root, R.id.extensionView);
        TextView creditLimitView = ViewBindings.findChildViewById(root, R.id.creditLimitView);
        TextView consumptionText = ViewBindings.findChildViewById(root, R.id.consumptionText);
        TextView statusText = ViewBindings.findChildViewById(root, R.id.statusText);
        RecyclerView fleetList = ViewBindings.findChildViewById(root, R.id.fleetList);
        MaterialButton servicesButton = ViewBindings.findChildViewById(root, R.id.servicesButton);
        MaterialButton editButton = ViewBindings.findChildViewById(root, R.id.editButton);
        MaterialButton deleteButton = ViewBindings.findChildViewById(root, R.id.deleteButton);
        // A single check covers all ten views, and the message names only the layout, not the
        // missing ID, so finding the culprit means checking the ten IDs one by one.
        if (phoneNumberView == null || lineTypeView == null || extensionView == null || creditLimitView == null || consumptionText == null || statusText == null || fleetList == null || servicesButton == null || editButton == null || deleteButton == null) {
            throw new NullPointerException("Missing required view in fragment_manage_my_fleet_details");
        }
        // The layout's root must be a LinearLayout; any other root type makes this cast throw
        // ClassCastException.
        return new FragmentManageMyFleetDetailsBinding((LinearLayout) root, phoneNumberView, lineTypeView, extensionView, creditLimitView, consumptionText, statusText, fleetList, servicesButton, editButton, deleteButton);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentManageMyFleetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Declared to return View rather than LinearLayout, so callers that need the LinearLayout type
     * use the public rootView field.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
