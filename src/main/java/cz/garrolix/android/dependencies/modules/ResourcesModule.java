/*
 * Turns app resources into injectable values: localized strings and preference key strings under
 * @Named qualifiers, two integer resource IDs and a tinted back-arrow drawable. Every method but
 * the fragment container ID is @Singleton, so each of those values is read once per component and
 * then reused.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import cz.garrolix.android.R;
import cz.garrolix.android.utils.ColorProvider;
import cz.garrolix.android.utils.DrawableProvider;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Values read from the app's resources.
 */
@dagger.Module
public class ResourcesModule {

    @Provides
    @Singleton
    @Named("accountType")
    String provideAccountType(Resources resources) {
        return resources.getString(R.string.account_type);
    }

    @Provides
    @Singleton
    @Named("mobileDataWarningsKeyStr")
    String provideMobileDataWarningsKeyString(Resources resources) {
        return resources.getString(R.string.prefs_mobile_data_warnings_key);
    }

    @Provides
    @Singleton
    @Named("h265EnabledKeyStr")
    String provideH265EnabledKeyString(Resources resources) {
        return resources.getString(R.string.prefs_h265_enabled_key);
    }

    @Provides
    @Singleton
    @Named("screenOrientationKeyStr")
    String provideScreenOrientationKeyString(Resources resources) {
        return resources.getString(R.string.prefs_screen_orientation_key);
    }

    @Provides
    @Singleton
    @Named("allCategoriesStr")
    String provideAllCategoriesString(Resources resources) {
        return resources.getString(R.string.all_categories);
    }

    @Provides
    @Singleton
    @Named("playStr")
    String providePlayString(Resources resources) {
        return resources.getString(R.string.play);
    }

    @Provides
    @Singleton
    @Named("willBeRecordedStr")
    String provideWillBeRecordedString(Resources resources) {
        return resources.getString(R.string.will_be_recorded);
    }

    @Provides
    @Singleton
    @Named("freeUpRecordingSpaceStr")
    String provideFreeUpRecordingSpaceString(Resources resources) {
        return resources.getString(R.string.free_up_recording_space);
    }

    /**
     * Returns the view ID constant without touching Resources; because it is unscoped, it is
     * simply evaluated again on each request.
     */
    @Provides
    @Named("mainActivityFragmentContainerId")
    Integer provideMainActivityFragmentContainerId() {
        return R.id.content_fragment_container;
    }

    @Provides
    @Singleton
    Integer provideWebPageOpenUiHelperErrorStrId(Resources resources) {
        return R.string.error_no_browser;
    }

    @Provides
    @Singleton
    VectorDrawableCompat provideBackArrowDrawable(DrawableProvider drawableProvider, ColorProvider colorProvider) {
        VectorDrawableCompat backArrow = drawableProvider.getVectorDrawable(R.drawable.back_arrow);
        backArrow.setTint(colorProvider.getColor(R.color.icon));
        return backArrow;
    }
}
