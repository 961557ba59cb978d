/*
 * Holds one boolean flag; setActive writes it only when the value changes and returns early
 * otherwise.
 */
package app.dispatch;

public final class ActiveState {

  public boolean active;

  public final void setActive(boolean active) {
    if (this.active == active) {
      return;
    }
    this.active = active;

  }

  public static final class ActiveToken {}
}
