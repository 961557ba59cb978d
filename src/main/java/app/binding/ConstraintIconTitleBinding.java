/*
 * Holds two ImageButtons and a title TextView under a ConstraintLayout, which b() returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintIconTitleBinding implements W1.a_2 {
  public final ConstraintLayout detailLayout;

  public final ImageButton firstLayout;

  public final ImageButton secondLayout;

  public final TextView titleLayout;

  /**
   * Stores the arguments unchecked; detailLayout is both a public field and the root view b()
   * hands out.
   */
  public ConstraintIconTitleBinding(ConstraintLayout detailLayout, ImageButton firstLayout,
      ImageButton secondLayout, TextView titleLayout) {
    this.detailLayout = detailLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  public final View b() {
    return detailLayout;
  }
}
