/*
 * Holds two RecyclerViews: rootView, which b() returns, and contentLayout; the constructor only
 * assigns them and performs no lookups.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerYokeBinding implements W1.a_2 {
  public final RecyclerView contentLayout;

  public final RecyclerView rootView;

  public RecyclerYokeBinding(RecyclerView rootView, RecyclerView contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
