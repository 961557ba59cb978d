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
 * Binding of fragment_alfa_app_details: the web view that shows the app page.
 */
public final class FragmentAlfaAppDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentAlfaAppDetailsBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlfaAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_alfa_app_details; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentAlfaAppDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alfa_app_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlfaAppDetailsBinding bind(@NonNull View root) {
    WebView webView = ViewBindings.findChildViewById(root, R.id.webView);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: webView");
    }
    return new FragmentAlfaAppDetailsBinding((FrameLayout) root, webView);
  }
}
