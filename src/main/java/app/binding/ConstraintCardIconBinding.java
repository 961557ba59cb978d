/*
 * Groups a MaterialButton, an ImageView, a CardView and a title TextView under a ConstraintLayout,
 * which b() returns as the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ConstraintCardIconBinding implements W1.a_2 {
  public final MaterialButton actionLayout;

  public final ImageView cardLayout;

  public final CardView contentLayout;

  public final ConstraintLayout rootView;

  public final TextView titleLayout;

  /**
   * Stores each argument as given, with no lookups or null checks, so a null passed in stays null
   * in the public field.
   */
  public ConstraintCardIconBinding(ConstraintLayout rootView,
      MaterialButton actionLayout, CardView contentLayout,
      TextView titleLayout, ImageView cardLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.cardLayout = cardLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
