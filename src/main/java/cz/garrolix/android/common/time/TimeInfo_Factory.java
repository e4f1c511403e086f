/*
 * Dagger factory for TimeInfo. Each get() fetches a TimeUtil from its provider and builds a new
 * TimeInfo around it; newInstance does the same from a given TimeUtil.
 */
package cz.garrolix.android.common.time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeInfo_Factory implements Factory<TimeInfo> {
  private final Provider<TimeUtil> timeUtilProvider;

  public TimeInfo_Factory(Provider<TimeUtil> timeUtilProvider) {
    this.timeUtilProvider = timeUtilProvider;
  }

  @Override
  public TimeInfo get() {
    return newInstance(timeUtilProvider.get());
  }

  public static TimeInfo_Factory create(Provider<TimeUtil> timeUtilProvider) {
    return new TimeInfo_Factory(timeUtilProvider);
  }

  public static TimeInfo newInstance(TimeUtil timeUtil) {
    return new TimeInfo(timeUtil);
  }
}
