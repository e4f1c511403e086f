/*
 * Dagger Factory for SurfaceRenderView that holds providers for the context and the MeasureHelper.
 * Each get() asks both providers again and builds a new view through newInstance, so this class
 * caches no view.
 */
package cz.garrolix.android.mobile.media.player.exo;

import android.content.Context;
import cz.garrolix.android.mobile.media.player.MeasureHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurfaceRenderView_Factory implements Factory<SurfaceRenderView> {
  private final Provider<Context> contextProvider;

  private final Provider<MeasureHelper> measureHelperProvider;

  public SurfaceRenderView_Factory(Provider<Context> contextProvider, Provider<MeasureHelper> measureHelperProvider) {
    this.contextProvider = contextProvider;
    this.measureHelperProvider = measureHelperProvider;
  }

  @Override
  public SurfaceRenderView get() {
    // The context is fetched before the helper, in the order the constructor takes them.
    return newInstance(contextProvider.get(), measureHelperProvider.get());
  }

  public static SurfaceRenderView_Factory create(Provider<Context> contextProvider, Provider<MeasureHelper> measureHelperProvider) {
    return new SurfaceRenderView_Factory(contextProvider, measureHelperProvider);
  }

  /**
   * Static entry that builds the view from ready values without any providers; get() above goes
   * through it.
   */
  public static SurfaceRenderView newInstance(Context context, MeasureHelper measureHelper) {
    return new SurfaceRenderView(context, measureHelper);
  }
}
