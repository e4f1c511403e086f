/*
 * Builds DrmUrlUtil objects for dagger from a Provider of StringTemplateEvaluator. The constructor
 * and create only store the provider. Each get asks the provider for an evaluator and passes it to
 * newInstance, so whether evaluators are shared depends on the provider's binding.
 */
package cz.garrolix.android.drm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmUrlUtil_Factory implements Factory<DrmUrlUtil> {
  private final Provider<StringTemplateEvaluator> stringTemplateEvaluatorProvider;

  public DrmUrlUtil_Factory(Provider<StringTemplateEvaluator> stringTemplateEvaluatorProvider) {
    this.stringTemplateEvaluatorProvider = stringTemplateEvaluatorProvider;
  }

  @Override
  public DrmUrlUtil get() {
    return newInstance(stringTemplateEvaluatorProvider.get());
  }

  public static DrmUrlUtil_Factory create(Provider<StringTemplateEvaluator> stringTemplateEvaluatorProvider) {
    return new DrmUrlUtil_Factory(stringTemplateEvaluatorProvider);
  }

  public static DrmUrlUtil newInstance(StringTemplateEvaluator stringTemplateEvaluator) {
    return new DrmUrlUtil(stringTemplateEvaluator);
  }
}
