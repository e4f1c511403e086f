/*
 * Builds AndroidVersionUtil, which takes no dependencies: create() returns a single factory from a
 * lazily loaded holder class, and get() constructs a new AndroidVersionUtil on each call.
 */
package cz.garrolix.android.utils;

import dagger.internal.Factory;

public final class AndroidVersionUtil_Factory implements Factory<AndroidVersionUtil> {
  @Override
  public AndroidVersionUtil get() {
    return newInstance();
  }

  public static AndroidVersionUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidVersionUtil newInstance() {
    return new AndroidVersionUtil();
  }

  private static final class InstanceHolder {
    private static final AndroidVersionUtil_Factory INSTANCE = new AndroidVersionUtil_Factory();
  }
}
