/*
 * Builds LongClickListener for Dagger from a ScheduledTask provider, and get() makes a new
 * listener per call. Since ScheduledTask keeps one pending runnable per instance, two listeners
 * share a countdown only if the provider returns the same ScheduledTask.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.utils.ScheduledTask;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LongClickListener_Factory implements Factory<LongClickListener> {
  private final Provider<ScheduledTask> scheduledTaskProvider;

  public LongClickListener_Factory(Provider<ScheduledTask> scheduledTaskProvider) {
    this.scheduledTaskProvider = scheduledTaskProvider;
  }

  @Override
  public LongClickListener get() {
    return newInstance(scheduledTaskProvider.get());
  }

  public static LongClickListener_Factory create(Provider<ScheduledTask> scheduledTaskProvider) {
    return new LongClickListener_Factory(scheduledTaskProvider);
  }

  public static LongClickListener newInstance(ScheduledTask scheduledTask) {
    return new LongClickListener(scheduledTask);
  }
}
