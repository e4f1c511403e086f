/*
 * Builds StringTemplateEvaluator objects for dagger from two Providers, one for a Base64Encoder
 * and one for a UrlEncoder. Each get fetches both, the Base64 encoder first. newInstance passes
 * them to the constructor in that same order.
 */
package cz.garrolix.android.drm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringTemplateEvaluator_Factory implements Factory<StringTemplateEvaluator> {
  private final Provider<Base64Encoder> base64EncoderProvider;

  /**
   * Supplies the UrlEncoder that newInstance passes as the second, paramEncoder, argument.
   */
  private final Provider<UrlEncoder> paramEncoderProvider;

  public StringTemplateEvaluator_Factory(Provider<Base64Encoder> base64EncoderProvider, Provider<UrlEncoder> paramEncoderProvider) {
    this.base64EncoderProvider = base64EncoderProvider;
    this.paramEncoderProvider = paramEncoderProvider;
  }

  @Override
  public StringTemplateEvaluator get() {
    return newInstance(base64EncoderProvider.get(), paramEncoderProvider.get());
  }

  public static StringTemplateEvaluator_Factory create(Provider<Base64Encoder> base64EncoderProvider, Provider<UrlEncoder> paramEncoderProvider) {
    return new StringTemplateEvaluator_Factory(base64EncoderProvider, paramEncoderProvider);
  }

  public static StringTemplateEvaluator newInstance(Base64Encoder base64Encoder, UrlEncoder paramEncoder) {
    return new StringTemplateEvaluator(base64Encoder, paramEncoder);
  }
}
