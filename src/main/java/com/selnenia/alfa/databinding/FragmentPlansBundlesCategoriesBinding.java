/*
 * Inflates the plans and bundles categories layout, finds the plan button, the bundle button and
 * the categories list by ID, and keeps them in public fields beside the private LinearLayout root.
 * Only the three-argument inflate creates instances. The binding sets no listener, checked state
 * or adapter, so switching between plans and bundles and filling the list are left to the caller.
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
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_plans_bundles_categories: the plans/bundles switch buttons and the list of categories.
 */
public final class FragmentPlansBundlesCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding neither groups this button with bundleButton nor makes the two exclusive; any such
   * behaviour is set up by the caller.
   */
  @NonNull
  public final MaterialButton planButton;

  @NonNull
  public final MaterialButton bundleButton;

  @NonNull
  public final RecyclerView list;

  private FragmentPlansBundlesCategoriesBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton planButton, @NonNull MaterialButton bundleButton, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.planButton = planButton;
    this.bundleButton = bundleButton;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_plans_bundles_categories; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentPlansBundlesCategoriesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without adopting the view. It must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_plans_bundles_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    MaterialButton planButton = ViewBindings.findChildViewById(root, R.id.planButton);
    MaterialButton bundleButton = ViewBindings.findChildViewById(root, R.id.bundleButton);
    RecyclerView list = ViewBindings.findChildViewById(root, R.id.list);
    // All three lookups run before this single check. A missing ID throws NullPointerException
    // with a message that names the layout, not the ID.
    if (planButton == null || bundleButton == null || list == null) {
      throw new NullPointerException("Missing required view in fragment_plans_bundles_categories");
    }
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentPlansBundlesCategoriesBinding((LinearLayout) root, planButton, bundleButton, list);
  }
}
