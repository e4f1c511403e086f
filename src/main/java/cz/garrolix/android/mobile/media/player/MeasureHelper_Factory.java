/*
 * create always returns one shared factory from a nested holder class. Each get or newInstance
 * constructs a new MeasureHelper, whose measuring state starts at zero with FIT.
 */
package cz.garrolix.android.mobile.media.player;

import dagger.internal.Factory;

public final class MeasureHelper_Factory implements Factory<MeasureHelper> {
  @Override
  public MeasureHelper get() {
    return newInstance();
  }

  public static MeasureHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeasureHelper newInstance() {
    return new MeasureHelper();
  }

  private static final class InstanceHolder {
    private static final MeasureHelper_Factory INSTANCE = new MeasureHelper_Factory();
  }
}
