/*
 * Binds the fragment_shop_service_details layout, whose root is a NestedScrollView, to seven typed
 * children: a Fresco image, title and price texts, a WebView, a LinearLayout holding nothing the
 * binding tracks, a TextView, and a MaterialButton. Callers get an instance only from inflate.
 * inflate inflates the layout against parent, adds it to parent if requested, then looks up every
 * child by ID. If any lookup returns null it throws instead of returning a partly filled binding,
 * so each public field can be used without null checks.
 */
package com.selnenia.alfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;

/**
 * Binding of fragment_shop_service_details: a shop service's image, title, price, description page,
 * the terms line (termsContainer) and the subscribe button.
 */
public final class FragmentShopServiceDetailsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot hands callers the scroll container without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout termsContainer;

  @NonNull
  public final TextView termsView;

  @NonNull
  public final MaterialButton subscribeButton;

  private FragmentShopServiceDetailsBinding(@NonNull NestedScrollView rootView, @NonNull SimpleDraweeView imageView,
      @NonNull TextView titleView, @NonNull TextView priceView, @NonNull WebView webView,
      @NonNull LinearLayout termsContainer, @NonNull TextView termsView, @NonNull MaterialButton subscribeButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.priceView = priceView;
    this.webView = webView;
    this.termsContainer = termsContainer;
    this.termsView = termsView;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_shop_service_details; a missing view throws NullPointerException.
   */
  @NonNull
  public static FragmentShopServiceDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; false keeps the
    // inflater from attaching, which the next lines do on request.
    View root = inflater.inflate(R.layout.fragment_shop_service_details, parent, false);
    // Attaching happens before the lookups below, so if a lookup then throws, root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    SimpleDraweeView imageView = ViewBindings.findChildViewById(root, R.id.imageView);
    TextView titleView = ViewBindings.findChildViewById(root, R.id.titleView);
    TextView priceView = ViewBindings.findChildViewById(root, R.id.priceView);
    WebView webView = ViewBindings.findChildViewById(root, R.id.webView);
    LinearLayout termsContainer = ViewBindings.findChildViewById(root, R.id.termsContainer);
    TextView termsView = ViewBindings.findChildViewById(root, R.id.termsView);
    MaterialButton subscribeButton = ViewBindings.findChildViewById(root, R.id.subscribeButton);
    // All seven lookups must succeed. A layout variant that drops even one view, for example
    // termsView, makes the whole inflate call throw.
    if (imageView == null || titleView == null || priceView == null || webView == null
        || termsContainer == null || termsView == null || subscribeButton == null) {
      throw new NullPointerException("Missing required view in fragment_shop_service_details");
    }
    // The cast requires the layout's root element to stay a NestedScrollView, or
    // ClassCastException is thrown here.
    return new FragmentShopServiceDetailsBinding((NestedScrollView) root, imageView, titleView, priceView,
        webView, termsContainer, termsView, subscribeButton);
  }
}
