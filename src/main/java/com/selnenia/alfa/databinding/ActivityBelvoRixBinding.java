/*
 * Wraps the inflated activity_belvo_rix tree. inflate builds the views, and bind looks up the two
 * children by id and keeps them with the root. Both inflate overloads end in bind, so every path
 * checks the same views.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of activity_belvo_rix: the holder that stacks the auction WebViews; the last child is the active one.
 * The progress bar shows while a page loads.
 */
public final class ActivityBelvoRixBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webViewsHolder;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityBelvoRixBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout webViewsHolder,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webViewsHolder = webViewsHolder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBelvoRixBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_belvo_rix; a missing view throws NullPointerException.
   */
  @NonNull
  public static ActivityBelvoRixBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root rather than parent; parent, when
    // given, still lends its layout params.
    View root = inflater.inflate(R.layout.activity_belvo_rix, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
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
    ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: progressBar");
    }
    // The cast assumes the layout's root is a FrameLayout; any other root type throws
    // ClassCastException.
    return new ActivityBelvoRixBinding((FrameLayout) root, webViewsHolder, progressBar);
  }
}
