package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom navigation, top toolbar and a nested NavContentBinding; the constructor order differs
 * from the field order.
 */
public final class ConstraintNavToolbarBinding implements W1.a_2 {
  public final NavContentBinding contentLayout;

  public final ConstraintLayout rootView;

  public final BottomNavigationView navLayout;

  public final Toolbar topToolbar;

  public ConstraintNavToolbarBinding(ConstraintLayout rootView,
      BottomNavigationView navLayout, Toolbar topToolbar,
      NavContentBinding contentLayout) {
    this.rootView = rootView;
    this.navLayout = navLayout;
    this.topToolbar = topToolbar;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
