/*
 * Supplies the per-activity bindings for ActivitySubcomponent, all built from the
 * AppCompatActivity passed to the constructor. It exposes that activity, its layout inflater, its
 * support FragmentManager and a StyledResourceProvider themed by the activity. It also exposes the
 * MainActivityViewModel and VodEntryViewModel obtained through ViewModelProviders with the shared
 * ViewModelFactory. Every binding is @ActivityScope, so each is created at most once per
 * subcomponent.
 */
package cz.garrolix.android.dependencies.modules;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import cz.garrolix.android.activity.MainActivityViewModel;
import cz.garrolix.android.common.di.ActivityScope;
import cz.garrolix.android.common.di.ViewModelFactory;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.mobile.vod.viewmodels.VodEntryViewModel;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ActivityModule {

    /**
     * This activity is the source for every binding in this module. The module instance must not
     * be reused for a different activity.
     */
    private final AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @ActivityScope
    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    @ActivityScope
    @Provides
    LayoutInflater provideLayoutInflater(AppCompatActivity activity) {
        return activity.getLayoutInflater();
    }

    @ActivityScope
    @Named("activity")
    @Provides
    StyledResourceProvider provideActivityStyledResourceProvider() {
        // The "activity" qualifier tells this provider apart from other StyledResourceProvider
        // bindings; this one reads the activity's theme rather than the application context's.
        return new StyledResourceProvider(mActivity);
    }

    @ActivityScope
    @Provides
    FragmentManager provideFragmentManager(AppCompatActivity activity) {
        return activity.getSupportFragmentManager();
    }

    @ActivityScope
    @Named("fromProvider")
    @Provides
    MainActivityViewModel provideMainActivityViewModel(AppCompatActivity activity, ViewModelFactory viewModelFactory) {
        // ViewModelProviders.of(activity, ...) returns the ViewModel already held by the
        // activity's store if there is one, so this shares the model with any other code that
        // requests it for the same activity.
        return ViewModelProviders
                .of(activity, viewModelFactory)
                .get(MainActivityViewModel.class);
    }

    @ActivityScope
    @Named("fromProvider")
    @Provides
    VodEntryViewModel provideVodEntryViewModel(Fragment fragment, ViewModelFactory viewModelFactory) {
        // This needs a Fragment binding that this module does not declare. Because the result is
        // activity-scoped, the model from the first fragment requested is reused for every later
        // request through the same subcomponent.
        return ViewModelProviders
                .of(fragment, viewModelFactory)
                .get(VodEntryViewModel.class);
    }

}
