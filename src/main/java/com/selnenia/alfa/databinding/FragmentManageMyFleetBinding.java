/*
 * Binds the fleet management layout in two steps: inflate builds the view tree and passes it to
 * bind, which finds the search field and the list by ID and wraps them with the LinearLayout root.
 * Callers read the views from the public fields and the root from getRoot.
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
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_manage_my_fleet: the fleet search field and the fleet grid.
 */
public final class FragmentManageMyFleetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView listView;

  private FragmentManageMyFleetBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputLayout, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so the root gets no layout params from a parent and is never
   * attached.
   */
  @NonNull
  public static FragmentManageMyFleetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_manage_my_fleet; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentManageMyFleetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view. Attaching happens in the next step, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manage_my_fleet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs are checked in order, and the first missing one throws with its ID in the message, so
   * a layout without inputLayout fails before listView is looked at. root must be a LinearLayout,
   * or the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentManageMyFleetBinding bind(@NonNull View root) {
    TextInputLayout inputLayout = ViewBindings.findChildViewById(root, R.id.inputLayout);
    if (inputLayout == null) {
      throw new NullPointerException("Missing required view with ID: inputLayout");
    }
    RecyclerView listView = ViewBindings.findChildViewById(root, R.id.listView);
    if (listView == null) {
      throw new NullPointerException("Missing required view with ID: listView");
    }
    return new FragmentManageMyFleetBinding((LinearLayout) root, inputLayout, listView);
  }
}
