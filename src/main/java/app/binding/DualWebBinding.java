/*
 * Pairs two WebViews, one doubling as the root that b() returns; the constructor stores both as
 * given.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

public final class DualWebBinding implements W1.a_2 {
  public final WebView bottomLayout;

  public final WebView rootView;

  public DualWebBinding(WebView rootView, WebView bottomLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
