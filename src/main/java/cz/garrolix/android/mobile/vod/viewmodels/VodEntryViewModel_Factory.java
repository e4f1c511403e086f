/*
 * Dagger Factory that builds a new VodEntryViewModel on each get() from five dependencies taken
 * from their providers: the bus, the URL helper, the VOD and shopping repositories, and the
 * playable factory. create only stores the providers. newInstance calls the view model's
 * constructor with the dependencies in the order it declares. The same order is kept in the
 * fields, the constructor, create and newInstance.
 */
package cz.garrolix.android.mobile.vod.viewmodels;

import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.mobile.core.repository.ShoppingRepository;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.WebServiceUrlUtil;
import cz.garrolix.android.repository.VodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, not instances, so the dependencies are resolved when get() is called
 * rather than when the factory is built.
 */
public final class VodEntryViewModel_Factory implements Factory<VodEntryViewModel> {
  private final Provider<MainThreadBus> busProvider;

  private final Provider<WebServiceUrlUtil> utilProvider;

  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<ShoppingRepository> shoppingRepositoryProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  public VodEntryViewModel_Factory(
      Provider<MainThreadBus> busProvider,
      Provider<WebServiceUrlUtil> utilProvider,
      Provider<VodRepository> vodRepositoryProvider,
      Provider<ShoppingRepository> shoppingRepositoryProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    this.busProvider = busProvider;
    this.utilProvider = utilProvider;
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.shoppingRepositoryProvider = shoppingRepositoryProvider;
    this.playableFactoryProvider = playableFactoryProvider;
  }

  @Override
  public VodEntryViewModel get() {
    // Every call pulls all five dependencies afresh, so two view models built here can receive
    // different instances if a provider is unscoped.
    return newInstance(
        busProvider.get(),
        utilProvider.get(),
        vodRepositoryProvider.get(),
        shoppingRepositoryProvider.get(),
        playableFactoryProvider.get());
  }

  public static VodEntryViewModel_Factory create(
      Provider<MainThreadBus> busProvider,
      Provider<WebServiceUrlUtil> utilProvider,
      Provider<VodRepository> vodRepositoryProvider,
      Provider<ShoppingRepository> shoppingRepositoryProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    return new VodEntryViewModel_Factory(
        busProvider,
        utilProvider,
        vodRepositoryProvider,
        shoppingRepositoryProvider,
        playableFactoryProvider);
  }

  /** Proxies {@link VodEntryViewModel#VodEntryViewModel} */
  public static VodEntryViewModel newInstance(
      MainThreadBus mBus,
      WebServiceUrlUtil mWebServiceUrlUtil,
      VodRepository mVodRepository,
      ShoppingRepository mShoppingRepository,
      PlayableFactory playableFactory) {
    // The argument order matches the constructor. All five types are distinct, so a reordering
    // here would be caught at compile time rather than silently swapping dependencies.
    return new VodEntryViewModel(
        mBus, mWebServiceUrlUtil, mVodRepository, mShoppingRepository, playableFactory);
  }
}
