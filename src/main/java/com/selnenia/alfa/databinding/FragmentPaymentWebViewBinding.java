/*
 * Inflates the payment web view layout, finds its one WebView by ID and returns it with the
 * FrameLayout root. The binding configures nothing on the WebView, and inflate is the only way to
 * create an instance.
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
 * Binding of fragment_payment_web_view: the payment page.
 */
public final class FragmentPaymentWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView secondWebView;

  private FragmentPaymentWebViewBinding(@NonNull FrameLayout rootView, @NonNull WebView secondWebView) {
    this.rootView = rootView;
    this.secondWebView = secondWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_payment_web_view; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_payment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    WebView secondWebView = ViewBindings.findChildViewById(root, R.id.secondWebView);
    // Thrown when no child of root has the secondWebView ID; the message names the layout, not the
    // ID.
    if (secondWebView == null) {
      throw new NullPointerException("Missing required view in fragment_payment_web_view");
    }
    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentPaymentWebViewBinding((FrameLayout) root, secondWebView);
  }
}
