/*
 * Gives typed access to fragment_alfa_app_details. inflate creates the view tree, can attach it to
 * a parent, and then hands it to bind. bind finds the web view, the image, the two texts and the
 * button by id and builds the binding through the private constructor. Callers that already hold
 * an inflated view can call bind directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_alfa_app_details: the app's icon, name and price, its action button and the
 * web view that shows the app page.
 */
public final class FragmentAlfaAppDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final SimpleDraweeView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * The constructor is private, so bind is the only way to build one, and every instance has
   * passed its null check.
   */
  private FragmentAlfaAppDetailsBinding(@NonNull FrameLayout rootView, @NonNull WebView webView,
      @NonNull SimpleDraweeView iconImage, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.actionButton = actionButton;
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
    // Attach stays false because with true, inflate would return the parent rather than the layout
    // root that bind needs; attaching happens next instead. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_alfa_app_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlfaAppDetailsBinding bind(@NonNull View root) {
    WebView webView = ViewBindings.findChildViewById(root, R.id.webView);
    SimpleDraweeView iconImage = ViewBindings.findChildViewById(root, R.id.iconImage);
    TextView nameText = ViewBindings.findChildViewById(root, R.id.nameText);
    TextView priceText = ViewBindings.findChildViewById(root, R.id.priceText);
    MaterialButton actionButton = ViewBindings.findChildViewById(root, R.id.actionButton);
    // These are checked together, so the exception does not say which id was missing.
    if (webView == null || iconImage == null || nameText == null || priceText == null || actionButton == null) {
      throw new NullPointerException("Missing required view in fragment_alfa_app_details");
    }
    // The cast requires a FrameLayout root; bind on another view type throws ClassCastException.
    return new FragmentAlfaAppDetailsBinding((FrameLayout) root, webView, iconImage, nameText, priceText, actionButton);
  }
}
