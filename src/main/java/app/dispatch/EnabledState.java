/*
 * Holds one boolean flag; setEnabled writes it only when the value changes and returns early
 * otherwise.
 */
package app.dispatch;

public final class EnabledState {

  public boolean enabled;

  public final void setEnabled(boolean enabled) {
    if (this.enabled == enabled) {
      return;
    }
    this.enabled = enabled;

  }

  public static final class EnabledToken {}
}
