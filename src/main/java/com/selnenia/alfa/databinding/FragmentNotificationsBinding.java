/*
 * Inflates the notifications layout, finds its one RecyclerView by ID and returns it with the
 * FrameLayout root. Only the three-argument inflate creates instances, and the binding sets no
 * adapter or layout manager on the list.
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
 * Binding of fragment_notifications: the list of notifications.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView secondRecycler;

  private FragmentNotificationsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView secondRecycler) {
    this.rootView = rootView;
    this.secondRecycler = secondRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_notifications; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without adopting the view. It must be non-null if
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    RecyclerView secondRecycler = ViewBindings.findChildViewById(root, R.id.secondRecycler);
    // A null here means no child has the secondRecycler ID; the whole inflate then fails with
    // NullPointerException, and the message names the layout.
    if (secondRecycler == null) {
      throw new NullPointerException("Missing required view in fragment_notifications");
    }
    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentNotificationsBinding((FrameLayout) root, secondRecycler);
  }
}
