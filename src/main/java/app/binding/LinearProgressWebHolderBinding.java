/*
 * Holds a ProgressBar and a WebViewsHolder under a LinearLayout, which b() returns as the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.selnenia.alfa.ui.widget.WebViewsHolder;

public final class LinearProgressWebHolderBinding implements W1.a_2 {
  public final LinearLayout contentLayout;

  public final WebViewsHolder holder;

  public final ProgressBar progressLayout;

  /**
   * Takes the progress bar before the holder and stores both as given, without checks.
   */
  public LinearProgressWebHolderBinding(LinearLayout contentLayout,
      ProgressBar progressLayout, WebViewsHolder holder) {
    this.contentLayout = contentLayout;
    this.holder = holder;
    this.progressLayout = progressLayout;
  }

  @Override
  public final View b() {
    return contentLayout;
  }
}
