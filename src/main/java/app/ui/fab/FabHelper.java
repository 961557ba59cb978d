package app.ui.fab;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds a {@link FloatingActionButton} together with its expansion state and size.
 */
public final class FabHelper {

  public final View hostView;

  public boolean expanded = false;

  public int currentSize = 0;

  public FabHelper(FloatingActionButton fab) {
    // The button is stored as a plain View, so callers must cast it to use FloatingActionButton
    // methods.
    hostView = fab;
  }
}
