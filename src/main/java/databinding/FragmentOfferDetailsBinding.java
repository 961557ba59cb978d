package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The offer details layout, built by OfferDetailsFragment.BindingInflater in this constructor
 * order: the description page, the offer image and its title.
 */
public final class FragmentOfferDetailsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final WebView offerWebView;

  public final SimpleDraweeView offerImage;

  public final TextView offerTitle;

  public FragmentOfferDetailsBinding(LinearLayout rootView, WebView offerWebView, SimpleDraweeView offerImage,
      TextView offerTitle) {
    this.rootView = rootView;
    this.offerWebView = offerWebView;
    this.offerImage = offerImage;
    this.offerTitle = offerTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
