/*
 * Builds the typed view holder for the data roaming search screen from the
 * fragment_data_roaming_search layout. The two inflate overloads are the only entry points that
 * read the layout: they inflate it, look up each required child by id, and pass the results to the
 * constructor. The constructor only stores references, and getRoot hands back the inflated root so
 * a fragment can return it as its content view. The result exposes every view it looked up as a
 * public final field, none of which is ever null.
 */
package com.selnenia.alfa.databinding;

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
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.selnenia.alfa.R;

/**
 * Binds the data roaming search screen: tabs, the carrier selector header, the placeholder shown before a country is chosen, and the results panel with its show-all button.
 */
public final class FragmentDataRoamingSearchBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the view getRoot returns; unlike most of the other bindings
     * here, it is public.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout carrierSelector;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView carrierTitle;

    @NonNull
    public final TextView carrierName;

    @NonNull
    public final TextView carrierSubtitle;

    @NonNull
    public final LinearLayout carriersLayout;

    @NonNull
    public final TextView roamingSearchPlaceholder;

    @NonNull
    public final LinearLayout roamingSearchContentLayout;

    @NonNull
    public final LinearLayout resultsContainer;

    @NonNull
    public final MaterialButton showAllButton;

    /** The result pages under the tabs. */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores views that have already been found and does no lookup or null check of its own.
     * Callers that build a binding directly must supply every view. Each field is final and set
     * once, so the order of the assignments below has no effect.
     */
    public FragmentDataRoamingSearchBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout,
            @NonNull LinearLayout carrierSelector,
            @NonNull ImageView backButton,
            @NonNull TextView carrierTitle,
            @NonNull TextView carrierName,
            @NonNull TextView carrierSubtitle,
            @NonNull LinearLayout carriersLayout,
            @NonNull TextView roamingSearchPlaceholder,
            @NonNull LinearLayout roamingSearchContentLayout,
            @NonNull LinearLayout resultsContainer,
            @NonNull MaterialButton showAllButton,
            @NonNull ViewPager2 viewPager) {
        this.viewPager = viewPager;
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.carrierSelector = carrierSelector;
        this.backButton = backButton;
        this.carrierTitle = carrierTitle;
        this.carrierName = carrierName;
        this.carrierSubtitle = carrierSubtitle;
        this.carriersLayout = carriersLayout;
        this.roamingSearchPlaceholder = roamingSearchPlaceholder;
        this.roamingSearchContentLayout = roamingSearchContentLayout;
        this.resultsContainer = resultsContainer;
        this.showAllButton = showAllButton;
    }

    /**
     * Inflates fragment_data_roaming_search; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentDataRoamingSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, even when attachToParent is
        // true, and is then added by hand below. A non-null parent still supplies the LayoutParams
        // the root gets.
        View root = inflater.inflate(R.layout.fragment_data_roaming_search, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException. The single-argument overload passes false, so it never reaches
            // this line.
            parent.addView(root);
        }
        // Every lookup runs before any check, so a missing view only surfaces at the combined test
        // below. A lookup returns null when no descendant of root has that id.
        TabLayout tabLayout = ViewBindings.findChildViewById(root, R.id.tabLayout);
        LinearLayout carrierSelector = ViewBindings.findChildViewById(root, R.id.carrierSelector);
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.backButton);
        TextView carrierTitle = ViewBindings.findChildViewById(root, R.id.carrierTitle);
        TextView carrierName = ViewBindings.findChildViewById(root, R.id.carrierName);
        TextView carrierSubtitle = ViewBindings.findChildViewById(root, R.id.carrierSubtitle);
        LinearLayout carriersLayout = ViewBindings.findChildViewById(root, R.id.carriersLayout);
        TextView roamingSearchPlaceholder = ViewBindings.findChildViewById(root, R.id.roamingSearchPlaceholder);
        LinearLayout roamingSearchContentLayout = ViewBindings.findChildViewById(root, R.id.roamingSearchContentLayout);
        LinearLayout resultsContainer = ViewBindings.findChildViewById(root, R.id.resultsContainer);
        MaterialButton showAllButton = ViewBindings.findChildViewById(root, R.id.showAllButton);
        ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.viewPager);
        // A single combined test covers all twelve lookups, so the message does not say which view
        // was missing. A view added to the layout and to this class must also be added here to
        // keep the non-null guarantee.
        if (viewPager == null || tabLayout == null || carrierSelector == null || backButton == null || carrierTitle == null || carrierName == null || carrierSubtitle == null || carriersLayout == null || roamingSearchPlaceholder == null || roamingSearchContentLayout == null || resultsContainer == null || showAllButton == null) {
            throw new NullPointerException("Missing required view in fragment_data_roaming_search");
        }
        // The cast requires the layout's root element to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return new FragmentDataRoamingSearchBinding((LinearLayout) root, tabLayout, carrierSelector, backButton, carrierTitle, carrierName, carrierSubtitle, carriersLayout, roamingSearchPlaceholder, roamingSearchContentLayout, resultsContainer, showAllButton, viewPager);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentDataRoamingSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no parent-derived LayoutParams and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
