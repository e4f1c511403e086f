/*
 * Dagger factory for AppWatchBuilder, which takes no dependencies. create() returns one shared
 * factory, held by a holder class that loads lazily, and each get() builds a new AppWatchBuilder.
 */
package cz.garrolix.android.collector.reporter;

import dagger.internal.Factory;

public final class AppWatchBuilder_Factory implements Factory<AppWatchBuilder> {
  @Override
  public AppWatchBuilder get() {
    return newInstance();
  }

  public static AppWatchBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppWatchBuilder newInstance() {
    return new AppWatchBuilder();
  }

  private static final class InstanceHolder {
    private static final AppWatchBuilder_Factory INSTANCE = new AppWatchBuilder_Factory();
  }
}
