/*
 * Implements DrmPlayerDecorator.Factory by wrapping a caller-given MediaPlayer in a
 * DrmPlayerDecorator. The DrmInfo and HttpPostUtil are pulled from their providers at creation
 * time.
 */
package cz.garrolix.android.common.media;

import cz.garrolix.android.drm.DrmInfo;
import cz.garrolix.android.drm.HttpPostUtil;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DrmPlayerDecorator_AssistedFactory implements DrmPlayerDecorator.Factory {
  private final Provider<DrmInfo> drmInfo;

  private final Provider<HttpPostUtil> httpPostUtil;

  @Inject
  public DrmPlayerDecorator_AssistedFactory(
      Provider<DrmInfo> drmInfo,
      Provider<HttpPostUtil> httpPostUtil) {
    this.drmInfo = drmInfo;
    this.httpPostUtil = httpPostUtil;
  }

  /**
   * Both providers are queried on every create call, so each decorator gets the instances they
   * yield at that moment.
   */
  @Override
  public DrmPlayerDecorator create(MediaPlayer actual) {
    return new DrmPlayerDecorator(actual, drmInfo.get(), httpPostUtil.get());
  }
}
