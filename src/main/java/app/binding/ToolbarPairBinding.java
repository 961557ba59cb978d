/*
 * Pairs two Toolbars, one of them the root that b() returns; the constructor stores both as given.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarPairBinding implements W1.a_2 {
  public final Toolbar rootView;

  public final Toolbar toolbar;

  public ToolbarPairBinding(Toolbar rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
