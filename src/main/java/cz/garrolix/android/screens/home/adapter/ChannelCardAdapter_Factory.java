/*
 * Supplies a new ChannelCardAdapter on each get, through one shared factory that holds no state.
 */
package cz.garrolix.android.screens.home.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelCardAdapter_Factory implements Factory<ChannelCardAdapter> {
  @Override
  public ChannelCardAdapter get() {
    return newInstance();
  }

  public static ChannelCardAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChannelCardAdapter newInstance() {
    return new ChannelCardAdapter();
  }

  /**
   * Holder class: the JVM creates INSTANCE once, thread-safely, the first time create touches it.
   */
  private static final class InstanceHolder {
    private static final ChannelCardAdapter_Factory INSTANCE = new ChannelCardAdapter_Factory();
  }
}
