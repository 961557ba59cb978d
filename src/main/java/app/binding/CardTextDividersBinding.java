package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardTextDividersBinding implements W1.a_2 {
  // 0: the root is a ConstraintLayout, otherwise a CardView
  public final int layoutType;

  public final ViewGroup contentLayout;

  public final TextView titleLayout;

  public final View bottomLayout;

  public final View topLayout;

  /**
   * layoutType must match the root's class: 0 for a ConstraintLayout, anything else for a
   * CardView.
   */
  public CardTextDividersBinding(ViewGroup contentLayout, TextView titleLayout,
      View bottomLayout, View topLayout, int layoutType) {
    this.layoutType = layoutType;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
  }

  @Override
  public final View b() {
    // The mapping is reversed from CardTextDividerBinding, and a mismatched layoutType makes these
    // casts throw ClassCastException.
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) contentLayout;
      default:
        return (CardView) contentLayout;
    }
  }
}
