/*
 * Pairs two RecyclerViews: rootView, returned by b() as the root, and primeLayout; the constructor
 * stores each argument as given.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPairDeltaBinding implements W1.a_2 {
  public final RecyclerView primeLayout;

  public final RecyclerView rootView;

  public RecyclerPairDeltaBinding(RecyclerView rootView, RecyclerView primeLayout) {
    this.rootView = rootView;
    this.primeLayout = primeLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
