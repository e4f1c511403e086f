/*
 * Builds IntentChecker for Dagger from a PackageManager provider. create() only stores the
 * provider; get() takes one PackageManager from it and hands it to newInstance, which code holding
 * a PackageManager can call directly.
 */
package cz.garrolix.android.utils;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentChecker_Factory implements Factory<IntentChecker> {
  private final Provider<PackageManager> packageManagerProvider;

  public IntentChecker_Factory(Provider<PackageManager> packageManagerProvider) {
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public IntentChecker get() {
    return newInstance(packageManagerProvider.get());
  }

  public static IntentChecker_Factory create(Provider<PackageManager> packageManagerProvider) {
    return new IntentChecker_Factory(packageManagerProvider);
  }

  public static IntentChecker newInstance(PackageManager packageManager) {
    return new IntentChecker(packageManager);
  }
}
