/*
 * Dagger factory that builds an AppInfoUtil from three injected values: a Context, a
 * PackageManager and a package-name string. get() pulls one value from each Provider and passes
 * them to newInstance, which calls the constructor, so every get() returns a new AppInfoUtil.
 * create only wraps the providers in a new factory, and newInstance lets code build the object
 * directly without any providers.
 */
package cz.garrolix.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoUtil_Factory implements Factory<AppInfoUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<String> packageNameProvider;

  public AppInfoUtil_Factory(Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider, Provider<String> packageNameProvider) {
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public AppInfoUtil get() {
    // The providers are read in constructor-argument order on every call, and none of their values
    // is kept by the factory.
    return newInstance(contextProvider.get(), packageManagerProvider.get(), packageNameProvider.get());
  }

  public static AppInfoUtil_Factory create(Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider, Provider<String> packageNameProvider) {
    return new AppInfoUtil_Factory(contextProvider, packageManagerProvider, packageNameProvider);
  }

  public static AppInfoUtil newInstance(Context context, PackageManager packageManager,
      String packageName) {
    return new AppInfoUtil(context, packageManager, packageName);
  }
}
