/*
 * Keeps two RecyclerViews, the root that b() returns and a second one in contentLayout; nothing is
 * looked up or validated here.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerDuoBinding implements W1.a_2 {
  public final RecyclerView contentLayout;

  public final RecyclerView rootView;

  public RecyclerDuoBinding(RecyclerView rootView, RecyclerView contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
