/*
 * Holds the single list view of the fragment_data_roaming_tips layout, with a FrameLayout as its
 * root. Its one inflate overload inflates the layout, finds the list and hands both to the private
 * constructor, throwing when the list is absent.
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
 * Binding of fragment_data_roaming_tips: the list of roaming tips.
 */
public final class FragmentDataRoamingTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView secondList;

  /**
   * The constructor is private, so the static inflate method is the only way to get an instance.
   */
  private FragmentDataRoamingTipsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_data_roaming_tips; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentDataRoamingTipsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; when attachToParent is true, the root is added to parent
    // by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_data_roaming_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    RecyclerView secondList = ViewBindings.findChildViewById(root, R.id.secondList);
    if (secondList == null) {
      throw new NullPointerException("Missing required view in fragment_data_roaming_tips");
    }
    // The layout's root element must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentDataRoamingTipsBinding((FrameLayout) root, secondList);
  }
}
