/*
 * Binds the plan migration layout in two steps: inflate builds the view tree and passes it to
 * bind, which finds the WebView by ID and wraps it with the FrameLayout root. bind is public, so a
 * tree inflated elsewhere can be bound the same way, provided its root is a FrameLayout with a
 * webView child.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_plan_migration_details: the web view that shows the plan migration details.
 */
public final class FragmentPlanMigrationDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentPlanMigrationDetailsBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless: the root gets no layout params from a parent and is never attached.
   */
  @NonNull
  public static FragmentPlanMigrationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_plan_migration_details; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentPlanMigrationDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params without adding
    // the view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plan_migration_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanMigrationDetailsBinding bind(@NonNull View root) {
    // Only views below root are searched. A missing webView throws with that ID in the message.
    WebView webView = ViewBindings.findChildViewById(root, R.id.webView);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: webView");
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentPlanMigrationDetailsBinding((FrameLayout) root, webView);
  }
}
