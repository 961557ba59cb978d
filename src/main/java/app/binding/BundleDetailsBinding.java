/*
 * Inflates or binds the bundle details layout and exposes its seven child views alongside the
 * LinearLayout root. The one-argument inflate passes a null parent and false. The three-argument
 * inflate inflates detached and adds the view itself when asked. Both end in bind, which resolves
 * the ids one at a time and throws at the first missing view. The constructor is private, so bind
 * is the only way to obtain an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_bundle_details: the bundle image, name and price, the details web view, the line-type note, the follow/unfollow button and the view-details link.
 */
public final class BundleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView bundleImage;

  @NonNull
  public final TextView bundleName;

  @NonNull
  public final TextView bundlePrice;

  @NonNull
  public final WebView detailsWebView;

  @NonNull
  public final TextView lineTypeView;

  @NonNull
  public final Button followButton;

  @NonNull
  public final TextView viewDetailsText;

  private BundleDetailsBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView bundleImage, @NonNull TextView bundleName, @NonNull TextView bundlePrice, @NonNull WebView detailsWebView, @NonNull TextView lineTypeView, @NonNull Button followButton, @NonNull TextView viewDetailsText) {
    this.rootView = rootView;
    this.bundleImage = bundleImage;
    this.bundleName = bundleName;
    this.bundlePrice = bundlePrice;
    this.detailsWebView = detailsWebView;
    this.lineTypeView = lineTypeView;
    this.followButton = followButton;
    this.viewDetailsText = viewDetailsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the returned root is in no hierarchy, and the
    // caller must add it to one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_bundle_details; a missing view throws NullPointerException.
   */
  @NonNull
  public static BundleDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs because it casts that root to LinearLayout. Attaching happens just after, through
    // addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bundle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleDetailsBinding bind(@NonNull View root) {
    // Views are found in declaration order, and the message names only the first missing id. For
    // example, a layout missing both bundleImage and bundleName reports bundleImage alone.
    SimpleDraweeView bundleImage = ViewBindings.findChildViewById(root, R.id.bundleImage);
    if (bundleImage == null) {
      throw new NullPointerException("Missing required view with ID: bundleImage");
    }
    TextView bundleName = ViewBindings.findChildViewById(root, R.id.bundleName);
    if (bundleName == null) {
      throw new NullPointerException("Missing required view with ID: bundleName");
    }
    TextView bundlePrice = ViewBindings.findChildViewById(root, R.id.bundlePrice);
    if (bundlePrice == null) {
      throw new NullPointerException("Missing required view with ID: bundlePrice");
    }
    WebView detailsWebView = ViewBindings.findChildViewById(root, R.id.detailsWebView);
    if (detailsWebView == null) {
      throw new NullPointerException("Missing required view with ID: detailsWebView");
    }
    TextView lineTypeView = ViewBindings.findChildViewById(root, R.id.lineTypeView);
    if (lineTypeView == null) {
      throw new NullPointerException("Missing required view with ID: lineTypeView");
    }
    Button followButton = ViewBindings.findChildViewById(root, R.id.followButton);
    if (followButton == null) {
      throw new NullPointerException("Missing required view with ID: followButton");
    }
    TextView viewDetailsText = ViewBindings.findChildViewById(root, R.id.viewDetailsText);
    if (viewDetailsText == null) {
      throw new NullPointerException("Missing required view with ID: viewDetailsText");
    }
    // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
    // ClassCastException.
    return new BundleDetailsBinding((LinearLayout) root, bundleImage, bundleName, bundlePrice, detailsWebView, lineTypeView, followButton, viewDetailsText);
  }
}
