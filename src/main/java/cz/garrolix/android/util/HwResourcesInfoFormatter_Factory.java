/*
 * Builds HwResourcesInfoFormatter, which takes no dependencies: create() returns one factory from
 * a lazily loaded holder, and get() makes a new formatter on every call, so any reuse must come
 * from the caller.
 */
package cz.garrolix.android.util;

import dagger.internal.Factory;

public final class HwResourcesInfoFormatter_Factory implements Factory<HwResourcesInfoFormatter> {
  @Override
  public HwResourcesInfoFormatter get() {
    return newInstance();
  }

  public static HwResourcesInfoFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HwResourcesInfoFormatter newInstance() {
    return new HwResourcesInfoFormatter();
  }

  private static final class InstanceHolder {
    private static final HwResourcesInfoFormatter_Factory INSTANCE = new HwResourcesInfoFormatter_Factory();
  }
}
