package app.driver;

import android.webkit.WebView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView drops a form post (WebView.postUrl): this shadow keeps the last one, so that the driver can send it
 * to the local backend as a browser would (the payment page's form post, see AppDriver.browse).
 */
@Implements(WebView.class)
public class PostingWebView extends ShadowWebView {
  String postedUrl;
  byte[] postedData;

  @Implementation
  protected void postUrl(String url, byte[] postData) {
    postedUrl = url;
    postedData = postData;
  }
}
