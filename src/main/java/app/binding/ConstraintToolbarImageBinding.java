/*
 * Holds a nested ToolbarPairBinding and a SimpleDraweeView under a ConstraintLayout, which b()
 * returns as the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ConstraintToolbarImageBinding implements W1.a_2 {
  /**
   * Holds a SimpleDraweeView, passed as the constructor's last argument, not a layout.
   */
  public final SimpleDraweeView constraintLayout;

  public final ConstraintLayout rootView;

  public final ToolbarPairBinding toolbarBinding;

  public ConstraintToolbarImageBinding(ConstraintLayout rootView,
      ToolbarPairBinding toolbarBinding,
      SimpleDraweeView constraintLayout) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.constraintLayout = constraintLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
