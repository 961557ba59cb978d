/*
 * Holds a MaterialButton named closeButton and a TextInputLayout under a LinearLayout, which b()
 * returns as the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class LinearButtonInputBinding implements W1.a_2 {
  public final MaterialButton closeButton;

  public final LinearLayout contentLayout;

  public final TextInputLayout nicknameInput;

  /**
   * Takes the button before the input layout and stores both unchecked.
   */
  public LinearButtonInputBinding(LinearLayout contentLayout,
      MaterialButton closeButton, TextInputLayout nicknameInput) {
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.nicknameInput = nicknameInput;
  }

  @Override
  public final View b() {
    return contentLayout;
  }
}
