/*
 * Builds ScheduledTask, which takes no dependencies. Each get() makes a new instance, so callers
 * share a pending runnable only if some scope caches it.
 */
package cz.garrolix.android.utils;

import dagger.internal.Factory;

public final class ScheduledTask_Factory implements Factory<ScheduledTask> {
  @Override
  public ScheduledTask get() {
    return newInstance();
  }

  public static ScheduledTask_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduledTask newInstance() {
    return new ScheduledTask();
  }

  private static final class InstanceHolder {
    private static final ScheduledTask_Factory INSTANCE = new ScheduledTask_Factory();
  }
}
