package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Reply button and title under a LinearLayout; the constructor takes the button before the title.
 */
public final class LinearButtonTextBinding implements W1.a_2 {
  public final LinearLayout contentLayout;

  public final MaterialButton replyButton;

  public final TextView titleLayout;

  public LinearButtonTextBinding(LinearLayout contentLayout,
      MaterialButton replyButton, TextView titleLayout) {
    this.contentLayout = contentLayout;
    this.replyButton = replyButton;
    this.titleLayout = titleLayout;
  }

  @Override
  public final View b() {
    return contentLayout;
  }
}
