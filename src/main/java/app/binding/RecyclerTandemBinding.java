/*
 * Keeps a root RecyclerView for b() to return and a second RecyclerView in contentLayout, both
 * taken from the constructor unchanged.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTandemBinding implements W1.a_2 {
  public final RecyclerView contentLayout;

  public final RecyclerView rootView;

  public RecyclerTandemBinding(RecyclerView rootView, RecyclerView contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
