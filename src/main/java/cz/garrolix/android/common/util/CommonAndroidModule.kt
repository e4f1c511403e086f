/*
 * Dagger module that exposes Android system services, managers, the package name and the default
 * preferences, each read from the bound Context. None of them is scoped, so every injection
 * repeats the lookup.
 */
package cz.garrolix.android.common.util

import android.accounts.AccountManager
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.preference.PreferenceManager
import android.view.inputmethod.InputMethodManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Android system services and app-wide objects taken from the application context.
 */
@Module
class CommonAndroidModule {

    @Provides
    fun provideAccountManager(context: Context): AccountManager = AccountManager.get(context)

    /**
     * getSystemService returns Object, hence the casts. If a service is unavailable it returns
     * null, and the cast to a non-null type then throws.
     */
    @Provides
    fun provideActivityManager(context: Context): ActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Fetched through the application context, so the returned manager keeps no reference to an
     * Activity context that may have been passed in.
     */
    @Provides
    fun provideWifiManager(context: Context): WifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @Provides
    fun provideInputMethodManager(context: Context): InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @Provides
    fun provideLocalBroadcastManager(context: Context): LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    @Provides
    fun providePackageManager(context: Context): PackageManager = context.packageManager

    /**
     * The Named qualifier keeps this String apart from any other String bindings.
     */
    @Provides
    @Named("packageName")
    fun providePackageName(context: Context): String = context.packageName

    @Provides
    fun providerContentResolver(context: Context): ContentResolver = context.contentResolver

    /**
     * Returns the app's default preferences file, the same file every caller of
     * getDefaultSharedPreferences reads.
     */
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
