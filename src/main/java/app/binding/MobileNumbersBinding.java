package app.binding;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

/**
 * The mobile numbers list with its action button below it; b() returns the root.
 */
public final class MobileNumbersBinding implements W1.a_2 {
  public final ViewGroup rootView;

  public final MaterialButton actionButton;

  public MobileNumbersBinding(ViewGroup rootView, MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
