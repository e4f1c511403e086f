/*
 * Runs the app's left drawer. It builds the tab list from the account's services and shows one
 * tab's view at a time. It fills the TV, radio and recording lists from PlaylistContainer and
 * ServerDataContainer. Channel taps post either a PIN-dialog request or a playback request on the
 * bus, and submitted queries go to VOD search or to the EPG API. Bus subscriptions exist only
 * between onResume and onPause. setTabs must run after onCreateView because it reads views from
 * mBinding, and selectTab and search index into the mTabs list it fills.
 */
package cz.garrolix.android.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.SearchView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import cz.garrolix.android.BuildConfig;
import cz.garrolix.android.R;
import cz.garrolix.android.adapter.ChannelAdapter;
import cz.garrolix.android.adapter.ChannelAdapterGrid;
import cz.garrolix.android.adapter.PvrAdapter;
import cz.garrolix.android.adapter.SearchAdapter;
import cz.garrolix.android.common.media.model.BroadcastPlayback;
import cz.garrolix.android.common.media.model.LivePlayable;
import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.common.media.model.Playback;
import cz.garrolix.android.common.media.model.PvrPlayback;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.databinding.FragmentLeftDrawerBinding;
import cz.garrolix.android.databinding.FragmentVodCategoriesBinding;
import cz.garrolix.android.databinding.PvrCapacityBinding;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.mobile.core.containers.PlaybackInfoContainer;
import cz.garrolix.android.mobile.core.containers.PlaylistContainer;
import cz.garrolix.android.mobile.core.containers.ServerDataContainer;
import cz.garrolix.android.mobile.core.event.EpgParsedEvent;
import cz.garrolix.android.mobile.core.event.PinLockEvent;
import cz.garrolix.android.mobile.core.event.PlaybackChangedEvent;
import cz.garrolix.android.mobile.core.event.PlaylistParsedEvent;
import cz.garrolix.android.mobile.core.event.PvrParsedEvent;
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent;
import cz.garrolix.android.mobile.core.event.ShowPinDialogEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.mobile.core.util.Util;
import cz.garrolix.android.mobile.vod.event.VodCategoryClickedEvent;
import cz.garrolix.android.mobile.vod.event.VodSearchEvent;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.repository.VodRepository;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodCategoryTextListAdapter;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.GenericService;
import cz.garrolix.androidapi.model.Pvr;
import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidapi.model.vod.VodDatabase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Left drawer: one tab per service of the account (TV and radio channels, VOD categories,
 * recordings) plus EPG search. The search field searches the VOD catalogue while the VOD tab is
 * open, the EPG otherwise.
 */
public class ChannelsDrawerFragment extends Fragment {

    /**
     * Service ids double as indexes into TAB_NAMES and TAB_TITLES, so these values and both arrays
     * must stay in the same order.
     */
    static final int TAB_TV = 0;
    static final int TAB_RADIO = 1;
    static final int TAB_VOD = 2;
    static final int TAB_PVR = 3;
    static final int TAB_SEARCH = 4;
    /**
     * Names of the tabs by service id, as BuildConfig.INITIAL_LET_DRAWER_TAB names the first one.
     */
    private static final List<String> TAB_NAMES = Arrays.asList("TV", "RADIO", "VOD", "PVR", "SEARCH");
    /**
     * Tooltip string resource per service id, in the same order as TAB_NAMES; setTabs builds the
     * tab captions from it.
     */
    private static final int[] TAB_TITLES = {R.string.tab_tv_tooltip, R.string.tab_radio_tooltip,
            R.string.tab_vod_tooltip, R.string.tab_pvr_tooltip, R.string.tab_search_tooltip};

    /**
     * Milliseconds the drawer stays open on first run before firstRunOpen's delayed task closes
     * it.
     */
    private static final long FIRST_RUN_DRAWER_SHOW_MS = 3000;

    @Inject
    StyledResourceProvider mStyledResourceProvider;
    @Inject
    VodCategoryTextListAdapter mVodCategoryTextListAdapter;
    @Inject
    SearchAdapter mSearchAdapter;
    @Inject
    PvrAdapter mPvrAdapter;
    @Inject
    InputMethodManager mInputMethodManager;
    @Inject
    ApiCalls mApi;
    @Inject
    MainThreadBus mBus;
    @Inject
    AppPreferences mAppPreferences;
    @Inject
    FlavorCustomizations mFlavorCustomizations;
    @Inject
    NetInfo mNetInfo;
    @Inject
    ScheduledTask mHideDrawersTask;
    @Inject
    Picasso mPicasso;
    @Inject
    PlayableFactory playableFactory;
    @Inject
    PinInfo pinInfo;
    @Inject
    VodRepository vodRepository;

    private FragmentLeftDrawerBinding mBinding;
    private PvrCapacityBinding mPvrCapacity;
    /**
     * Tabs actually shown, in display order. A tab's index here equals its position in
     * leftDrawerTabs, which selectTab and getSelectedServiceId rely on.
     */
    private final List<DrawerTab> mTabs = new ArrayList<>();
    /**
     * The same list objects are passed to every new adapter in setChannelAdapters. Item clicks
     * look up the channel here by position, so this list must match what the adapter shows.
     */
    private final List<Channel> mTvChannels = new ArrayList<>();
    private final List<Channel> mRadioChannels = new ArrayList<>();
    private ChannelAdapter mTvAdapter;
    private ChannelAdapter mRadioAdapter;
    /**
     * Channel of the current broadcast playback, or null when nothing, a recording or another kind
     * of playback is playing.
     */
    private Channel mPlayingChannel;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate, so they are set before any later lifecycle
        // callback uses them.
        ComponentUtil.getActivityNativeSubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentLeftDrawerBinding.inflate(inflater, container, false);

        // The listener receives a tab position, not a service id; selectTab maps it through mTabs.
        mBinding.leftDrawerTabs.setOnTabSelectedListener(this::selectTab);

        // The adapters must exist before onResume's fillChannels and markPlayback call methods on
        // them.
        setChannelAdapters();
        mBinding.leftDrawerListTv.setOnItemClickListener((parent, view, position, id) -> playChannel(mTvChannels.get(position)));
        mBinding.leftDrawerListRadio.setOnItemClickListener((parent, view, position, id) -> playChannel(mRadioChannels.get(position)));
        mBinding.gridSwitch.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_ActionBarItemFilter), PorterDuff.Mode.SRC_ATOP);
        // Flips the stored grid/list preference and rebuilds both adapters, because the adapter
        // class is chosen when the adapter is created.
        mBinding.gridSwitch.setOnClickListener(v -> {
            mAppPreferences.setPrefGrid(!mAppPreferences.getPrefGrid());
            setChannelAdapters();
        });

        mBinding.leftDrawerListVod.categoriesList.setAdapter(mVodCategoryTextListAdapter);
        // Category taps are forwarded on the bus, tagged as coming from the drawer.
        mVodCategoryTextListAdapter.setListener(category -> {
            mBus.post(new VodCategoryClickedEvent(category, VodCategoryClickedEvent.Source.DRAWER));
            return true;
        });

        // The capacity summary is inflated against the PVR list but not attached, because
        // addHeaderView attaches it as the first row. It is added before setAdapter, which older
        // ListView versions require.
        mPvrCapacity = PvrCapacityBinding.inflate(inflater, mBinding.leftDrawerListPvrContent, false);
        mBinding.leftDrawerListPvrContent.addHeaderView(mPvrCapacity.getRoot());
        // Starts with no records or rules until fillPvr supplies server data.
        mPvrAdapter.init(null, null);
        mBinding.leftDrawerListPvrContent.setAdapter(mPvrAdapter);

        // Empty result list until the first EPG search completes.
        mSearchAdapter.setData(new ArrayList<>());
        mBinding.leftDrawerListSearch.setAdapter(mSearchAdapter);
        mBinding.leftDrawerSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to SearchView's default handling; searching
                // happens only on submit.
                return false;
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are received only while resumed, so the lists are first brought up to date.
        fillChannels();
        fillPvr();
        // Restores the playing-item highlight from the last known playback, which may have changed
        // while the fragment was paused.
        markPlayback(PlaybackInfoContainer.INSTANCE.getLastPlayback());
        mBus.register(this);
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, mirroring onResume, so no event arrives while the
        // fragment is paused.
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Disposing pending requests here stops their callbacks from updating views of the binding
        // that is being destroyed.
        disposables.clear();
        mSearchAdapter.cancelDisposables();
        mPvrAdapter.cancelDisposables();
        mHideDrawersTask.cancel();
        super.onDestroyView();
    }

    /**
     * TV and search are always offered; radio, VOD and recordings only with their service.
     */
    public void setTabs(UserInfo.Services services) {
        // Rebuilt from scratch on each call, so a later call with new services replaces every tab.
        mTabs.clear();
        mTabs.add(new DrawerTab(TAB_TV, mBinding.leftDrawerListTv));
        // Radio is checked through its own isEnabled; VOD and PVR go through the null-safe
        // isEnabled helper below.
        if (services.getRadio() != null && services.getRadio().isEnabled()) {
            mTabs.add(new DrawerTab(TAB_RADIO, mBinding.leftDrawerListRadio));
        }
        if (isEnabled(services.getVod())) {
            mTabs.add(new DrawerTab(TAB_VOD, mBinding.leftDrawerListVod.getRoot()));
        }
        if (isEnabled(services.getPvr())) {
            mTabs.add(new DrawerTab(TAB_PVR, mBinding.leftDrawerListPvrLayout));
        }
        // Search is added last, which search() relies on when it selects mTabs.size() - 1.
        mTabs.add(new DrawerTab(TAB_SEARCH, mBinding.leftDrawerListSearch));

        List<String> titles = new ArrayList<>();
        // Falls back to the first tab, TV, when no shown tab matches
        // BuildConfig.INITIAL_LET_DRAWER_TAB, for example when the setting names PVR but the
        // account has no PVR service.
        int initialTab = 0;
        for (DrawerTab tab : mTabs) {
            if (TAB_NAMES.get(tab.getServiceId()).equals(BuildConfig.INITIAL_LET_DRAWER_TAB)) {
                // This stores a position among the shown tabs, not a service id. With TV, VOD and
                // SEARCH shown and the setting SEARCH, initialTab becomes 2 although TAB_SEARCH is
                // 4.
                initialTab = titles.size();
            }
            titles.add(getString(TAB_TITLES[tab.getServiceId()]));
        }
        mBinding.leftDrawerTabs.setTabs(titles);
        mBinding.leftDrawerTabs.setSelectedTab(initialTab);
        // selectTab is called directly as well, so the correct view is shown whether or not
        // setSelectedTab notifies the listener.
        selectTab(initialTab);
    }

    /**
     * Opens the drawer on the first start of the app, and closes it again after a while.
     */
    public void firstRunOpen() {
        if (!mAppPreferences.isFirstStart(true)) return;
        // The first-start flag is cleared before the drawer opens, so a repeated call returns
        // early and the drawer opens only once.
        mAppPreferences.setFirstStart(false);

        // Looks up the drawer in the host activity, so the activity layout must contain
        // R.id.drawer_layout.
        DrawerLayout drawerLayout = requireActivity().findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(GravityCompat.START);
        // After FIRST_RUN_DRAWER_SHOW_MS (3000 ms) this closes every drawer, not just the left
        // one.
        mHideDrawersTask.runDelayed(FIRST_RUN_DRAWER_SHOW_MS, drawerLayout::closeDrawers);
    }

    public void updateVodCategories() {
        FragmentVodCategoriesBinding vod = mBinding.leftDrawerListVod;
        // The refresh indicator is shown until the request ends; the success and error paths both
        // hide it.
        vod.categoriesRefresh.setVisibility(View.VISIBLE);
        disposables.add(vodRepository.getCategories(VodDatabase.VOD, null)
                .compose(Util.applySingleSchedulers())
                .subscribe(categories -> {
                    vod.categoriesRefresh.setVisibility(View.GONE);
                    vod.noData.setVisibility(View.GONE);
                    mVodCategoryTextListAdapter.updateCategories(categories);
                }, e -> {
                    // On failure the adapter keeps its previous categories, and the noData view is
                    // shown.
                    Timber.w(e, "cannot get vod categories");
                    vod.categoriesRefresh.setVisibility(View.GONE);
                    vod.noData.setVisibility(View.VISIBLE);
                }));
    }

    public void onStopPlayback() {
        // Null clears both channel highlights; the PVR record position is left as it was.
        markPlayback(null);
    }

    public void setVodCategorySelected(String categoryId) {
        mVodCategoryTextListAdapter.setSelected(categoryId);
    }

    public void setNoVodCategorySelected() {
        mVodCategoryTextListAdapter.setNoVodCategorySelected();
    }

    @Subscribe
    public void onPlaylistParsed(PlaylistParsedEvent event) {
        fillChannels();
    }

    @Subscribe
    public void onEpgParsed(EpgParsedEvent event) {
        // Redraws both channel lists without refilling them.
        mTvAdapter.notifyDataSetChanged();
        mRadioAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onPinLock(PinLockEvent event) {
        // A PIN lock change is handled like a new playlist: the channel lists are refilled.
        fillChannels();
    }

    @Subscribe
    public void onPvrParsed(PvrParsedEvent event) {
        fillPvr();
        // Search results are redrawn as well, without running the search again.
        mSearchAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onPlaybackChanged(PlaybackChangedEvent event) {
        markPlayback(event.getPlayback());
    }

    private static boolean isEnabled(GenericService service) {
        // getEnabled yields a Boolean that may be null; Boolean.TRUE.equals treats null as
        // disabled without unboxing it.
        return service != null && Boolean.TRUE.equals(service.getEnabled());
    }

    private void selectTab(int position) {
        // Exactly one tab view is left visible. position must be within mTabs, or mTabs.get throws
        // below.
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).getView().setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
        int serviceId = mTabs.get(position).getServiceId();
        // The grid/list switch applies only to channel lists, so it appears only on the TV and
        // radio tabs.
        mBinding.gridSwitch.setVisibility(serviceId == TAB_TV || serviceId == TAB_RADIO ? View.VISIBLE : View.GONE);
    }

    private int getSelectedServiceId() {
        // Before setTabs has run there are no tabs, and TV is assumed.
        return mTabs.isEmpty() ? TAB_TV : mTabs.get(mBinding.leftDrawerTabs.getSelectedTab()).getServiceId();
    }

    private void setChannelAdapters() {
        // Grid mode uses ChannelAdapterGrid with auto-fit columns; list mode uses a plain
        // ChannelAdapter in one column.
        boolean grid = mAppPreferences.getPrefGrid();
        mTvAdapter = grid ? new ChannelAdapterGrid(getActivity(), mPicasso, pinInfo, mTvChannels, null)
                : new ChannelAdapter(getActivity(), mPicasso, pinInfo, mTvChannels, null);
        mRadioAdapter = grid ? new ChannelAdapterGrid(getActivity(), mPicasso, pinInfo, mRadioChannels, null)
                : new ChannelAdapter(getActivity(), mPicasso, pinInfo, mRadioChannels, null);
        // Both lists get the same column width, from list_channel_logo_big, in either mode.
        int columnWidth = getResources().getDimensionPixelSize(R.dimen.list_channel_logo_big);
        for (GridView list : Arrays.asList(mBinding.leftDrawerListTv, mBinding.leftDrawerListRadio)) {
            list.setNumColumns(grid ? GridView.AUTO_FIT : 1);
            list.setColumnWidth(columnWidth);
        }
        mBinding.leftDrawerListTv.setAdapter(mTvAdapter);
        mBinding.leftDrawerListRadio.setAdapter(mRadioAdapter);
        // New adapters start without the playing highlight, so it is reapplied from
        // mPlayingChannel.
        markPlayingChannel();
    }

    private void fillChannels() {
        List<Channel> tv = PlaylistContainer.INSTANCE.getTvChannels();
        List<Channel> radio = PlaylistContainer.INSTANCE.getRadioChannels();
        // A null list from PlaylistContainer becomes an empty list before it reaches addAll.
        mTvAdapter.addAll(tv != null ? tv : new ArrayList<>());
        mRadioAdapter.addAll(radio != null ? radio : new ArrayList<>());
        // The highlight is reapplied because the playing channel's position may differ in the new
        // lists.
        markPlayingChannel();
    }

    private void fillPvr() {
        Pvr pvr = ServerDataContainer.INSTANCE.getPvr();
        // Without PVR data the list, spinner and capacity stay as they are until a later
        // PvrParsedEvent.
        if (pvr == null) return;
        mPvrAdapter.init(pvr.getRecords(), pvr.getRules());
        mPvrAdapter.notifyDataSetChanged();
        mBinding.leftDrawerListPvrProgressBar.setVisibility(View.GONE);

        int recorded = pvr.getRecordedDuration();
        int available = pvr.getAvailableDuration();
        // Percentage used, in integer arithmetic and guarded against division by zero. Recorded 90
        // and available 360 give 25; available 0 gives 0.
        mPvrCapacity.pvrProgress.setProgress(available > 0 ? recorded * 100 / available : 0);
        mPvrCapacity.pvrCapacityStored.setText(getString(R.string.pvr_capacity_stored,
                cz.garrolix.android.util.Util.getHumanReadableDuration(recorded)));
        mPvrCapacity.pvrCapacityAvailable.setText(getString(R.string.pvr_capacity_available,
                cz.garrolix.android.util.Util.getHumanReadableDuration(available)));
    }

    /**
     * A recording marks its record in the PVR list, a broadcast its channel.
     */
    private void markPlayback(Playback playback) {
        if (playback instanceof PvrPlayback) {
            // A recording also clears the channel highlight, so only one of the two is marked.
            mPvrAdapter.setCurrentRecordPosition(((PvrPlayback) playback).getPlayable().getRecord());
            mPlayingChannel = null;
        } else if (playback instanceof BroadcastPlayback) {
            // For a broadcast the record position in the PVR list is not reset.
            mPlayingChannel = ((BroadcastPlayback) playback).getPlayable().getChannel();
        } else {
            mPlayingChannel = null;
        }
        markPlayingChannel();
    }

    private void markPlayingChannel() {
        // Each adapter is redrawn whether or not its highlight changed.
        for (ChannelAdapter adapter : Arrays.asList(mTvAdapter, mRadioAdapter)) {
            if (mPlayingChannel == null) {
                adapter.invalidateCurrentChannel();
            } else {
                adapter.setPlayingProgramPosition(mPlayingChannel);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void playChannel(Channel channel) {
        LivePlayable playable = playableFactory.createLivePlayable(channel);
        // A PIN-locked channel goes to the PIN dialog with the prepared playable unless the PIN is
        // already unlocked; any other channel is requested directly.
        if (channel.getLocked() == Channel.Locked.PIN && !pinInfo.isPinUnlocked()) {
            mBus.post(new ShowPinDialogEvent(playable));
        } else {
            mBus.post(new RequestPlaybackEvent(playable));
        }
    }

    private void search(String query) {
        // The keyboard is hidden on every submit, before the tab check.
        mInputMethodManager.hideSoftInputFromWindow(mBinding.leftDrawerSearch.getWindowToken(), 0);
        // On the VOD tab the query goes to VOD search over the bus, and the EPG is not searched.
        if (getSelectedServiceId() == TAB_VOD) {
            mBus.post(new VodSearchEvent(query));
            return;
        }
        // Offline EPG searches are dropped with no tab switch, no spinner and no message.
        if (!mNetInfo.isConnected()) return;

        if (!mTabs.isEmpty()) {
            // The last tab is always SEARCH, since setTabs appends it after all others.
            int searchTab = mTabs.size() - 1;
            mBinding.leftDrawerTabs.setSelectedTab(searchTab);
            selectTab(searchTab);
        }
        // The progress bar is hidden on both success and failure; on failure the previous results
        // stay.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        disposables.add(mApi.searchEpg(query)
                .compose(Util.applySchedulers())
                .subscribe(programs -> {
                    mBinding.progressBar.setVisibility(View.GONE);
                    // setData replaces the previous results, and the explicit notify redraws the
                    // list.
                    mSearchAdapter.setData(programs);
                    mSearchAdapter.notifyDataSetChanged();
                }, e -> {
                    Timber.w(e, "cannot search epg");
                    mBinding.progressBar.setVisibility(View.GONE);
                }));
    }
}
