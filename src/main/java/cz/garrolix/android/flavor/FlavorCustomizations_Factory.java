/*
 * Supplies FlavorCustomizations for dagger with no dependencies. create returns the one factory
 * held by InstanceHolder. get always builds a new object, so this factory does not enforce the
 * class's @Singleton scope.
 */
package cz.garrolix.android.flavor;

import dagger.internal.Factory;

public final class FlavorCustomizations_Factory implements Factory<FlavorCustomizations> {
  @Override
  public FlavorCustomizations get() {
    return newInstance();
  }

  public static FlavorCustomizations_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlavorCustomizations newInstance() {
    return new FlavorCustomizations();
  }

  private static final class InstanceHolder {
    private static final FlavorCustomizations_Factory INSTANCE = new FlavorCustomizations_Factory();
  }
}
