/*
 * Dagger factory for TimeUtil, which takes no dependencies. create() returns one shared factory,
 * and each get() builds a new TimeUtil.
 */
package cz.garrolix.android.common.time;

import dagger.internal.Factory;

public final class TimeUtil_Factory implements Factory<TimeUtil> {
  @Override
  public TimeUtil get() {
    return newInstance();
  }

  public static TimeUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeUtil newInstance() {
    return new TimeUtil();
  }

  private static final class InstanceHolder {
    private static final TimeUtil_Factory INSTANCE = new TimeUtil_Factory();
  }
}
