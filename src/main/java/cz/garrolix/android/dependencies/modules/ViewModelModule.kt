/*
 * Makes ViewModelFactory the ViewModelProvider.Factory for the app and registers each screen
 * ViewModel as an entry in a Dagger multibound map. Each @IntoMap method adds one entry, keyed by
 * the class named in @ViewModelKey. Every new ViewModel that must be available through this map
 * needs its own method here. Dagger rejects two entries with the same key at compile time. The
 * bound ViewModel types must themselves be constructible by Dagger, for example through an @Inject
 * constructor.
 */
package cz.garrolix.android.dependencies.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.common.di.ViewModelFactory
import cz.garrolix.android.common.di.ViewModelKey
import cz.garrolix.android.fragment.ActivateVoucherViewModel
import cz.garrolix.android.mobile.vod.viewmodels.VodEntriesViewModel
import cz.garrolix.android.mobile.vod.viewmodels.VodEntryViewModel
import cz.garrolix.android.screens.home.HomeScreenViewModel
import cz.garrolix.android.screens.video.VideoViewModel
import cz.garrolix.android.screens.vod.shopping.OrderCompleteViewModel
import cz.garrolix.android.ui.PlayerControlsViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * These methods are internal abstract: Dagger generates the wiring and nothing calls them
     * directly. The key class should match the parameter type so that a lookup by class returns
     * that ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainActivityViewModel::class)
    internal abstract fun mainActivityViewModel(viewModel: MainActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PlayerControlsViewModel::class)
    internal abstract fun playerControlsViewModel(viewModel: PlayerControlsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoViewModel::class)
    internal abstract fun videoViewModel(viewModel: VideoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ActivateVoucherViewModel::class)
    internal abstract fun activateVoucherViewModel(viewModel: ActivateVoucherViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VodEntryViewModel::class)
    internal abstract fun vodEntryViewModel(viewModel: VodEntryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VodEntriesViewModel::class)
    internal abstract fun vodEntriesViewModel(viewModel: VodEntriesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderCompleteViewModel::class)
    internal abstract fun orderCompleteViewModel(viewModel: OrderCompleteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeScreenViewModel::class)
    internal abstract fun homeScreenViewModel(viewModel: HomeScreenViewModel): ViewModel
}
