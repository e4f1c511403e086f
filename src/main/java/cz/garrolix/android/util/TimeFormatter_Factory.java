/*
 * Builds TimeFormatter, which takes no dependencies: create() returns one factory from a lazily
 * loaded holder, and get() makes a new TimeFormatter on each call.
 */
package cz.garrolix.android.util;

import dagger.internal.Factory;

public final class TimeFormatter_Factory implements Factory<TimeFormatter> {
  @Override
  public TimeFormatter get() {
    return newInstance();
  }

  public static TimeFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeFormatter newInstance() {
    return new TimeFormatter();
  }

  private static final class InstanceHolder {
    private static final TimeFormatter_Factory INSTANCE = new TimeFormatter_Factory();
  }
}
