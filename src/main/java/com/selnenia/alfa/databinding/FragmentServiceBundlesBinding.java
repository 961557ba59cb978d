/*
 * Binds the fragment_service_bundles layout, a LinearLayout holding one RecyclerView. Inflate
 * creates the tree, optionally attaches it, looks up the list by id and throws if it is absent,
 * then builds the binding; getRoot returns the LinearLayout.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binds the service bundles screen: the list of bundles to choose from.
 */
public final class FragmentServiceBundlesBinding implements ViewBinding {
    /**
     * Public, and also returned by getRoot as a plain View.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView listView;

    /**
     * Public, so callers may build a binding from their own views; no null check is made here.
     */
    public FragmentServiceBundlesBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    /**
     * Inflates fragment_service_bundles; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentServiceBundlesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_service_bundles, parent, false);
        // True with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView listView = ViewBindings.findChildViewById(root, R.id.listView);
        // The list is the only required child, so the message can only mean it was absent.
        if (listView == null) {
            throw new NullPointerException("Missing required view in fragment_service_bundles");
        }
        // Throws ClassCastException unless the layout root is a LinearLayout.
        return new FragmentServiceBundlesBinding((LinearLayout) root, listView);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentServiceBundlesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout parameters from the XML until added somewhere.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
