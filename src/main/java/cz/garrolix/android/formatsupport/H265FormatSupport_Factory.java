/*
 * Builds H265FormatSupport for dagger from a Provider of MediaCodecListProvider. The provider is
 * queried on every get, not when the factory is made. newInstance hands the resulting codec list
 * provider to a new H265FormatSupport.
 */
package cz.garrolix.android.formatsupport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H265FormatSupport_Factory implements Factory<H265FormatSupport> {
  private final Provider<MediaCodecListProvider> mediaCodecListProvider;

  public H265FormatSupport_Factory(Provider<MediaCodecListProvider> mediaCodecListProvider) {
    this.mediaCodecListProvider = mediaCodecListProvider;
  }

  @Override
  public H265FormatSupport get() {
    return newInstance(mediaCodecListProvider.get());
  }

  public static H265FormatSupport_Factory create(Provider<MediaCodecListProvider> mediaCodecListProvider) {
    return new H265FormatSupport_Factory(mediaCodecListProvider);
  }

  public static H265FormatSupport newInstance(MediaCodecListProvider mediaCodecListProvider) {
    return new H265FormatSupport(mediaCodecListProvider);
  }
}
