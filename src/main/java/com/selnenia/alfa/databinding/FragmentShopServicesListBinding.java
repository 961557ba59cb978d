/*
 * Gives typed access to the FrameLayout root and the single RecyclerView of
 * fragment_shop_services_list. inflate inflates the layout against parent, attaches it only when
 * attachToParent is true, and resolves the list by ID. If the list is missing it throws instead of
 * building a binding. Column count and adapter are set by callers, not here.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_shop_services_list: the services of one category, in two columns.
 */
public final class FragmentShopServicesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView secondRecycler;

  private FragmentShopServicesListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView secondRecycler) {
    this.rootView = rootView;
    this.secondRecycler = secondRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_shop_services_list; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentShopServicesListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; a null parent is allowed as long as
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_shop_services_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    RecyclerView secondRecycler = ViewBindings.findChildViewById(root, R.id.secondRecycler);
    if (secondRecycler == null) {
      throw new NullPointerException("Missing required view in fragment_shop_services_list");
    }
    // The FrameLayout cast holds only while the layout's root element keeps that class.
    return new FragmentShopServicesListBinding((FrameLayout) root, secondRecycler);
  }
}
