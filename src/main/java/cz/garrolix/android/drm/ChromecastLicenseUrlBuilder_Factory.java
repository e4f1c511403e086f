/*
 * Supplies ChromecastLicenseUrlBuilder through constructor injection rather than a module: get()
 * obtains a DrmUrlUtil and a DrmInfo and passes them to newInstance.
 */
package cz.garrolix.android.drm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromecastLicenseUrlBuilder_Factory implements Factory<ChromecastLicenseUrlBuilder> {
  private final Provider<DrmUrlUtil> drmUrlUtilProvider;

  private final Provider<DrmInfo> drmInfoProvider;

  public ChromecastLicenseUrlBuilder_Factory(Provider<DrmUrlUtil> drmUrlUtilProvider, Provider<DrmInfo> drmInfoProvider) {
    this.drmUrlUtilProvider = drmUrlUtilProvider;
    this.drmInfoProvider = drmInfoProvider;
  }

  @Override
  public ChromecastLicenseUrlBuilder get() {
    return newInstance(drmUrlUtilProvider.get(), drmInfoProvider.get());
  }

  public static ChromecastLicenseUrlBuilder_Factory create(Provider<DrmUrlUtil> drmUrlUtilProvider, Provider<DrmInfo> drmInfoProvider) {
    return new ChromecastLicenseUrlBuilder_Factory(drmUrlUtilProvider, drmInfoProvider);
  }

  /**
   * Calls the constructor directly, so unlike the module-based factories no null check is needed;
   * the argument order matches the constructor's.
   */
  public static ChromecastLicenseUrlBuilder newInstance(DrmUrlUtil drmUrlUtil, DrmInfo drmInfo) {
    return new ChromecastLicenseUrlBuilder(drmUrlUtil, drmInfo);
  }
}
