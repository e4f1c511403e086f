/*
 * Supplies OkHttpClientBuilderHelper objects. create hands out one shared, stateless factory held
 * in InstanceHolder, while get and newInstance build a new helper on each call.
 */
package cz.garrolix.android;

import dagger.internal.Factory;

public final class OkHttpClientBuilderHelper_Factory implements Factory<OkHttpClientBuilderHelper> {
  @Override
  public OkHttpClientBuilderHelper get() {
    return newInstance();
  }

  public static OkHttpClientBuilderHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClientBuilderHelper newInstance() {
    return new OkHttpClientBuilderHelper();
  }

  private static final class InstanceHolder {
    private static final OkHttpClientBuilderHelper_Factory INSTANCE = new OkHttpClientBuilderHelper_Factory();
  }
}
