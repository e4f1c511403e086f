/*
 * Sets the two dependencies of a ShareDialogFragment, a PlayableFactory and a MainThreadBus. Each
 * comes from a provider fixed at construction and is written through a public static setter, which
 * can also be called on its own.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDialogFragment_MembersInjector
    implements MembersInjector<ShareDialogFragment> {
  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<MainThreadBus> busProvider;

  public ShareDialogFragment_MembersInjector(
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<MainThreadBus> busProvider) {
    this.playableFactoryProvider = playableFactoryProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ShareDialogFragment> create(
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<MainThreadBus> busProvider) {
    return new ShareDialogFragment_MembersInjector(playableFactoryProvider, busProvider);
  }

  /**
   * Asks each provider for a value on every call and sets playableFactory before bus. If the
   * second get() throws, playableFactory is already set.
   */
  @Override
  public void injectMembers(ShareDialogFragment instance) {
    injectPlayableFactory(instance, playableFactoryProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectPlayableFactory(ShareDialogFragment instance,
      PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }

  /**
   * Writes the field directly, with no check on the value. A null bus is stored as given.
   */
  public static void injectBus(ShareDialogFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }
}
