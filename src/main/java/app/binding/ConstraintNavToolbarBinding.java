/*
 * Binds a ConstraintLayout root with a BottomNavigationView, a Toolbar and an included content
 * view, and nests a NavContentBinding built from that content view. It implements the androidx
 * ViewBinding interface, so the root is reached through getRoot() rather than b().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selnenia.alfa.R;

public final class ConstraintNavToolbarBinding implements ViewBinding {
  public final NavContentBinding contentBinding;

  public final ConstraintLayout rootView;

  public final BottomNavigationView bottomNavigation;

  public final Toolbar toolbar;

  public ConstraintNavToolbarBinding(ConstraintLayout rootView,
      BottomNavigationView bottomNavigation, Toolbar toolbar,
      NavContentBinding contentBinding) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.toolbar = toolbar;
    this.contentBinding = contentBinding;
  }

  /**
   * Inflates activity_main without a parent; a missing view throws NullPointerException.
   */
  public static ConstraintNavToolbarBinding inflate(LayoutInflater inflater) {
    // With a null parent, inflate returns the new root itself and builds no LayoutParams for it.
    View rootView = inflater.inflate(R.layout.activity_main, null, false);
    BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.bottomNavigation);
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    // The content view is bound only after all three children are confirmed present, so
    // NavContentBinding.bind never receives null.
    View content = ViewBindings.findChildViewById(rootView, R.id.contentBinding);
    if (bottomNavigation == null || toolbar == null || content == null) {
      throw new NullPointerException("Missing required view in activity_main");
    }
    return new ConstraintNavToolbarBinding((ConstraintLayout) rootView, bottomNavigation, toolbar,
        NavContentBinding.bind(content));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
