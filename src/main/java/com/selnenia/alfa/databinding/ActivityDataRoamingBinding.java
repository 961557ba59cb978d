/*
 * Holds the views of activity_data_roaming, found once at bind time, so callers use fields instead
 * of lookups. Both inflate overloads end in bind. bind checks titleText, firstButton and
 * refreshButton in that order and keeps them with the LinearLayout root.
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
import com.selnenia.alfa.R;

/**
 * Binding of activity_data_roaming: the title, the close and refresh buttons, over the container that holds DataRoamingFragment.
 */
public final class ActivityDataRoamingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView firstButton;

  @NonNull
  public final ImageView refreshButton;

  private ActivityDataRoamingBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView firstButton, @NonNull ImageView refreshButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataRoamingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent together with false means the addView branch is never reached from this
    // overload.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_data_roaming; a missing view throws NullPointerException.
   */
  @NonNull
  public static ActivityDataRoamingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the layout's root comes back on its own; parent, if given, only
    // supplies layout params, and the explicit addView attaches it.
    View root = inflater.inflate(R.layout.activity_data_roaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataRoamingBinding bind(@NonNull View root) {
    // findChildViewById searches the subtrees of root's children by id. The first missing id stops
    // binding with a message naming that view, so later views are not looked up.
    TextView titleText = ViewBindings.findChildViewById(root, R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: titleText");
    }
    ImageView firstButton = ViewBindings.findChildViewById(root, R.id.firstButton);
    if (firstButton == null) {
      throw new NullPointerException("Missing required view with ID: firstButton");
    }
    ImageView refreshButton = ViewBindings.findChildViewById(root, R.id.refreshButton);
    if (refreshButton == null) {
      throw new NullPointerException("Missing required view with ID: refreshButton");
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ActivityDataRoamingBinding((LinearLayout) root, titleText, firstButton, refreshButton);
  }
}
