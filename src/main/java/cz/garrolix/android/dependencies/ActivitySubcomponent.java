/*
 * Declares the activity-scoped Dagger subcomponent used by AppCompat-based screens. It injects
 * fields into activities, dialogs, the home, video and player-control screens, and the VOD
 * browsing and shopping fragments. Its bindings come from ActivityModule, ScreenModule and
 * ViewModelModule, plus everything the parent ApplicationComponent exposes. It is created through
 * ApplicationComponent.newActivitySubcomponent with an ActivityModule wrapping the host activity.
 * Every @ActivityScope binding is therefore cached once per subcomponent instance and shared by
 * all the targets injected through it.
 */
package cz.garrolix.android.dependencies;

import cz.garrolix.android.activity.AboutActivity;
import cz.garrolix.android.activity.ApiUrlActivity;
import cz.garrolix.android.activity.DebugActivity;
import cz.garrolix.android.activity.EntryActivity;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.activity.OAuthLinkingActivity;
import cz.garrolix.android.activity.SettingsActivity;
import cz.garrolix.android.common.di.ActivityScope;
import cz.garrolix.android.dependencies.modules.ActivityModule;
import cz.garrolix.android.dependencies.modules.ScreenModule;
import cz.garrolix.android.dependencies.modules.ViewModelModule;
import cz.garrolix.android.fragment.ActivateVoucherFragment;
import cz.garrolix.android.fragment.CrashDialogFragment;
import cz.garrolix.android.fragment.EpisodesDrawerFragment;
import cz.garrolix.android.fragment.NewEpgFragment;
import cz.garrolix.android.fragment.ProgramDialogFragment;
import cz.garrolix.android.fragment.VoucherActivatedFragment;
import cz.garrolix.android.screens.home.HomeScreenFragment;
import cz.garrolix.android.screens.video.SubtitlesFragment;
import cz.garrolix.android.screens.video.VideoFragment;
import cz.garrolix.android.screens.vod.shopping.OrderStatusFragment;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemChannelsTabFragment;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemFragment;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemsFragment;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesFragment;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFragment;
import cz.garrolix.android.screens.webView.WebViewDialogFragment;
import cz.garrolix.android.ui.PlayerControlsFragment;

import dagger.Subcomponent;

/**
 * ActivityScope ties cached bindings to this subcomponent instance: two separately created
 * subcomponents hold separate copies, while injections through the same one share them.
 */
@ActivityScope
@Subcomponent(modules = {ActivityModule.class, ScreenModule.class, ViewModelModule.class})
public interface ActivitySubcomponent {

    // Activity targets: each instance should be injected through a subcomponent whose
    // ActivityModule was built with the activity being injected, or activity-scoped values will
    // belong to another screen.
    void inject(AboutActivity aboutActivity);
    void inject(ApiUrlActivity apiUrlActivity);
    void inject(DebugActivity debugActivity);
    void inject(EntryActivity entryActivity);
    void inject(MainActivity mainActivity);
    void inject(OAuthLinkingActivity oAuthLinkingActivity);
    void inject(SettingsActivity sledovaniFragment);

    // Fragment targets receive the activity-scoped objects of the subcomponent they are injected
    // through, such as the FragmentManager and MainActivityViewModel from ActivityModule.
    void inject(ActivateVoucherFragment activateVoucherFragment);
    void inject(CrashDialogFragment crashDialogFragment);
    void inject(EpisodesDrawerFragment episodesDrawerFragment);
    void inject(NewEpgFragment newEpgFragment);
    void inject(ProgramDialogFragment programDialogFragment);
    void inject(VoucherActivatedFragment voucherActivatedFragment);

    void inject(HomeScreenFragment homeScreenFragment);

    void inject(SubtitlesFragment subtitlesFragment);
    void inject(VideoFragment videoFragment);

    // The VOD fragments can request VodEntryViewModel. That binding is activity-scoped, so every
    // fragment injected through one subcomponent gets the same instance.
    void inject(OrderStatusFragment orderStatusFragment);
    void inject(VodShoppingItemChannelsTabFragment vodShoppingItemChannelsTabFragment);
    void inject(VodShoppingItemFragment vodShoppingItemFragment);
    void inject(VodShoppingItemsFragment vodShoppingItemsFragment);
    void inject(VodAllCategoriesEntriesFragment vodAllCategoriesEntriesFragment);
    void inject(VodEntriesFragment vodEntriesFragment);
    void inject(VodEntryFragment vodEntryFragment);

    void inject(WebViewDialogFragment webViewDialogFragment);
    // Adding a new screen requires a matching inject method here. Without one, its @Inject fields
    // are never filled.
    void inject(PlayerControlsFragment playerControlsFragment);
}
