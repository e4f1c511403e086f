/*
 * Dagger factory for VodCategoryTextListAdapter. get passes an inflater, a StyledResourceProvider
 * and a String to the constructor through newInstance. It then sets the mInflater field through
 * VodCategoryTextListAdapter_MembersInjector. Two separate LayoutInflater providers are held, one
 * for the constructor argument and one for the field. The adapter therefore receives an inflater
 * both ways, and the two may be different objects if the providers differ. Each value is read from
 * its provider once per get.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.view.LayoutInflater;

import cz.garrolix.android.mobile.core.util.StyledResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodCategoryTextListAdapter_Factory implements Factory<VodCategoryTextListAdapter> {
  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<StyledResourceProvider> styledResourceProviderProvider;

  /**
   * The String has its own provider. The component that builds this factory decides which text it
   * supplies.
   */
  private final Provider<String> allCategoriesStrProvider;

  private final Provider<LayoutInflater> mInflaterProvider;

  public VodCategoryTextListAdapter_Factory(
      Provider<LayoutInflater> inflaterProvider,
      Provider<StyledResourceProvider> styledResourceProviderProvider,
      Provider<String> allCategoriesStrProvider,
      Provider<LayoutInflater> mInflaterProvider) {
    this.inflaterProvider = inflaterProvider;
    this.styledResourceProviderProvider = styledResourceProviderProvider;
    this.allCategoriesStrProvider = allCategoriesStrProvider;
    this.mInflaterProvider = mInflaterProvider;
  }

  @Override
  public VodCategoryTextListAdapter get() {
    VodCategoryTextListAdapter instance = newInstance(inflaterProvider.get(), styledResourceProviderProvider.get(), allCategoriesStrProvider.get());
    // The field is set after construction, so code inside the constructor that reads mInflater
    // sees it unset.
    VodCategoryTextListAdapter_MembersInjector.injectMInflater(instance, mInflaterProvider.get());
    return instance;
  }

  public static VodCategoryTextListAdapter_Factory create(
      Provider<LayoutInflater> inflaterProvider,
      Provider<StyledResourceProvider> styledResourceProviderProvider,
      Provider<String> allCategoriesStrProvider,
      Provider<LayoutInflater> mInflaterProvider) {
    return new VodCategoryTextListAdapter_Factory(inflaterProvider, styledResourceProviderProvider, allCategoriesStrProvider, mInflaterProvider);
  }

  public static VodCategoryTextListAdapter newInstance(LayoutInflater inflater, StyledResourceProvider styledResourceProvider, String allCategoriesStr) {
    return new VodCategoryTextListAdapter(inflater, styledResourceProvider, allCategoriesStr);
  }
}
