/*
 * ValueSupplier whose get() builds a new object on every call, so callers never share an instance.
 */
package app.dispatch;

import suppliers.ValueSupplier;

public final class LoadControlSupplier implements ValueSupplier {


  @Override
  public final Object get() {
    return new androidx.media3.exoplayer.c_2();


  }
}
