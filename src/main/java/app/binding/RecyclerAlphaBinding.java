/*
 * Pairs two RecyclerViews: rootView is what b() returns and contentLayout is the other, both
 * stored as given by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAlphaBinding implements W1.a_2 {
  public final RecyclerView contentLayout;

  public final RecyclerView rootView;

  public RecyclerAlphaBinding(RecyclerView rootView, RecyclerView contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
