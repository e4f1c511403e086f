/*
 * Dagger Factory for Validator. It needs no inputs, so create() hands out one shared factory held
 * by InstanceHolder, while get() still builds a new Validator on each call.
 */
package cz.garrolix.android.mobile.vod.util;

import dagger.internal.Factory;

public final class Validator_Factory implements Factory<Validator> {
  @Override
  public Validator get() {
    return newInstance();
  }

  public static Validator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Validator newInstance() {
    return new Validator();
  }

  private static final class InstanceHolder {
    private static final Validator_Factory INSTANCE = new Validator_Factory();
  }
}
