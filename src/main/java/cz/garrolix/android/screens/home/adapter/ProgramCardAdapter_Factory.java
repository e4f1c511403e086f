/*
 * Supplies a new ProgramCardAdapter on each get, through one shared factory that holds no state.
 */
package cz.garrolix.android.screens.home.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCardAdapter_Factory implements Factory<ProgramCardAdapter> {
  @Override
  public ProgramCardAdapter get() {
    return newInstance();
  }

  public static ProgramCardAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgramCardAdapter newInstance() {
    return new ProgramCardAdapter();
  }

  /**
   * Holder class: the JVM creates INSTANCE once, thread-safely, the first time create touches it.
   */
  private static final class InstanceHolder {
    private static final ProgramCardAdapter_Factory INSTANCE = new ProgramCardAdapter_Factory();
  }
}
