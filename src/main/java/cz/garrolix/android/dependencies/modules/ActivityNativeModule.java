/*
 * Supplies activity-scoped bindings for ActivityNativeSubcomponent from a plain Activity: the
 * activity itself, its layout inflater and a StyledResourceProvider themed by that activity.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.Activity;
import android.view.LayoutInflater;

import cz.garrolix.android.common.di.ActivityScope;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ActivityNativeModule {

    private final Activity mActivity;

    public ActivityNativeModule(Activity activity) {
        mActivity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @ActivityScope
    @Provides
    LayoutInflater provideLayoutInflater(Activity activity) {
        // This inflater comes from the activity, so inflated views pick up the activity's theme.
        return activity.getLayoutInflater();
    }

    @ActivityScope
    @Named("activity")
    @Provides
    StyledResourceProvider provideActivityStyledResourceProvider() {
        // The "activity" qualifier separates this from any application-level
        // StyledResourceProvider.
        return new StyledResourceProvider(mActivity);
    }

}
