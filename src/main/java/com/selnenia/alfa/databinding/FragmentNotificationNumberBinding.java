/*
 * Inflates the notification number layout, finds its title text by ID and keeps it beside the
 * FrameLayout root. inflate is the only way to get an instance, because the constructor is private
 * and there is neither a bind method nor a parentless overload.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_notification_number: the screen's text.
 */
public final class FragmentNotificationNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  private FragmentNotificationNumberBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_notification_number; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentNotificationNumberBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this step, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TextView titleText = ViewBindings.findChildViewById(root, R.id.titleText);
    // Throws if no view below root has the titleText ID. The root itself is not searched, so the
    // ID must be on a child.
    if (titleText == null) {
      throw new NullPointerException("Missing required view in fragment_notification_number");
    }
    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentNotificationNumberBinding((FrameLayout) root, titleText);
  }
}
