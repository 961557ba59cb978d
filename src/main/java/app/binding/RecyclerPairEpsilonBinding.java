/*
 * Holds two RecyclerViews, with rootView returned from b() and bottomLayout kept alongside it;
 * both are assigned directly, without null checks.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPairEpsilonBinding implements W1.a_2 {
  public final RecyclerView bottomLayout;

  public final RecyclerView rootView;

  public RecyclerPairEpsilonBinding(RecyclerView rootView, RecyclerView bottomLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
