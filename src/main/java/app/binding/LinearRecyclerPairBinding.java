/*
 * Pairs a LinearLayout root with a RecyclerView kept in listLayout; b() returns the root, and
 * nothing is validated on construction.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearRecyclerPairBinding implements W1.a_2 {
  public final LinearLayout rootView;

  public final RecyclerView listLayout;

  public LinearRecyclerPairBinding(LinearLayout rootView, RecyclerView listLayout) {
    this.rootView = rootView;
    this.listLayout = listLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
