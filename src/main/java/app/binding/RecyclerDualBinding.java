/*
 * Holds two RecyclerViews, of which rootView is the root b() returns and bottomLayout the other;
 * the constructor stores both unchanged.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerDualBinding implements W1.a_2 {
  public final RecyclerView bottomLayout;

  public final RecyclerView rootView;

  public RecyclerDualBinding(RecyclerView rootView, RecyclerView bottomLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
