/*
 * Builds SimpleRepeatedTimer, which takes no dependencies: create() returns one factory from a
 * lazily loaded holder, and each get() makes a new timer that counts from the moment it is built.
 */
package cz.garrolix.android.util;

import dagger.internal.Factory;

public final class SimpleRepeatedTimer_Factory implements Factory<SimpleRepeatedTimer> {
  @Override
  public SimpleRepeatedTimer get() {
    return newInstance();
  }

  public static SimpleRepeatedTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimpleRepeatedTimer newInstance() {
    return new SimpleRepeatedTimer();
  }

  private static final class InstanceHolder {
    private static final SimpleRepeatedTimer_Factory INSTANCE = new SimpleRepeatedTimer_Factory();
  }
}
