/*
 * Holds a FrameLayout and a TextView, returning the FrameLayout from b() as the root; the
 * constructor stores both without checks.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class FrameTextBinding implements W1.a_2 {
  public final FrameLayout contentLayout;

  public final TextView titleLayout;

  public FrameTextBinding(FrameLayout contentLayout, TextView titleLayout) {
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  public final View b() {
    return contentLayout;
  }
}
