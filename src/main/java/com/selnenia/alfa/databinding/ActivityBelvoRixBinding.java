package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of activity_belvo_rix: the holder that stacks the auction WebViews; the last child is the active one.
 */
public final class ActivityBelvoRixBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webViewsHolder;

  private ActivityBelvoRixBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout webViewsHolder) {
    this.rootView = rootView;
    this.webViewsHolder = webViewsHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBelvoRixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_belvo_rix; a missing view throws NullPointerException.
   */
  @NonNull
  public static ActivityBelvoRixBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_belvo_rix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBelvoRixBinding bind(@NonNull View root) {
    FrameLayout webViewsHolder = ViewBindings.findChildViewById(root, R.id.webViewsHolder);
    if (webViewsHolder == null) {
      throw new NullPointerException("Missing required view with ID: webViewsHolder");
    }
    return new ActivityBelvoRixBinding((FrameLayout) root, webViewsHolder);
  }
}
