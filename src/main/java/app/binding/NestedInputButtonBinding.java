/*
 * Holds a TextInputLayout and a MaterialButton under a NestedScrollView, which b() returns as the
 * root.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class NestedInputButtonBinding implements W1.a_2 {
  public final NestedScrollView rootView;

  public final TextInputLayout inputLayout;

  public final MaterialButton submitButton;

  /**
   * Takes the input layout before the button and stores each argument unchecked.
   */
  public NestedInputButtonBinding(NestedScrollView rootView,
      TextInputLayout inputLayout, MaterialButton submitButton) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
