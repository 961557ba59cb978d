/*
 * Holds a TextView named imageMap and a SimpleDraweeView under a ScrollView, which b() returns as
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ScrollTextImageBinding implements W1.a_2 {
  public final ScrollView rootView;

  public final SimpleDraweeView imageLayout;

  public final TextView imageMap;

  /**
   * Takes the text view before the image view; both are stored as given.
   */
  public ScrollTextImageBinding(ScrollView rootView, TextView imageMap,
      SimpleDraweeView imageLayout) {
    this.rootView = rootView;
    this.imageMap = imageMap;
    this.imageLayout = imageLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
