/*
 * Gathers the eight child views of the fragment_service_details layout, a WebView, a toggle row
 * with label and switch, and a button container with two Material buttons and a divider, into
 * final fields. Inflate creates the tree, attaches it if asked, looks up each view by id, throws
 * if any lookup fails and only then constructs the binding. getRoot hands back the top
 * LinearLayout as a plain View.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;

/**
 * Binds the service details screen: the description web view, the on/off row with its label and switch, and the action and secondary buttons with the divider between them.
 */
public final class FragmentServiceDetailsBinding implements ViewBinding {
    /**
     * Public field as well as the getRoot result, so callers wanting LinearLayout methods read it
     * directly.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final WebView webView;

    /**
     * Container of toggleLabel and toggleSwitch, held separately so the whole row can be shown or
     * hidden in one call.
     */
    @NonNull
    public final LinearLayout toggleRow;

    @NonNull
    public final TextView toggleLabel;

    @NonNull
    public final SwitchCompat toggleSwitch;

    /**
     * Holds actionButton, buttonsDivider and secondaryButton; the divider is a plain View, so any
     * view type with that id satisfies the lookup.
     */
    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final View buttonsDivider;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Public, so code elsewhere can assemble a binding; arguments are stored without null checks.
     */
    public FragmentServiceDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull WebView webView,
            @NonNull LinearLayout toggleRow,
            @NonNull TextView toggleLabel,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull LinearLayout buttonsContainer,
            @NonNull MaterialButton actionButton,
            @NonNull View buttonsDivider,
            @NonNull MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.webView = webView;
        this.toggleRow = toggleRow;
        this.toggleLabel = toggleLabel;
        this.toggleSwitch = toggleSwitch;
        this.buttonsContainer = buttonsContainer;
        this.actionButton = actionButton;
        this.buttonsDivider = buttonsDivider;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Inflates fragment_service_details; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_service_details, parent, false);
        // Requires a non-null parent when true; the root is added before the lookups, so it stays
        // attached if a view turns out missing.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every lookup runs before the combined test; each yields null when no child of root has
        // the id.
        WebView webView = ViewBindings.findChildViewById(root, R.id.webView);
        LinearLayout toggleRow = ViewBindings.findChildViewById(root, R.id.toggleRow);
        TextView toggleLabel = ViewBindings.findChildViewById(root, R.id.toggleLabel);
        SwitchCompat toggleSwitch = ViewBindings.findChildViewById(root, R.id.toggleSwitch);
        LinearLayout buttonsContainer = ViewBindings.findChildViewById(root, R.id.buttonsContainer);
        MaterialButton actionButton = ViewBindings.findChildViewById(root, R.id.actionButton);
        View buttonsDivider = ViewBindings.findChildViewById(root, R.id.buttonsDivider);
        MaterialButton secondaryButton = ViewBindings.findChildViewById(root, R.id.secondaryButton);
        // All eight are required, and the message does not identify which one is missing.
        if (webView == null || toggleRow == null || toggleLabel == null || toggleSwitch == null || buttonsContainer == null || actionButton == null || buttonsDivider == null || secondaryButton == null) {
            throw new NullPointerException("Missing required view in fragment_service_details");
        }
        // Throws ClassCastException unless the layout root is a LinearLayout.
        return new FragmentServiceDetailsBinding((LinearLayout) root, webView, toggleRow, toggleLabel, toggleSwitch, buttonsContainer, actionButton, buttonsDivider, secondaryButton);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from the XML's layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
