/*
 * Binds the fragment_sms_history_details layout: a FrameLayout root and four typed children, a
 * LinearLayout and three TextViews. inflate is the only way to construct the binding. It inflates
 * the layout, attaches it on request, and resolves all four children before checking them
 * together. It throws if any child is absent, so callers never see a null field. The binding
 * stores the views and sets no text; callers fill the three TextViews.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_sms_history_details: one message's sender, time and text.
 */
public final class FragmentSmsHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView messageView;

  /**
   * Private, so every instance comes from inflate with all four views already checked non-null.
   */
  private FragmentSmsHistoryDetailsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView headerView, @NonNull TextView timeView, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerView = headerView;
    this.timeView = timeView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_sms_history_details; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentSmsHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sms_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findChildViewById searches the children of root, not root itself, so these IDs must sit on
    // descendants of the FrameLayout.
    LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.contentLayout);
    TextView headerView = ViewBindings.findChildViewById(root, R.id.headerView);
    TextView timeView = ViewBindings.findChildViewById(root, R.id.timeView);
    TextView messageView = ViewBindings.findChildViewById(root, R.id.messageView);
    // Any single missing view fails the whole binding, and the message names the layout, not the
    // view.
    if (contentLayout == null || headerView == null || timeView == null || messageView == null) {
      throw new NullPointerException("Missing required view in fragment_sms_history_details");
    }
    // The root must be a FrameLayout for this cast to succeed.
    return new FragmentSmsHistoryDetailsBinding((FrameLayout) root, contentLayout, headerView, timeView, messageView);
  }
}
