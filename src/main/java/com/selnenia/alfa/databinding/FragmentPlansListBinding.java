/*
 * Wraps the fragment_plans_list layout as a set of final view references built once by inflate.
 * The inflater creates the tree, inflate optionally adds it to the parent, looks up the five
 * required children by id and rejects the layout if any lookup fails. Callers then use the public
 * fields directly and return getRoot as the fragment view.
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
 * Binding of fragment_plans_list: the plans and the two actions below them (find a shop, call us).
 */
public final class FragmentPlansListBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns this same instance on every call.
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

  /**
   * Private: the only way to obtain a binding is inflate, so all five child fields are non-null by
   * construction.
   */
  private FragmentPlansListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout actionLocation, @NonNull LinearLayout actionCall, @NonNull TextView telnoRexBtn, @NonNull TextView callUsBtn) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.actionLocation = actionLocation;
    this.actionCall = actionCall;
    this.telnoRexBtn = telnoRexBtn;
    this.callUsBtn = callUsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_plans_list; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentPlansListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself; parent still gives the root
    // its layout parameters.
    View root = inflater.inflate(R.layout.fragment_plans_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A lookup returns null when no child of root has the id, which the test below turns into an
    // exception.
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
    LinearLayout actionLocation = ViewBindings.findChildViewById(root, R.id.actionLocation);
    LinearLayout actionCall = ViewBindings.findChildViewById(root, R.id.actionCall);
    TextView telnoRexBtn = ViewBindings.findChildViewById(root, R.id.telnoRexBtn);
    TextView callUsBtn = ViewBindings.findChildViewById(root, R.id.callUsBtn);
    // All five must be present; the message is the same whichever one is missing.
    if (recyclerView == null || actionLocation == null || actionCall == null || telnoRexBtn == null || callUsBtn == null) {
      throw new NullPointerException("Missing required view in fragment_plans_list");
    }
    // Throws ClassCastException if the layout's root element is not a LinearLayout.
    return new FragmentPlansListBinding((LinearLayout) root, recyclerView, actionLocation, actionCall, telnoRexBtn, callUsBtn);
  }
}
