/*
 * Holds a RecyclerView and a TextInputLayout under a ConstraintLayout, returning that layout from
 * b() as the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public final class ConstraintRecyclerInputBinding implements W1.a_2 {
  public final ConstraintLayout contentLayout;

  public final RecyclerView listLayout;

  public final TextInputLayout nicknameLayout;

  /**
   * Callers pass the list before the input layout; nothing is looked up or validated here.
   */
  public ConstraintRecyclerInputBinding(ConstraintLayout contentLayout,
      RecyclerView listLayout, TextInputLayout nicknameLayout) {
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.nicknameLayout = nicknameLayout;
  }

  @Override
  public final View b() {
    return contentLayout;
  }
}
