/*
 * Holds typed references to the root FrameLayout and the single RecyclerView of the
 * fragment_shop_plans layout. The constructor is private, so inflate is the only way to get an
 * instance. inflate inflates the layout, attaches it to parent only when asked, and looks up the
 * list. If the list is absent it throws rather than return a binding.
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
 * Binding of fragment_shop_plans: the list of plan categories.
 */
public final class FragmentShopPlansBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView secondRecycler;

  private FragmentShopPlansBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView secondRecycler) {
    this.rootView = rootView;
    this.secondRecycler = secondRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_shop_plans; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentShopPlansBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match parent without
    // attaching the view; the attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_shop_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    RecyclerView secondRecycler = ViewBindings.findChildViewById(root, R.id.secondRecycler);
    if (secondRecycler == null) {
      throw new NullPointerException("Missing required view in fragment_shop_plans");
    }
    // The cast relies on the layout's root element being a FrameLayout; any other root class
    // throws ClassCastException here.
    return new FragmentShopPlansBinding((FrameLayout) root, secondRecycler);
  }
}
