/*
 * Dagger Factory for TemperatureReader. create() returns the single factory held by
 * InstanceHolder, and get() makes a new reader on each call, since the reader needs no inputs.
 */
package cz.garrolix.android.resourceinfo;

import dagger.internal.Factory;

public final class TemperatureReader_Factory implements Factory<TemperatureReader> {
  @Override
  public TemperatureReader get() {
    return newInstance();
  }

  public static TemperatureReader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TemperatureReader newInstance() {
    return new TemperatureReader();
  }

  private static final class InstanceHolder {
    private static final TemperatureReader_Factory INSTANCE = new TemperatureReader_Factory();
  }
}
