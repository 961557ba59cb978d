/*
 * Holds a TextInputLayout and a MaterialButton under a ScrollView, which b() returns as the root.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ScrollInputButtonBinding implements W1.a_2 {
  public final ScrollView rootView;

  public final MaterialButton submitButton;

  public final TextInputLayout inputLayout;

  /**
   * Takes the input layout before the button and stores each argument unchecked.
   */
  public ScrollInputButtonBinding(ScrollView rootView, TextInputLayout inputLayout,
      MaterialButton submitButton) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
