/*
 * create always hands out one shared factory from a nested holder class. Each get or newInstance
 * call constructs a new BaseRepositoryKT with no arguments.
 */
package cz.garrolix.android.mobile.core.repository;

import dagger.internal.Factory;

public final class BaseRepositoryKT_Factory implements Factory<BaseRepositoryKT> {
  @Override
  public BaseRepositoryKT get() {
    return newInstance();
  }

  public static BaseRepositoryKT_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseRepositoryKT newInstance() {
    return new BaseRepositoryKT();
  }

  private static final class InstanceHolder {
    private static final BaseRepositoryKT_Factory INSTANCE = new BaseRepositoryKT_Factory();
  }
}
