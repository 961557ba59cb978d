/*
 * Wraps fragment_speed_test_web, a FrameLayout holding one WebView, behind a typed binding.
 * inflate inflates the layout, attaches it when asked, and looks up the WebView. It throws if the
 * WebView is absent, so firstWebView is always non-null. Settings and loading are left to callers.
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
 * Binding of fragment_speed_test_web: the speed test page.
 */
public final class FragmentSpeedTestWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding only stores this WebView; it enables no JavaScript and loads no page.
   */
  @NonNull
  public final WebView firstWebView;

  private FragmentSpeedTestWebBinding(@NonNull FrameLayout rootView, @NonNull WebView firstWebView) {
    this.rootView = rootView;
    this.firstWebView = firstWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_speed_test_web; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentSpeedTestWebBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_speed_test_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The generic lookup casts on assignment, so a view with this ID but another class throws
    // ClassCastException rather than yielding null.
    WebView firstWebView = ViewBindings.findChildViewById(root, R.id.firstWebView);
    if (firstWebView == null) {
      throw new NullPointerException("Missing required view in fragment_speed_test_web");
    }
    // The root must be a FrameLayout for this cast to succeed.
    return new FragmentSpeedTestWebBinding((FrameLayout) root, firstWebView);
  }
}
