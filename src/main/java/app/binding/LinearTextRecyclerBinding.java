package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Titled list layout; the constructor takes the title before the list, and b() returns
 * contentLayout.
 */
public final class LinearTextRecyclerBinding implements W1.a_2 {
  public final LinearLayout contentLayout;

  public final RecyclerView listLayout;

  public final TextView titleLayout;

  public LinearTextRecyclerBinding(LinearLayout contentLayout,
      TextView titleLayout, RecyclerView listLayout) {
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  public final View b() {
    return contentLayout;
  }
}
