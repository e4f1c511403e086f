/*
 * Builds UiConstantsProvider, which takes no dependencies: create() returns one factory kept in a
 * lazily loaded holder, while get() makes a new object per call, leaving singleton reuse to the
 * caller.
 */
package cz.garrolix.android.util;

import dagger.internal.Factory;

public final class UiConstantsProvider_Factory implements Factory<UiConstantsProvider> {
  @Override
  public UiConstantsProvider get() {
    return newInstance();
  }

  public static UiConstantsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UiConstantsProvider newInstance() {
    return new UiConstantsProvider();
  }

  private static final class InstanceHolder {
    private static final UiConstantsProvider_Factory INSTANCE = new UiConstantsProvider_Factory();
  }
}
