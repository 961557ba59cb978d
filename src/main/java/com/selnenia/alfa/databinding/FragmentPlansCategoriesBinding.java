/*
 * Holds direct references to the six child views of the fragment_plans_categories layout, so a
 * fragment reaches them without repeated lookups. The static inflate builds the layout, attaches
 * it if asked, finds each view by id and throws if any is absent. Only then does it call the
 * private constructor, and getRoot hands back the top-level LinearLayout for the fragment to
 * return as its view.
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
import com.selnenia.alfa.R;

/**
 * Binding of fragment_plans_categories: the plan categories and the actions below them (find a shop, call us, plan
 * migration: the plan filter that FragmentClickListener 11 opens).
 */
public final class FragmentPlansCategoriesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object for the life of
   * the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout actionLocation;

  @NonNull
  public final LinearLayout actionCall;

  @NonNull
  public final TextView telnoRexBtn;

  @NonNull
  public final TextView callUsBtn;

  @NonNull
  public final TextView actionFilter;

  /**
   * Private, so every instance comes from inflate and has already passed its null check; the
   * arguments are stored exactly as given.
   */
  private FragmentPlansCategoriesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout actionLocation, @NonNull LinearLayout actionCall, @NonNull TextView telnoRexBtn, @NonNull TextView callUsBtn, @NonNull TextView actionFilter) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.actionLocation = actionLocation;
    this.actionCall = actionCall;
    this.telnoRexBtn = telnoRexBtn;
    this.callUsBtn = callUsBtn;
    this.actionFilter = actionFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_plans_categories; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentPlansCategoriesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false: parent here only supplies layout parameters for
    // the root, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_plans_categories, parent, false);
    // With true, parent must be non-null or addView throws NullPointerException. Attaching happens
    // before the lookups, so when a view is missing the root is already inside parent when inflate
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup searches the children of root for the id and yields null when no child carries
    // it.
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
    LinearLayout actionLocation = ViewBindings.findChildViewById(root, R.id.actionLocation);
    LinearLayout actionCall = ViewBindings.findChildViewById(root, R.id.actionCall);
    TextView telnoRexBtn = ViewBindings.findChildViewById(root, R.id.telnoRexBtn);
    TextView callUsBtn = ViewBindings.findChildViewById(root, R.id.callUsBtn);
    TextView actionFilter = ViewBindings.findChildViewById(root, R.id.actionFilter);
    // One combined test, so the exception message does not say which of the six ids was absent.
    if (recyclerView == null || actionLocation == null || actionCall == null || telnoRexBtn == null || callUsBtn == null || actionFilter == null) {
      throw new NullPointerException("Missing required view in fragment_plans_categories");
    }
    // The cast requires the root element of the layout to be a LinearLayout; any other type throws
    // ClassCastException here.
    return new FragmentPlansCategoriesBinding((LinearLayout) root, recyclerView, actionLocation, actionCall, telnoRexBtn, callUsBtn, actionFilter);
  }
}
