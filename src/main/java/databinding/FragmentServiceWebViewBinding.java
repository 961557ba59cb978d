/*
 * Wraps the service web view layout in two steps. inflate builds the tree and optionally attaches
 * it, then bind checks for the web view and pairs it with the FrameLayout root. The constructor is
 * private, so inflate and bind are the only ways to get a binding, and each binding they return
 * has both references set.
 */
package databinding;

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
 * Binding of fragment_service_web_view: the web view that shows the service page.
 */
public final class FragmentServiceWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentServiceWebViewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed to FrameLayout from the View that ViewBinding declares, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentServiceWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_service_web_view; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentServiceWebViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_web_view, parent, false);
    // If attachToParent is true, the view is in parent before bind runs, and stays there even if
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceWebViewBinding bind(@NonNull View root) {
    WebView webView = ViewBindings.findChildViewById(root, R.id.webView);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: webView");
    }
    // A root of any type other than FrameLayout throws ClassCastException here.
    return new FragmentServiceWebViewBinding((FrameLayout) root, webView);
  }
}
