/*
 * Builds H264FormatSupport for dagger from a Provider of MediaCodecListProvider. The provider is
 * read on each get rather than at construction. Each call therefore builds a new H264FormatSupport
 * around whatever codec list provider the binding supplies.
 */
package cz.garrolix.android.formatsupport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H264FormatSupport_Factory implements Factory<H264FormatSupport> {
  private final Provider<MediaCodecListProvider> mediaCodecListProvider;

  public H264FormatSupport_Factory(Provider<MediaCodecListProvider> mediaCodecListProvider) {
    this.mediaCodecListProvider = mediaCodecListProvider;
  }

  @Override
  public H264FormatSupport get() {
    return newInstance(mediaCodecListProvider.get());
  }

  public static H264FormatSupport_Factory create(Provider<MediaCodecListProvider> mediaCodecListProvider) {
    return new H264FormatSupport_Factory(mediaCodecListProvider);
  }

  public static H264FormatSupport newInstance(MediaCodecListProvider mediaCodecListProvider) {
    return new H264FormatSupport(mediaCodecListProvider);
  }
}
