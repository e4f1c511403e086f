/*
 * Supplies PlayableLiveDataProviderImpl objects that need no dependencies. One factory object is
 * shared by every create() call, but each get() builds a new implementation.
 */
package cz.garrolix.android.media;

import dagger.internal.Factory;

public final class PlayableLiveDataProviderImpl_Factory implements Factory<PlayableLiveDataProviderImpl> {
  @Override
  public PlayableLiveDataProviderImpl get() {
    return newInstance();
  }

  public static PlayableLiveDataProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayableLiveDataProviderImpl newInstance() {
    return new PlayableLiveDataProviderImpl();
  }

  /**
   * The JVM initializes this nested class on its first use, inside create(), so INSTANCE is built
   * once and only when first requested.
   */
  private static final class InstanceHolder {
    private static final PlayableLiveDataProviderImpl_Factory INSTANCE = new PlayableLiveDataProviderImpl_Factory();
  }
}
