/*
 * Supplies CollectorApi instances. create() hands out one shared factory, held in a holder class
 * that the JVM initializes on first access. Both get() and newInstance() build a new CollectorApi
 * on every call.
 */
package cz.garrolix.android.collector;

import dagger.internal.Factory;

public final class CollectorApi_Factory implements Factory<CollectorApi> {
  @Override
  public CollectorApi get() {
    return newInstance();
  }

  public static CollectorApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectorApi newInstance() {
    return new CollectorApi();
  }

  private static final class InstanceHolder {
    private static final CollectorApi_Factory INSTANCE = new CollectorApi_Factory();
  }
}
