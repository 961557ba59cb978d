/*
 * Holds one RecyclerView under a LinearLayout root, which b() returns; the constructor stores both
 * as given, with no lookups or checks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearRecyclerBinding implements W1.a_2 {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public LinearRecyclerBinding(LinearLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
