/*
 * Holds a RecyclerView and a MaterialButton named donateButton under a ConstraintLayout, which b()
 * returns as the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ConstraintRecyclerButtonBinding implements W1.a_2 {
  public final MaterialButton donateButton;

  public final RecyclerView listLayout;

  public final ConstraintLayout rootView;

  /**
   * Takes the list before the button and stores both as given, without null checks.
   */
  public ConstraintRecyclerButtonBinding(ConstraintLayout rootView,
      RecyclerView listLayout, MaterialButton donateButton) {
    this.rootView = rootView;
    this.donateButton = donateButton;
    this.listLayout = listLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
