/*
 * Supplies the tinted back-arrow VectorDrawableCompat. get() obtains a DrawableProvider and a
 * ColorProvider from its two providers, then passes both to ResourcesModule, which loads the
 * vector and tints it before returning it.
 */
package cz.garrolix.android.dependencies.modules;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import cz.garrolix.android.utils.ColorProvider;
import cz.garrolix.android.utils.DrawableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideBackArrowDrawableFactory implements Factory<VectorDrawableCompat> {
  private final ResourcesModule module;

  private final Provider<DrawableProvider> drawableProviderProvider;

  private final Provider<ColorProvider> colorProviderProvider;

  public ResourcesModule_ProvideBackArrowDrawableFactory(ResourcesModule module, Provider<DrawableProvider> drawableProviderProvider, Provider<ColorProvider> colorProviderProvider) {
    this.module = module;
    this.drawableProviderProvider = drawableProviderProvider;
    this.colorProviderProvider = colorProviderProvider;
  }

  @Override
  public VectorDrawableCompat get() {
    // Java evaluates arguments left to right, so the DrawableProvider is obtained before the
    // ColorProvider; the factory keeps neither between calls.
    return provideBackArrowDrawable(module, drawableProviderProvider.get(), colorProviderProvider.get());
  }

  public static ResourcesModule_ProvideBackArrowDrawableFactory create(ResourcesModule module, Provider<DrawableProvider> drawableProviderProvider, Provider<ColorProvider> colorProviderProvider) {
    return new ResourcesModule_ProvideBackArrowDrawableFactory(module, drawableProviderProvider, colorProviderProvider);
  }

  public static VectorDrawableCompat provideBackArrowDrawable(ResourcesModule instance, DrawableProvider drawableProvider, ColorProvider colorProvider) {
    // A null drawable from the module becomes a NullPointerException with this message, so an
    // injected back arrow is never null.
    return Preconditions.checkNotNull(instance.provideBackArrowDrawable(drawableProvider, colorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
