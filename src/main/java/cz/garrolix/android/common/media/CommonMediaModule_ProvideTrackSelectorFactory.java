/*
 * Supplies an ExoPlayer DefaultTrackSelector to Dagger by calling
 * CommonMediaModule.provideTrackSelector. A null result is rejected.
 */
package cz.garrolix.android.common.media;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonMediaModule_ProvideTrackSelectorFactory implements Factory<DefaultTrackSelector> {
  private final CommonMediaModule module;

  public CommonMediaModule_ProvideTrackSelectorFactory(CommonMediaModule module) {
    this.module = module;
  }

  /**
   * No instance is kept here, so whether players share one selector depends on what the module
   * method returns each time.
   */
  @Override
  public DefaultTrackSelector get() {
    return provideTrackSelector(module);
  }

  public static CommonMediaModule_ProvideTrackSelectorFactory create(CommonMediaModule module) {
    return new CommonMediaModule_ProvideTrackSelectorFactory(module);
  }

  /**
   * Throws NullPointerException with the message below instead of passing on a null selector.
   */
  public static DefaultTrackSelector provideTrackSelector(CommonMediaModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTrackSelector(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
