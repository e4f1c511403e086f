/*
 * Builds FormatSupport for dagger from providers of the H.264 and H.265 support checkers. Each get
 * fetches both, the H.264 one first. newInstance passes them to FormatSupport's constructor in
 * that order. The factory keeps no instance of its own, so every get returns a new FormatSupport
 * even though the class is annotated @Singleton.
 */
package cz.garrolix.android.formatsupport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormatSupport_Factory implements Factory<FormatSupport> {
  private final Provider<H264FormatSupport> h264FormatSupportProvider;

  private final Provider<H265FormatSupport> h265FormatSupportProvider;

  public FormatSupport_Factory(Provider<H264FormatSupport> h264FormatSupportProvider,
      Provider<H265FormatSupport> h265FormatSupportProvider) {
    this.h264FormatSupportProvider = h264FormatSupportProvider;
    this.h265FormatSupportProvider = h265FormatSupportProvider;
  }

  @Override
  public FormatSupport get() {
    return newInstance(h264FormatSupportProvider.get(), h265FormatSupportProvider.get());
  }

  public static FormatSupport_Factory create(Provider<H264FormatSupport> h264FormatSupportProvider,
      Provider<H265FormatSupport> h265FormatSupportProvider) {
    return new FormatSupport_Factory(h264FormatSupportProvider, h265FormatSupportProvider);
  }

  public static FormatSupport newInstance(H264FormatSupport h264FormatSupport,
      H265FormatSupport h265FormatSupport) {
    return new FormatSupport(h264FormatSupport, h265FormatSupport);
  }
}
