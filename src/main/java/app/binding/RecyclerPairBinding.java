/*
 * Holds a root RecyclerView, which b() returns, and a second RecyclerView in listLayout; both come
 * straight from the constructor.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPairBinding implements W1.a_2 {
  public final RecyclerView rootView;

  public final RecyclerView listLayout;

  public RecyclerPairBinding(RecyclerView rootView, RecyclerView listLayout) {
    this.rootView = rootView;
    this.listLayout = listLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
