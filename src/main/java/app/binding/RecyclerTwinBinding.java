/*
 * Pairs two RecyclerViews, the root that b() hands out and contentLayout, and stores them exactly
 * as the constructor receives them.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTwinBinding implements W1.a_2 {
  public final RecyclerView contentLayout;

  public final RecyclerView rootView;

  public RecyclerTwinBinding(RecyclerView rootView, RecyclerView contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
