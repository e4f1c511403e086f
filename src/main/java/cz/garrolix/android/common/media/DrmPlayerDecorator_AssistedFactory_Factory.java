/*
 * Gives Dagger the DrmPlayerDecorator_AssistedFactory, passing along the DrmInfo and HttpPostUtil
 * providers themselves rather than resolved values. Those values are fetched only later, when
 * create is called on the returned factory.
 */
package cz.garrolix.android.common.media;

import cz.garrolix.android.drm.DrmInfo;
import cz.garrolix.android.drm.HttpPostUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmPlayerDecorator_AssistedFactory_Factory implements Factory<DrmPlayerDecorator_AssistedFactory> {
  private final Provider<DrmInfo> drmInfoProvider;

  private final Provider<HttpPostUtil> httpPostUtilProvider;

  public DrmPlayerDecorator_AssistedFactory_Factory(Provider<DrmInfo> drmInfoProvider,
      Provider<HttpPostUtil> httpPostUtilProvider) {
    this.drmInfoProvider = drmInfoProvider;
    this.httpPostUtilProvider = httpPostUtilProvider;
  }

  /**
   * Builds a new assisted factory on every call. No instance is reused.
   */
  @Override
  public DrmPlayerDecorator_AssistedFactory get() {
    return newInstance(drmInfoProvider, httpPostUtilProvider);
  }

  public static DrmPlayerDecorator_AssistedFactory_Factory create(
      Provider<DrmInfo> drmInfoProvider, Provider<HttpPostUtil> httpPostUtilProvider) {
    return new DrmPlayerDecorator_AssistedFactory_Factory(drmInfoProvider, httpPostUtilProvider);
  }

  /**
   * The providers go through unresolved, so nothing from DrmInfo or HttpPostUtil is touched until
   * a decorator is created.
   */
  public static DrmPlayerDecorator_AssistedFactory newInstance(Provider<DrmInfo> drmInfo,
      Provider<HttpPostUtil> httpPostUtil) {
    return new DrmPlayerDecorator_AssistedFactory(drmInfo, httpPostUtil);
  }
}
