/*
 * Holds a FrameLayout and a WebView, with b() returning the FrameLayout as the root; both are
 * stored as passed in.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class FrameWebBinding implements W1.a_2 {
  public final FrameLayout contentLayout;

  public final WebView webLayout;

  public FrameWebBinding(FrameLayout contentLayout, WebView webLayout) {
    this.contentLayout = contentLayout;
    this.webLayout = webLayout;
  }

  @Override
  public final View b() {
    return contentLayout;
  }
}
