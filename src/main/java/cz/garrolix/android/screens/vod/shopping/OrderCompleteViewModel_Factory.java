/*
 * Supplies new OrderCompleteViewModel objects to Dagger. The view model needs no dependencies, so
 * one shared factory serves every request.
 */
package cz.garrolix.android.screens.vod.shopping;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCompleteViewModel_Factory implements Factory<OrderCompleteViewModel> {
  @Override
  public OrderCompleteViewModel get() {
    return newInstance();
  }

  public static OrderCompleteViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderCompleteViewModel newInstance() {
    return new OrderCompleteViewModel();
  }

  /**
   * Created once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final OrderCompleteViewModel_Factory INSTANCE = new OrderCompleteViewModel_Factory();
  }
}
