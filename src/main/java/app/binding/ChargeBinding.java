package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The charge details of a recharge item: its image, price, name, description with the quantity,
 * total, terms link, details page and the pay button.
 */
public final class ChargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView itemImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final WebView detailsWebView;

  @NonNull
  public final View payButton;

  public ChargeBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView itemImage,
      @NonNull TextView priceText, @NonNull TextView nameText, @NonNull TextView descriptionText,
      @NonNull TextView totalText, @NonNull TextView termsText, @NonNull WebView detailsWebView,
      @NonNull View payButton) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.priceText = priceText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.totalText = totalText;
    this.termsText = termsText;
    this.detailsWebView = detailsWebView;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
