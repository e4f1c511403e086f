/*
 * Supplies a new PartnerLogoAdapter on each get, through one shared factory that holds no state.
 */
package cz.garrolix.android.screens.home.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerLogoAdapter_Factory implements Factory<PartnerLogoAdapter> {
  @Override
  public PartnerLogoAdapter get() {
    return newInstance();
  }

  public static PartnerLogoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartnerLogoAdapter newInstance() {
    return new PartnerLogoAdapter();
  }

  /**
   * Holder class: the JVM creates INSTANCE once, thread-safely, the first time create touches it.
   */
  private static final class InstanceHolder {
    private static final PartnerLogoAdapter_Factory INSTANCE = new PartnerLogoAdapter_Factory();
  }
}
