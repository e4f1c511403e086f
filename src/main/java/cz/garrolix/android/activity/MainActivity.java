/*
 * Hosts the app's main screen. It injects dependencies, binds the toolbar, the two drawers and the
 * content frame, and routes navigation through a screen manager that stacks video, EPG, VOD and
 * web-view screens. Otto bus events from fragments become either screen changes or
 * MainActivityViewModel LiveData values, and the observers set up in observeData turn those values
 * into toolbar, drawer, fullscreen and picture-in-picture changes. attemptLogin syncs time, then
 * loads user info, the playlist, PVR data and VOD categories; propagatePlaylist then loads EPG and
 * opens any shared item from the intent. Cast connection callbacks wait on a latch that is counted
 * down once the playlist reaches the UI.
 */
package cz.garrolix.android.activity;

import android.annotation.TargetApi;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.squareup.otto.Subscribe;

import cz.garrolix.android.BaseApplication;
import cz.garrolix.android.ChromecastHandler;
import cz.garrolix.android.R;
import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.model.CollectorInfo;
import cz.garrolix.android.collector.util.DeviceReportSensor;
import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.common.media.model.BroadcastPlayback;
import cz.garrolix.android.common.media.model.Playable;
import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.common.media.model.Playback;
import cz.garrolix.android.common.media.model.PvrPlayback;
import cz.garrolix.android.common.media.model.VodPlayable;
import cz.garrolix.android.common.media.model.VodPlayback;
import cz.garrolix.android.common.media.model.VodTrailerPlayable;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.time.TimeUtil;
import cz.garrolix.android.dependencies.ActivitySubcomponent;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.dependencies.WithActivitySubcomponent;
import cz.garrolix.android.drm.DrmInfo;
import cz.garrolix.android.drm.DrmRegistrationResult;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.entity.VisibilityController;
import cz.garrolix.android.event.ContinueFromCompletedOrderEvent;
import cz.garrolix.android.event.ForceFullscreenModeInVideoEvent;
import cz.garrolix.android.event.FullscreenModeAllowedEvent;
import cz.garrolix.android.event.FullscreenModeChangedEvent;
import cz.garrolix.android.event.GoBackEvent;
import cz.garrolix.android.event.LeftDrawerOpenableChangedEvent;
import cz.garrolix.android.event.OrderStatusChangedEvent;
import cz.garrolix.android.event.PipActionsRefreshEvent;
import cz.garrolix.android.event.RightDrawerOpenableChangedEvent;
import cz.garrolix.android.event.ToolbarIconsChangedEvent;
import cz.garrolix.android.event.ToolbarTitleChangedEvent;
import cz.garrolix.android.event.ToolbarVisibilityChangedEvent;
import cz.garrolix.android.fragment.ActivateVoucherFragment;
import cz.garrolix.android.fragment.ChannelsDrawerFragment;
import cz.garrolix.android.fragment.CrashDialogFragment;
import cz.garrolix.android.fragment.LoginFragment;
import cz.garrolix.android.fragment.MobileDataDialogFragment;
import cz.garrolix.android.fragment.NotAllowedDialogFragment;
import cz.garrolix.android.fragment.PinDialogFragment;
import cz.garrolix.android.fragment.SettingsFragment;
import cz.garrolix.android.fragment.ShareDialogFragment;
import cz.garrolix.android.media.pip.PipPauseAction;
import cz.garrolix.android.media.pip.PipPlayAction;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.mobile.core.containers.CastingStatus;
import cz.garrolix.android.mobile.core.containers.PlaybackInfoContainer;
import cz.garrolix.android.mobile.core.containers.PlaylistContainer;
import cz.garrolix.android.mobile.core.containers.ServerDataContainer;
import cz.garrolix.android.mobile.core.containers.TimeShiftContainer;
import cz.garrolix.android.mobile.core.entity.SessionData;
import cz.garrolix.android.mobile.core.entity.User;
import cz.garrolix.android.mobile.core.event.ChangeFromChromecastPlayerEvent;
import cz.garrolix.android.mobile.core.event.ChangeToChromecastPlayerEvent;
import cz.garrolix.android.mobile.core.event.CreateRuleMsgEvent;
import cz.garrolix.android.mobile.core.event.DebugModeEnabledEvent;
import cz.garrolix.android.mobile.core.event.EpgParsedEvent;
import cz.garrolix.android.mobile.core.event.HomeButtonEvent;
import cz.garrolix.android.mobile.core.event.LockScreenEvent;
import cz.garrolix.android.mobile.core.event.MusicNoisyEvent;
import cz.garrolix.android.mobile.core.event.NetworkChangeEvent;
import cz.garrolix.android.mobile.core.event.NotLoggedEvent;
import cz.garrolix.android.mobile.core.event.OpenWebPageEvent;
import cz.garrolix.android.mobile.core.event.PausePlaybackEvent;
import cz.garrolix.android.mobile.core.event.PauseVideoOnMobileDataActiveEvent;
import cz.garrolix.android.mobile.core.event.PinLockEvent;
import cz.garrolix.android.mobile.core.event.PlaybackChangedEvent;
import cz.garrolix.android.mobile.core.event.PlaybackCompletedEvent;
import cz.garrolix.android.mobile.core.event.PlaylistParsedEvent;
import cz.garrolix.android.mobile.core.event.PlaylistPropagatedToUiEvent;
import cz.garrolix.android.mobile.core.event.RecordMsgEvent;
import cz.garrolix.android.mobile.core.event.RecordTimeShiftMsgEvent;
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent;
import cz.garrolix.android.mobile.core.event.ResumePlaybackEvent;
import cz.garrolix.android.mobile.core.event.ShowMessageEvent;
import cz.garrolix.android.mobile.core.event.ShowMobileDataDialogEvent;
import cz.garrolix.android.mobile.core.event.ShowPinDialogEvent;
import cz.garrolix.android.mobile.core.event.TimeShiftMsgEvent;
import cz.garrolix.android.mobile.core.event.UserInfoLoadedEvent;
import cz.garrolix.android.mobile.core.event.UserLogoutEvent;
import cz.garrolix.android.mobile.core.repository.BaseRepositoryKT;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.mobile.media.player.StreamTypeInfo;
import cz.garrolix.android.mobile.vod.event.VodCategoryClickedEvent;
import cz.garrolix.android.mobile.vod.event.VodEntryBuyButtonClickedEvent;
import cz.garrolix.android.mobile.vod.event.VodEntryClickedEvent;
import cz.garrolix.android.mobile.vod.event.VodSearchEvent;
import cz.garrolix.android.mobile.vod.event.VodShoppingItemChannelClickedEvent;
import cz.garrolix.android.mobile.vod.event.VodShoppingItemClickedEvent;
import cz.garrolix.android.mobile.vod.event.VodShoppingItemVodEntryClickedEvent;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.CollectorPreferences;
import cz.garrolix.android.preferences.PreferenceUtil2;
import cz.garrolix.android.repository.ChannelUtilsKt;
import cz.garrolix.android.repository.UserRepository;
import cz.garrolix.android.repository.VodRepository;
import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.android.resourceinfo.CpuUsageTracker;
import cz.garrolix.android.resourceinfo.HwInfo;
import cz.garrolix.android.screenmanager.MainActivityMenuManager;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;
import cz.garrolix.android.screenmanager.Screen;
import cz.garrolix.android.screenmanager.ScreenType;
import cz.garrolix.android.screenmanager.screens.EpgScreen;
import cz.garrolix.android.screenmanager.screens.EpgScreenFactory;
import cz.garrolix.android.screenmanager.screens.OrderStatusScreenFactory;
import cz.garrolix.android.screenmanager.screens.VideoScreen;
import cz.garrolix.android.screenmanager.screens.VideoScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodAllCategoriesScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodEntriesScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodEntryScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodShoppingItemScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodShoppingItemsScreenFactory;
import cz.garrolix.android.screenmanager.screens.WebViewDialogScreen;
import cz.garrolix.android.screenmanager.screens.WebViewDialogScreenFactory;
import cz.garrolix.android.screens.video.VideoFragment;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodCategoryTextListAdapter;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFragment;
import cz.garrolix.android.screens.webView.WebViewDialogFragment;
import cz.garrolix.android.ui.FrameLockLayout;
import cz.garrolix.android.util.ApiWrapper;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.CollectorPlaybackUtil;
import cz.garrolix.android.util.ConfigUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.util.HwResourcesInfoFormatter;
import cz.garrolix.android.util.MessageHandler;
import cz.garrolix.android.util.PinLockUtil;
import cz.garrolix.android.util.Security;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.util.UiConstantsProvider;
import cz.garrolix.android.util.Util;
import cz.garrolix.android.utils.ColorProvider;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Collector;
import cz.garrolix.androidapi.model.IpProgram;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidapi.model.vod.VodCategory;

import eu.moderntv.androidmvp.PresenterRetainer;
import eu.moderntv.androidmvp.PresenterRetainerActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as the retainer holder for presenters (PresenterRetainerActivity) and exposes the
 * activity-scoped dependency subcomponent to whoever asks for it (WithActivitySubcomponent).
 */
public class MainActivity extends AppCompatActivity implements PresenterRetainerActivity, WithActivitySubcomponent {

	@SuppressWarnings("unused")
	public static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * The action is built with Package.toString(), not getName(), so it includes the word
	 * "package" before the name. Any sender must build the string the same way to match the filter
	 * registered in onStart.
	 */
	private static final String UPDATE_EPG = MainActivity.class.getPackage() + ".UPDATE_EPG";

	/**
	 * Used both as the initial delay and as the repeat period of the reconnection poll started in
	 * onNetworkChange while offline.
	 */
	private static final int NETWORK_AVAILABILITY_CHECK_PERIOD_MS = 1000;
	/**
	 * Delay used by closeDrawerWithDelay after a VOD category click or a VOD search has added its
	 * screen.
	 */
	private static final int VOD_CATEGORY_DRAWER_CLOSE_DELAY_MS = 300;
	/**
	 * Bundle key under which onSaveInstanceState stores mUserInfo; it is written only when
	 * mUserInfo is non-null.
	 */
	private static final String USER_INFO_KEY = "user_info";

	@BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
	@BindView(R.id.content_fragment_container) View mContainer;
	@BindView(R.id.main_toolbar) Toolbar mToolbar;
	@BindView(R.id.disconnected_overlay) FrameLayout mDisconnectedOverlay;
	/**
	 * Holds the stack of screens; most bus handlers below push, pop, suspend or query this stack
	 * instead of touching fragments directly.
	 */
	@Inject MainActivityScreenManager mScreenManager;
	@Inject MainActivityMenuManager mMenuManager;
	@BindView(R.id.resources_info_text) TextView mResourcesInfo;

	@Inject ChromecastHandler mChromecastHandler;
	/**
	 * Each ScheduledTask below is its own instance, so cancelling one (onPause, onDestroy, a new
	 * toolbar title) leaves the others pending.
	 */
	@Inject ScheduledTask mRefreshToolbarTitleTask;
	@Inject ScheduledTask mNetworkAvailabilityCheckTask;
	@Inject ScheduledTask mMobileDataWarningTask;
	@Inject ScheduledTask mCloseDrawersTask;
	@Inject ScheduledTask mCloseVodCategoryDrawerTask;
	@Inject ScheduledTask mDelayedForceFullscreenTask;
	@Inject WebPageOpenUiHelper mWebPageOpenUiHelper;

	@Inject SharedPreferences mSharedPreferences;
	@Inject RestartWrapper mRestartWrapper;
	@Inject AccountManagerUtil mAccountManagerUtil;
	@Inject TimeInfo timeInfo;
	@Inject PreferenceUtil2 preferenceUtil2;

	@Inject ApiWrapper mApiWrapper;
	@Inject CollectorApi mCollectorApi;
	@Inject MessageHandler mMessageHandler;
	@Inject @Named("activity") StyledResourceProvider mStyledResourceProvider;
	@Inject ToastFactory mToastFactory;
	@Inject UiConstantsProvider mUiConstantsProvider;

	@Inject AccountPreferences mAccountPreferences;
	@Inject AppPreferences mAppPreferences;
	@Inject CollectorPreferences mCollectorPreferences;
	@Inject ConfigUtil mConfigUtil;
	@Inject DeviceTypeUtil mDeviceTypeUtil;
	@Inject CapabilitiesInfoUtil mCapabilitiesInfoUtil;
	@Inject HwResourcesInfoFormatter mHwResourcesInfoFormatter;

	@Inject MainThreadBus mBus;

	// VOD screens
	@Inject VideoScreenFactory mVideoScreenFactory;
	@Inject EpgScreenFactory mEpgScreenFactory;
	@Inject OrderStatusScreenFactory mOrderStatusScreenFactory;
	@Inject VodEntriesScreenFactory mVodEntriesScreenFactory;
	@Inject VodEntryScreenFactory mVodEntryScreenFactory;
	@Inject VodShoppingItemsScreenFactory mVodShoppingItemsScreenFactory;
	@Inject VodShoppingItemScreenFactory mVodShoppingItemScreenFactory;
	@Inject WebViewDialogScreenFactory mWebViewDialogScreenFactory;
	@Inject VodAllCategoriesScreenFactory mVodAllCategoriesScreenFactory;

	// other
	@Inject CpuUsageTracker mCpuUsageTracker;
	@Inject ApiCalls mApi;
	@Inject Resources mResources;
	@Inject Security mSecurity;
	@Inject PinLockUtil mPinLockUtil;
	@Inject DrmInfo drmInfo;
	@Inject HwInfo mHwInfo;
	@Inject UserRepository mUserRepository;
	@Inject VodRepository mVodRepository;
	@Inject DeviceReportSensor mDeviceReportSensor;
	@Inject BaseRepository baseRepository;
	@Inject BaseRepositoryKT mBaseRepositoryKT;
	@Inject StreamTypeInfo mStreamTypeInfo;
	@Inject CollectorPlaybackUtil collectorPlaybackUtil;
	@Inject
	@Named("mobileDataTimer") SimpleRepeatedTimer mMobileDataTimer;
	@Inject NetInfo mNetInfo;
	/**
	 * Runs the once-per-second resource readout while resumed and enabled in preferences;
	 * cancelled in onPause.
	 */
	@Inject ScheduledTask mHwMonitorTask;
	@Inject TimeUtil timeUtil;
	@Inject PlayableFactory playableFactory;

	@Inject ColorProvider mColorProvider;
	@Inject ViewModelProvider.Factory viewModelFactory;

	/**
	 * Created and injected in onCreate before super.onCreate, which is when restored fragments
	 * attach and may ask for it through getSubcomponent.
	 */
	private ActivitySubcomponent subcomponent;

	/**
	 * Handed to the framework as the non-configuration instance and to presenters through
	 * getPresenterRetainer.
	 */
	private PresenterRetainer mPresenterRetainer = new PresenterRetainer();
	/**
	 * Latest user info from attemptLogin, kept so onSaveInstanceState can write it to the bundle.
	 */
	private UserInfo mUserInfo;
	private MainActivityViewModel mViewModel;

	/**
	 * Count of one, counted down by onPlaylistPropagatedToUi. The cast connected callback blocks
	 * on it on a background subscription. After the first countdown, later awaits return at once.
	 * A fresh latch is made on every onCreate.
	 */
	private CountDownLatch mPlaylistPropagatedLatch;

	/**
	 * True while the orientation is pinned, either by a fixed preference in setOrientation or by
	 * lockScreenOrientation. While it is true, lockScreenOrientation does nothing.
	 */
	private boolean mScreenOrientationLocked = false;
	/**
	 * Mirrors the last LockScreenEvent. While it is true, back presses and volume and menu keys
	 * are swallowed.
	 */
	private boolean mScreenLocked = false;
	/**
	 * True between onResume and onPause. Login callbacks check it before touching the UI with
	 * toasts, dialogs or handleUserInfoLoaded.
	 */
	private boolean mIsResumed = false;
	/**
	 * Set once the UI reports the playlist was shown. While it is false, onStart re-propagates a
	 * playlist that is already loaded.
	 */
	private boolean mIsPlaylistPropagatedToUi = false;
	/**
	 * True from a fresh onCreate until the first onStop, so the first onStart skips keepalive and
	 * login because onCreate has already attempted login.
	 */
	private boolean mJustCreated = false;

	/**
	 * Collects the Rx subscriptions started here; clear() in onDestroy disposes them so callbacks
	 * stop reaching a destroyed activity.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();
	private ActionBarDrawerToggle mDrawerToggle;
	@BindView(R.id.right_drawer_programs_wrapper) FrameLayout mRightDrawerProgramsWrapper;
	@BindView(R.id.right_drawer_episodes_wrapper) FrameLayout mRightDrawerEpisodesWrapper;

	@BindView(R.id.main_frame) FrameLockLayout mMainFrame;

	/**
	 * Receiver for the UPDATE_EPG broadcast. It downloads the day EPG for the current time, saves
	 * it and announces it on the bus. The subscription joins the shared disposables.
	 */
	private BroadcastReceiver updateEpgReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(UPDATE_EPG)) {
				final DateTime now = timeInfo.getNow();
				Disposable disposable = mApi.getDayEpgObject(now)
						.compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
						.subscribe(epg -> {
							Util.saveEpg(epg);
							// The event carries the same timestamp that was sent in the request,
							// so listeners know which EPG range was refreshed.
							mBus.post(new EpgParsedEvent(now));
						}, e -> Timber.w(e,"cannot download EPG"));
				disposables.add(disposable);
			}
		}
	};

	// Headphones unplugged: the playing video pauses (VideoFragment.onMusicNoisy).
	private BroadcastReceiver mMusicNoisyReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
				mBus.post(new MusicNoisyEvent());
			}
		}
	};

	@BindView(R.id.mobile_data_warning_pip_view) View mMobileDataWarningPipView;
	/**
	 * Registered only while in picture-in-picture mode (see onPictureInPictureModeChanged). It
	 * turns the two PiP button actions into bus events that the player handles; other or null
	 * actions are ignored.
	 */
	private BroadcastReceiver mPipActionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (action != null) {
				if (action.equals("cz.garrolix.android.PIP_PLAY")) {
					Timber.d("#pip Should resume");
					mBus.post(new ResumePlaybackEvent());
				} else if (action.equals("cz.garrolix.android.PIP_PAUSE")) {
					Timber.d("#pip Should pause");
					mBus.post(new PausePlaybackEvent());
				}
			}
		}
	};

	/**
	 * Set when the playlist request fails with "not allowed" while resumed. The dialog is shown at
	 * once and the logout is deferred to the next onResume.
	 */
	private boolean mLogoutOnResume = false;

	/**
	 * Order matters: injection first, then the ViewModel and its observers. LiveData observers
	 * deliver only once the activity is started, which is after setContentView and
	 * ButterKnife.bind below, so the observers never see unbound views.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		Timber.d("onCreate");

		subcomponent = ComponentUtil.createActivitySubcomponent(this);
		subcomponent.inject(this);

		super.onCreate(savedInstanceState);
		mViewModel = new ViewModelProvider(this, viewModelFactory).get(MainActivityViewModel.class);
		// Every fresh activity re-allows the mobile-data warning dialog; it is switched off again
		// when the user confirms it.
		mViewModel.getCanDisplayMobileDataWarningDialog().postValue(true);
		observeData();

		mPlaylistPropagatedLatch = new CountDownLatch(1);

		// Cast callbacks are installed early; they use mScreenManager and the latch, which already
		// exist at this point.
		setupChromecast();

		// restart the app when the activity is recreated from a saved state
        if (savedInstanceState != null) {
        	// A recreated activity is not rebuilt from its bundle; the whole app restarts and the
        	// rest of onCreate is skipped.
        	mRestartWrapper.restart();
        } else {

    		// from now on, we can consider activity just created (see onStart)
    		mJustCreated = true;

    		// set orientation
			setOrientation();

    		// activity layout
    		setContentView(R.layout.activity_main);
    		// Views annotated with @BindView are null until this bind, so nothing may touch them
    		// before setContentView and bind.
    		ButterKnife.bind(this);
    		setSupportActionBar(mToolbar);
    		mToolbar.setTitle(R.string.app_name);

    		// Besides the standard hamburger toggle, fullscreen is forbidden while a drawer covers
    		// the video and allowed again when the drawer closes, but only if the video screen is
    		// on top.
    		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.open_desc, R.string.close_desc) {
    			@Override
    			public void onDrawerOpened(View drawerView) {
    				super.onDrawerOpened(drawerView);
    				// no fullscreen while a drawer is open over the video
    				if(mScreenManager.isScreenOnTop(ScreenType.VIDEO)) {
    					mBus.post(new FullscreenModeAllowedEvent(false));
    				}
    			}

    			@Override
    			public void onDrawerClosed(View drawerView) {
    				super.onDrawerClosed(drawerView);
					if(mScreenManager.isScreenOnTop(ScreenType.VIDEO)) {
						mBus.post(new FullscreenModeAllowedEvent(true));
					}
				}
			};

    		mDrawerLayout.addDrawerListener(mDrawerToggle);

    		// The screen manager is initialized after the views are bound, because it works with
    		// the bound containers and drawers.
    		mScreenManager.initialize();

			// try to login
			if (savedInstanceState == null) {
				attemptLogin();
			} else if (savedInstanceState.containsKey(USER_INFO_KEY)) {
				mUserInfo = savedInstanceState.getParcelable(USER_INFO_KEY);
				handleUserInfoLoaded(mUserInfo);
			}

			// check preferences integrity
			mConfigUtil.checkPreferences();

			// check crash dialog
			if(this.mCollectorPreferences.isCrash()) {
				Timber.d("CrashDialogFragment");
				this.mCollectorPreferences.setCrash(false);
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				new CrashDialogFragment(this.mCollectorPreferences).show(fragmentTransaction, CrashDialogFragment.Companion.getTAG());
			}

			mChromecastHandler.onChromecastResumed();
        }
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Re-posting the current fullscreen value re-runs its observer, so the system UI flags are
		// recomputed for the new orientation; a landscape video also hides the navigation bar. In
		// PiP the refresh is skipped, as the existing comment explains.
		super.onConfigurationChanged(newConfig);

		// We can't update fullscreen mode UI change when the Activity is in PiP mode and we enter another app
		// onConfigurationChanged() is still called, but UI changes can't be applied.
		// We use onPictureInPictureModeChanged() to know that the Activity is in PiP mode and postpone
		// UI change until we exit PiP mode.
		if (!mViewModel.isInPipMode().getValue()) {
			mViewModel.isInFullscreenMode().postValue(mViewModel.isInFullscreenMode().getValue());
		}
	}

	/**
	 * Every observer uses this activity as lifecycle owner, so it is removed on destroy and
	 * receives values only while the activity is at least started.
	 */
	private void observeData() {
		mViewModel.isLeftDrawerOpenable().observe(this, openable -> handleDrawerOpenableChange(openable, Gravity.START));
		mViewModel.isRightDrawerOpenable().observe(this, openable -> handleDrawerOpenableChange(openable, Gravity.END));
		mViewModel.isToolbarDisplayed().observe(this, displayed -> mToolbar.setVisibility(displayed ? View.VISIBLE : View.GONE));
		handleToolbarTitleChange();
		handleToolbarNavigationButtonChange();
		handleToolbarNavigationButtonActionChange();
		mViewModel.getToolbarIcons().observe(this, icons -> invalidateOptionsMenu());
		handleToolbarOverlappingChange();
		mViewModel.isDisconnectedOverlayVisible().observe(this, visible -> mDisconnectedOverlay.setVisibility(visible ? View.VISIBLE : View.GONE));
		handleFullscreenModeChange();
		handlePipModeChange();
	}

	/**
	 * false locks that drawer closed, and true unlocks it; gravity START is the channels drawer
	 * and END is the programs drawer.
	 */
	private void handleDrawerOpenableChange(Boolean openable, int gravity) {
		int lockMode = !openable ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED;
		mDrawerLayout.setDrawerLockMode(lockMode, gravity);
	}

	/**
	 * Every new title cancels a pending refresh. When a CHANGE removes a subtitle that is
	 * currently shown, a ToolbarTitleChangedEvent is scheduled for 100 ms later so the top
	 * screen's title is read again. Example: the toolbar shows subtitle "S" and the new title has
	 * a null subtitle, so a re-read is scheduled. If that re-read also has a null subtitle, the
	 * toolbar subtitle is already null and nothing more is scheduled.
	 */
	private void handleToolbarTitleChange() {
		mViewModel.getToolbarTitle().observe(this, title -> {
			mRefreshToolbarTitleTask.cancel();
			switch (title.getState()) {
				case CHANGE:
					// subtitle removed: ask for the title again shortly after
					if (title.getSubtitle() == null && mToolbar.getSubtitle() != null) {
						mRefreshToolbarTitleTask.runDelayed(100L, () -> mBus.post(new ToolbarTitleChangedEvent()));
					}
					mToolbar.setSubtitle(title.getSubtitle());
					mToolbar.setTitle(title.getTitle());
					break;
				case REMOVE:
					mToolbar.setSubtitle(null);
					mToolbar.setTitle(null);
					break;
				default:
					break;
			}
		});
	}

	/**
	 * Maps the requested icon to a drawable. Any other enum value gives -1, which clears the icon.
	 * A set icon is tinted with the action-bar item filter style.
	 */
	private void handleToolbarNavigationButtonChange() {
		mViewModel.getToolbarNavigationButtonIcon().observe(this, icon -> {
			int iconRes;
			switch (icon) {
				case BACK_ARROW:
					iconRes = R.drawable.back_arrow;
					break;
				case CROSS:
					iconRes = R.drawable.ic_action_cancel;
					break;
				case MENU:
					iconRes = R.drawable.ic_menu_grey600_24dp;
					break;
				default:
					iconRes = -1;
					break;
			}
			if (iconRes == -1) {
				mToolbar.setNavigationIcon(null);
			} else {
				mToolbar.setNavigationIcon(iconRes);
				mStyledResourceProvider.changeDrawableColor(mToolbar.getNavigationIcon(), R.style.Color_ActionBarItemFilter);
			}
		});
	}

	/**
	 * NONE installs an empty listener, so clicks are consumed and do nothing. Any other action
	 * passes null, which removes the click listener entirely.
	 */
	private void handleToolbarNavigationButtonActionChange() {
		mViewModel.getToolbarNavigationButtonAction().observe(this, action -> {
			View.OnClickListener listener;
			switch (action) {
				case NONE:
					listener = view -> {};
					break;
				case GO_BACK:
					listener = view -> mScreenManager.goBack();
					break;
				case OPEN_LEFT_DRAWER:
					listener = view -> mDrawerLayout.openDrawer(Gravity.START);
					break;
				default:
					listener = null;
					break;
			}
			mToolbar.setNavigationOnClickListener(listener);
		});
	}

	/**
	 * The new params copy the container's current size. addRule(BELOW, 0) and
	 * addRule(ALIGN_PARENT_TOP, 0) clear those rules, so exactly one positioning rule is active:
	 * under the toolbar, or at the parent's top with the toolbar drawn over the content.
	 */
	private void handleToolbarOverlappingChange() {
		mViewModel.isToolbarOverlapping().observe(this, overlapping -> {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mContainer.getLayoutParams());
			if (overlapping) {
				params.addRule(RelativeLayout.BELOW, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			} else {
				params.addRule(RelativeLayout.BELOW, R.id.main_toolbar);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
			}
			mContainer.setLayoutParams(params);
		});
	}

	private void handleFullscreenModeChange() {
		mViewModel.isInFullscreenMode().observe(this, fullscreen -> {
			if (fullscreen) {
				handleFullscreenMode();
			} else {
				handleNormalMode();
			}
		});
	}

	/**
	 * postValue delivers the toolbar and drawer changes on a later main-loop pass, after this
	 * method has already set the window flags.
	 */
	private void handleFullscreenMode() {
		mViewModel.isToolbarDisplayed().postValue(false);
		mViewModel.isLeftDrawerOpenable().postValue(false);
		mViewModel.isRightDrawerOpenable().postValue(false);
		View decorView = getWindow().getDecorView();
		// On KitKat and newer the status bar is always hidden in fullscreen. The navigation bar is
		// hidden too only when a video is on top in landscape. Example: a portrait video keeps its
		// navigation bar, and a landscape video hides both bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// hide the navigation bar too only for a landscape video
			boolean landscapeVideo = mScreenManager.isScreenOnTop(ScreenType.VIDEO)
					&& getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
			int flags = View.SYSTEM_UI_FLAG_IMMERSIVE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_FULLSCREEN;
			if (landscapeVideo) {
				flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			}
			decorView.setSystemUiVisibility(flags);
		} else {
			// Older API levels have no immersive flags, so the system bars are only dimmed with
			// low profile.
			findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
	}

	/**
	 * Instead of restoring fixed values, the three events make the handlers below re-read the top
	 * screen's own toolbar and drawer settings. The remaining flags keep the layout extending
	 * under the now visible system bars.
	 */
	private void handleNormalMode() {
		mBus.post(new LeftDrawerOpenableChangedEvent());
		mBus.post(new RightDrawerOpenableChangedEvent());
		mBus.post(new ToolbarVisibilityChangedEvent());
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
	}

	/**
	 * setValue is used rather than postValue, so the toolbar and the video fragment's ViewModel
	 * change synchronously while entering or leaving PiP. Drawers are closed because the PiP
	 * window cannot show them.
	 */
	private void handlePipModeChange() {
		mViewModel.isInPipMode().observe(this, inPipMode -> {
			mViewModel.isToolbarDisplayed().setValue(!inPipMode);
			if (mScreenManager.isScreenOnTop(ScreenType.VIDEO)) {
				VideoFragment videoFragment = (VideoFragment) mScreenManager.getTopScreen().retrieveFragmentInstance();
				videoFragment.viewModel.isInPipMode().setValue(inPipMode);
			}
			if (inPipMode) {
				mDrawerLayout.closeDrawers();
			}
		});
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Makes the toggle's icon match the drawer state that the framework restored during
		// onCreate.
		mDrawerToggle.syncState();
	}

	/**
	 * SYSTEM and SENSOR leave rotation free and clear the lock flag; LANDSCAPE and PORTRAIT fix it
	 * and set the flag. An unrecognized preference value changes neither the requested orientation
	 * nor the flag.
	 */
	private void setOrientation() {

		// set requested orientation
		// (is not saved after activity is recreated)
		int screenOrientation = mAppPreferences.getOrientation();
		Timber.d("orientation in MainActivity " + screenOrientation);
		switch(screenOrientation) {
			case SettingsFragment.SCREEN_ORIENTATION_SYSTEM:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
				mScreenOrientationLocked = false;
				break;

			case SettingsFragment.SCREEN_ORIENTATION_SENSOR:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				mScreenOrientationLocked = false;
				break;

			case SettingsFragment.SCREEN_ORIENTATION_LANDSCAPE:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				mScreenOrientationLocked = true;
				break;

			case SettingsFragment.SCREEN_ORIENTATION_PORTRAIT:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				mScreenOrientationLocked = true;
				break;

		}
	}

	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		super.setRequestedOrientation(requestedOrientation);
	}

	@Override
	protected void onResume(){
		super.onResume();
		Timber.d("onResume");
		// Re-applied on every resume so an orientation chosen in SettingsActivity takes effect on
		// return.
		setOrientation();
		mIsResumed = true;

		// logout on resume if needed
		if (mLogoutOnResume) {
			mLogoutOnResume = false;
			mBus.post(new UserLogoutEvent());
			return;
		}

		// update UI
		onNetworkChange(new NetworkChangeEvent(mNetInfo.isConnected()));

		// if just get out from chromecast and observed session just ended
		if (mChromecastHandler.getCastContext() == null || mChromecastHandler.getCastContext().getCastState() == CastState.NOT_CONNECTED) {
			CastingStatus.INSTANCE.setCasting(false);
			mBus.post(new ChangeFromChromecastPlayerEvent());
			mChromecastHandler.getChromecastPlayer().setRemoteMediaClient(null);
		}

		// synchronize time
		Disposable disposable = mApi.getTimeData()
				.compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
				.subscribe(timeUtil::synchronizeTime, e -> Timber.w(e,"cannot sync time"));
		disposables.add(disposable);

		// monitor hardware resources
		mResourcesInfo.setVisibility(mAppPreferences.isDisplayResourcesInfo() ? View.VISIBLE : View.GONE);
		if (mAppPreferences.isDisplayResourcesInfo()) {
			mHwMonitorTask.runDelayedRepeating(1000, 1000, () -> Observable.fromCallable(() -> {
				String cpu = mHwResourcesInfoFormatter.formatCpuInfo(mCpuUsageTracker.getCpuUsageInfo());
				String memory = mHwResourcesInfoFormatter.formatMemoryInfo(mHwInfo.getMemoryInfo(), mAppPreferences.isDisplayMemoryDetails());
				String cores = mHwInfo.getCpuCoreCount() + " cores";
				return cpu + " (" + cores + ")" + "\n" + memory;
			}).compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
					.subscribe(
							memoryInfo -> mResourcesInfo.setText(memoryInfo),
							e -> mResourcesInfo.setText("Error retrieving resources usage")));
		}
	}

	/**
	 * Called when the user leaves via home or recents. Only a video screen on top whose fragment
	 * allows it enters PiP, and only on API 26 and newer. The ViewModel flag is set first so its
	 * observer hides the toolbar and closes drawers before the PiP window forms.
	 */
	@Override
	protected void onUserLeaveHint() {
		if (mScreenManager.isScreenOnTop(ScreenType.VIDEO) && ((VideoFragment) mScreenManager.getTopScreen().retrieveFragmentInstance()).canEnterPipMode()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				mViewModel.isInPipMode().setValue(true);
				enterPictureInPictureMode((PictureInPictureParams) refreshPictureInPictureActions());
			}
		}
	}

	@Override
	protected void onPause() {

		// The Activity can be paused without entering PiP mode.
		// Consider that it's not in PiP mode in this case.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// onPictureInPictureModeChanged does not run when the activity is merely paused, so
			// the flag is reset here.
			if (!this.isInPictureInPictureMode()) {
				mViewModel.isInPipMode().setValue(false);
			}
		}

		Timber.d("onPause");
		// reset locked
		mBus.post(new LockScreenEvent(false));
		mIsResumed = false;
		mHwMonitorTask.cancel();
		mNetworkAvailabilityCheckTask.cancel();

		super.onPause();
	}

	@Override
	protected void onStart() {
		Timber.d("onStart");
		super.onStart();

		// Registration happens in onStart (the log text says onResume), so the handlers also run
		// while the activity is visible but paused, for example in PiP.
		mBus.register(this);
		Timber.d("mBus is registered in onResume");

		registerReceiver(updateEpgReceiver, new IntentFilter(UPDATE_EPG));
		registerReceiver(mMusicNoisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));

		// nothing more to do if activity just created
		if (this.mJustCreated) {
			return;
		}

		SessionData sessionData = getSessionData();
		// keep session alive
		if (sessionData.isLoggedIn() && !sessionData.isLoggingIn()) {
			Disposable disposable = mApi.keepAlive()
					.compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
					.subscribe(b -> {}, e -> Timber.w(e, "cannot run keepalive"));
			disposables.add(disposable);
		}

		// The attempt counter, which attemptLogin increments, starts again from zero on every
		// start.
		sessionData.resetAttemptCount();

		Timber.d("isLoggedIn " + sessionData.isLoggedIn() +
				" isLoggingIn " + sessionData.isLoggingIn());

		// Neither logged in nor logging in, for example after a failed login or after onStop
		// cleared the flag, so login is retried.
		if (!sessionData.isLoggedIn() && !sessionData.isLoggingIn()) {
			attemptLogin();
		}

		Timber.d("mIsPlaylistPropagatedToUi " + mIsPlaylistPropagatedToUi + " tvchannels " + (PlaylistContainer.INSTANCE.getTvChannels() != null));
		// The playlist is loaded but not yet shown, so it is propagated again. The null map makes
		// share handling look channels up in PlaylistContainer.
		if (!mIsPlaylistPropagatedToUi) {
			if(PlaylistContainer.INSTANCE.getTvChannels() != null && !PlaylistContainer.INSTANCE.getTvChannels().isEmpty()) {
				propagatePlaylist(null);
			}
		}

		Timber.d("show actionbar");
		Timber.d("showed actionbar");

		mBus.post(new PipActionsRefreshEvent());
	}

	/**
	 * Stores the channel id only while casting a broadcast playback and only if a video screen
	 * exists anywhere in the stack; other playbacks leave the preference unchanged.
	 */
	private void setChannelToPreferences() {
		if (mScreenManager.hasScreen(ScreenType.VIDEO)) {
			VideoFragment videoFragment = (VideoFragment) mScreenManager.getScreen(ScreenType.VIDEO).retrieveFragmentInstance();
			Playback mPlayback = videoFragment.viewModel.getPlayback().getValue();
			if (CastingStatus.INSTANCE.isCasting() && mPlayback instanceof BroadcastPlayback) {
				mAppPreferences.setIdChannel(((BroadcastPlayback) mPlayback).getPlayable().getChannel().getId());
			}
		}
	}

	@Override
	protected void onStop() {
		Timber.d("onStop");

		// Clears the flag so an interrupted login cannot make attemptLogin return early on the
		// next onStart.
		getSessionData().setLoggingIn(false);

		super.onStop();

		mJustCreated = false;

		// remember the channel being cast
		setChannelToPreferences();

		// performLogout has already unregistered the bus before finishing, so the unregister here
		// can throw; the exception is only logged.
		try {
			mBus.unregister(this);
		} catch (IllegalArgumentException e) {
			Timber.e(e, "Cannot unregister, was shut down before registration");
		}

		unregisterReceiver(updateEpgReceiver);
		unregisterReceiver(mMusicNoisyReceiver);
	}

	@Override
	protected void onDestroy() {
		// Done here as well as in onStop, so the cast channel is stored on both paths.
		setChannelToPreferences();

		mChromecastHandler.onChromecastTerminated();

		// Disposes every subscription collected in disposables, so no login, EPG or share callback
		// reaches the destroyed activity.
		disposables.clear();

		mCloseVodCategoryDrawerTask.cancel();
		mCloseDrawersTask.cancel();
		mMobileDataWarningTask.cancel();
		mDelayedForceFullscreenTask.cancel();

		Timber.d("just destroy");
		super.onDestroy();

		// Runs after super.onDestroy as the last step of teardown.
		collectorPlaybackUtil.sendShutDownToCollector();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (mUserInfo != null) {
			outState.putParcelable(USER_INFO_KEY, mUserInfo);
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * Hides the home item, broadcasts the event, returns the stack to its home screen, and forgets
	 * the last playback info.
	 */
	private void onHomeButtonSelected(MenuItem item) {
		Timber.i("Home button selected by user");

		item.setVisible(false);
		mBus.post(new HomeButtonEvent());
		mScreenManager.goHome();

		// clear playbackInfo
		PlaybackInfoContainer.INSTANCE.clear();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_home:
				onHomeButtonSelected(item);
				return true;

			case R.id.action_logout:
				Timber.i("User logout");
				mBus.post(new UserLogoutEvent());
				return true;

			case R.id.action_preferences:
				startActivity(new Intent(this, SettingsActivity.class));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				return true;

			case R.id.action_debug_screen:
				Timber.i("Open debug screen");
				startActivity(new Intent(this, DebugActivity.class));
				return true;

			// Toggles rather than opens: a second tap suspends the EPG screen, the same way back
			// does.
			case R.id.action_epg:
				toggleNewEpgFragmentVisibility();
				return true;

			case R.id.action_programs:
				mDrawerLayout.openDrawer(Gravity.END);
				return true;

			case R.id.action_about:
				Timber.i("Open about activity");
				startActivity(new Intent(this, AboutActivity.class));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				return true;
			case R.id.action_activate_voucher:
				Timber.i("Open activate voucher screen");
				openActivateVoucherScreen();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Opened as a dialog over the current screen; it does not go through the screen manager stack.
	 */
	private void openActivateVoucherScreen() {
		ActivateVoucherFragment.newInstance().show(getSupportFragmentManager(), "activate_voucher");

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		// The menu manager decides item visibility after each inflate. invalidateOptionsMenu,
		// called on toolbar icon changes and cast connect or disconnect, re-runs this method.
		mMenuManager.updateMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Returns at once if a login is already running. A null stored user posts NotLoggedEvent,
	 * which restarts the app. Otherwise it syncs time first; only after that succeeds is the
	 * session marked logged in and the user info, playlist, PVR and VOD category loads started in
	 * parallel.
	 */
	@Deprecated
	private void attemptLogin() {

		SessionData sessionData = getSessionData();

		if (sessionData.isLoggingIn()) {
			return;
		}

		sessionData.setLoggingIn(true);

		User user = Data.getInstance().getUser();
		Timber.d("attempt login");

		// login user
		sessionData.incrementAttemptCount();

		if (user != null) {

			Disposable disposable = mApi.getTimeData()
					.compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
					.subscribe(timeData -> {
								timeUtil.synchronizeTime(timeData); //TODO: move to MainActivityPresenter
								// The synchronized TimeInfo is shared globally so the other
								// containers use server time.
								ServerDataContainer.INSTANCE.setTimeInfo(this.timeInfo); //TODO: move to MainActivityPresenter

								sessionData.setLoggingIn(false);
								sessionData.setLoggedIn(true);
								sessionData.resetAttemptCount();

								// firstOrError plus flatMap pairs the user info with the DRM
								// registration result, so both arrive in a single callback.
								Disposable userInfoDisposable = mApi.getUserInfo().firstOrError()
										.flatMap(userInfo -> mUserRepository.getDrmRegistrationResult()
												.map(drmRegistrationResult -> new Pair<>(userInfo, drmRegistrationResult)))
										.compose(cz.garrolix.android.mobile.core.util.Util.applySingleSchedulers())
										.subscribe(userInfoAndDrmRegistrationResultPair -> {
											UserInfo userInfo = userInfoAndDrmRegistrationResultPair.getFirst();
											DrmRegistrationResult drmRegistrationResult = userInfoAndDrmRegistrationResultPair.getSecond(); //TODO: check for errors

											drmInfo.setDrmRegistrationResult(drmRegistrationResult);
											Util.saveUserInfo(userInfo);

											mUserInfo = userInfo; // kept for onSaveInstanceState
											// The UI is refreshed only while resumed; otherwise
											// only mUserInfo keeps the result.
											if (mIsResumed) {
												handleUserInfoLoaded(userInfo);
											}

											// The collector is configured only when the services
											// block has one. A debug HTTPS URL replaces the
											// server's value only if it is non-blank after
											// trimming; for example "  " keeps the server URL.
											Collector collector = userInfo.getServices() != null ? userInfo.getServices().getCollector() : null;
											if (collector != null) {
												String httpsUrl = collector.getHttpsEndpoint();
												String debugCollectorHttpsUrl = preferenceUtil2.getDebugCollectorHttpsUrl();
												if (!debugCollectorHttpsUrl.trim().isEmpty()) {
													httpsUrl = debugCollectorHttpsUrl;
												}
												CollectorInfo collectorInfo = new CollectorInfo(
														collector.isEnabled(),
														collector.getHttpEndpoint(),
														httpsUrl,
														collector.getApp(),
														collector.getClientId(),
														collector.getSecret());

												mCollectorApi.setCollector(collectorInfo);
											}

											//TODO: use UserRepository.getUserInfo and listen to more specific events for processing user data (e.g. entitlement change)
										}, e -> Timber.w(e, "cannot get user info"));
								disposables.add(userInfoDisposable);

								Disposable playlistDisposable = mApiWrapper.getPlaylists()
										.compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
										.subscribe(playlistData -> {
											Util.savePlaylistData(playlistData);
											// The channel map built here is passed on, so a shared
											// event's channel is resolved from the fresh playlist
											// data.
											propagatePlaylist(ChannelUtilsKt.toChannelMap(playlistData.getMainDeviceChannelsData()));
										}, e -> {
											Timber.w(e, "cannot get playlist");
											boolean logout = true;
											if (e instanceof ErrorResponseException && mIsResumed) {
												String message = e.getMessage();
												if ("network not allowed".equals(message)) {
													Toast.makeText(this, R.string.error_network_not_allowed, Toast.LENGTH_LONG).show();
												} else if ("not allowed".equals(message)) {
													logout = false;
													mLogoutOnResume = true;
													new NotAllowedDialogFragment().show(getSupportFragmentManager(), "not_allowed_dialog");
												}
											}

											if (logout) {
												mBus.post(new UserLogoutEvent());
											}
										});
								disposables.add(playlistDisposable);

								Disposable pvrDisposable =
										Util.updatePvr(mApi, mBus);

								disposables.add(pvrDisposable);

								// VOD categories on the left drawer are refreshed as part of the
								// same successful login.
								mScreenManager.getLeftDrawerFragment().updateVodCategories();
							}
							, e -> {
								Timber.w(e, "cannot log in");

								sessionData.setLoggingIn(false);
								if (e instanceof ErrorResponseException && mIsResumed) {
									String message = e.getMessage();
									if ("inactive".equals(message)) {
										Toast.makeText(this, R.string.error_inactive, Toast.LENGTH_LONG).show();
									} else if ("disabled".equals(message)) {
										Toast.makeText(this, R.string.error_disabled, Toast.LENGTH_LONG).show();
									}
									// logout
									mBus.post(new UserLogoutEvent());
								}
							}
					);
			disposables.add(disposable);
		} else // user not logged in
		{
			mBus.post(new NotLoggedEvent());
		}
	}

	/**
	 * Session state lives on the Application object, so it outlives this activity and is shared
	 * with a recreated one.
	 */
	private SessionData getSessionData() {
		BaseApplication baseApplication = (BaseApplication) getApplication();
		return baseApplication.getSessionData();
	}

	/**
	 * Assumes the left drawer fragment is a ChannelsDrawerFragment. The event is posted before
	 * tabs are set; tabs are updated only when services exist, while firstRunOpen runs regardless.
	 */
	private void handleUserInfoLoaded(UserInfo userInfo) {
		// refresh data observers
		ChannelsDrawerFragment fragment = (ChannelsDrawerFragment) mScreenManager.getLeftDrawerFragment();
		UserInfoLoadedEvent event = new UserInfoLoadedEvent(userInfo);
		mBus.post(event);

		if(userInfo.getServices() != null) {
			fragment.setTabs(userInfo.getServices());
		}

		// open the drawer on first run
		fragment.firstRunOpen();
	}

	/**
	 * Notifies that the playlist is parsed, loads EPG for the current window and the whole day
	 * and then handles a shared event from the intent.
	 */
	private void propagatePlaylist(@Nullable Map<String, Channel> channels) {
		Timber.d("propagatePlaylist");

		mBus.post(new PlaylistParsedEvent());

		final DateTime now = timeInfo.getNow();
		// The current-window request and the day request run independently; each saves its own EPG
		// and posts its own event with the time it asked for.
		Disposable disposable = mApi.getCurrentWindowEpgMobile(now)
				.compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
				.subscribe(epg -> {
					Util.saveEpg(epg);
					mBus.post(new EpgParsedEvent(now));
				}, e -> Timber.w(e,"cannot get current window epg"));
		disposables.add(disposable);

		// Example: at 14:37 the day request is keyed to 00:00 of the same day in that DateTime's
		// zone.
		DateTime dateTime = now.withTimeAtStartOfDay();

		Disposable dayEpgDisposable = mApi.getDayEpgObject(dateTime)
				.compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
				.retryWhen(new RetryWithDelay(2, 1000))
				.subscribe(epg -> {
					Util.saveEpg(epg);
					mBus.post(new EpgParsedEvent(dateTime));
				}, e -> Timber.d(e,"cannot get day epg"));
		disposables.add(dayEpgDisposable);

		handleShareIntent(channels);
	}

	/**
	 * Does nothing without a SHARE_ID extra. SHARE_TYPE true means the id is a channel id; false
	 * means an event id whose channel part comes before the first colon, for example "c1:123"
	 * gives channel "c1". An event id without a colon makes substring throw inside the success
	 * callback, which RxJava passes to the error handler, so the failed-share dialog appears.
	 */
	private void handleShareIntent(Map<String, Channel> channels) {
		Intent intent = this.getIntent();
		final String shareEventId = intent.getStringExtra("SHARE_ID");
		if (shareEventId != null) {
			Timber.d("Intent dialog - prepare");
			boolean shareType = intent.getBooleanExtra("SHARE_TYPE", false);
			if (shareType) {
				Channel channel = PlaylistContainer.INSTANCE.getChannelById(shareEventId);
				ShareDialogFragment shareDialog = ShareDialogFragment.newInstance(channel);
				FragmentManager fragmentManager = getSupportFragmentManager();
				shareDialog.show(fragmentManager, ShareDialogFragment.getTAG());
			} else {
				Timber.d("share event: " + shareEventId);
				final IpProgram eventProgram = new IpProgram(shareEventId);
				// Quality priority: cast quality when the active device is a cast device, else the
				// mobile-data quality on mobile data, else the Wi-Fi quality.
				int streamQuality;
				if (mDeviceTypeUtil.getActiveDeviceType() == DeviceType.CHROMECAST) {
					streamQuality = mAppPreferences.getChromecastStreamQuality();
				} else if (mNetInfo.isOnMobileData()) {
					streamQuality = mAppPreferences.getMobileDataStreamQuality();
				} else {
					streamQuality = mAppPreferences.getWifiStreamQuality();
				}
				Timber.d("quality of stream " + streamQuality);
				Disposable disposable = mApi.getTimeShift(
						eventProgram.getEventId(),
						Util.isTimeShiftStreamTypeStartOver(eventProgram) ? mStreamTypeInfo.getStreamTypeStartover() : mStreamTypeInfo.getStreamTypeNonLinear(),
						"widevine",
						mCapabilitiesInfoUtil.getDeviceCapabilities(mDeviceTypeUtil.getActiveDeviceType()),
						streamQuality,
						CastingStatus.INSTANCE.isCasting()
				).compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
						.subscribe(timeShift -> {
							// A dialog is shown only for a time shift whose event is available.
							// The time shift is cached in TimeShiftContainer under the program so
							// later playback can reuse it.
							if (timeShift != null && timeShift.getEventEpg() != null && timeShift.getEventEpg().getAvailability() != Program.Availability.NONE) {
								Timber.d("share show dialog");
								TimeShiftContainer.INSTANCE.getTimeShifts().put(eventProgram, timeShift);
								String shareChannelId = shareEventId.substring(0, shareEventId.indexOf(":"));
								ShareDialogFragment shareDialog = ShareDialogFragment.newInstance(timeShift, channels != null ? channels.get(shareChannelId) : PlaylistContainer.INSTANCE.getChannelById(shareChannelId));
								FragmentManager fragmentManager = getSupportFragmentManager();
								shareDialog.show(fragmentManager, ShareDialogFragment.getTAG());
							} else {
								showFailedShareDialog();
							}
						}, e -> {
							showFailedShareDialog();
						});
				disposables.add(disposable);
			}
		}
	}

	/**
	 * newInstance without arguments builds the share dialog in its failed state; it is used for
	 * both unavailable events and request errors.
	 */
	private void showFailedShareDialog() {
		Timber.d("showFailedShareDialog");
		ShareDialogFragment shareDialog = ShareDialogFragment.newInstance();
		FragmentManager fragmentManager = getSupportFragmentManager();
		shareDialog.show(fragmentManager, ShareDialogFragment.getTAG());

	}

	/**
	 * Mobile-data transitions: Wi-Fi to mobile marks the ViewModel, re-allows the warning dialog
	 * and pauses video, and mobile to Wi-Fi clears the mark and posts the same pause event.
	 * Staying on one network posts nothing. While offline, a poll checks every second and calls
	 * this method again with true once connected, which also cancels the poll.
	 */
	@Subscribe
	/** Show disconnected overlay if not connected. Try to get playlist again if connected. **/
	public void onNetworkChange(NetworkChangeEvent event) {
		Timber.d(String.format("%s.onNetworkChange(): event = [%s]", TAG, event));

		if (event.isConnected) {
			if (mNetInfo.isOnMobileData()) {
				Boolean wasOnMobileData = mViewModel.getWasOnMobileData().getValue();
				if (!wasOnMobileData) {
					mViewModel.getWasOnMobileData().postValue(true);
					mViewModel.getCanDisplayMobileDataWarningDialog().setValue(true);

					mBus.post(new PauseVideoOnMobileDataActiveEvent());
				}
			} else if (mViewModel.getWasOnMobileData().getValue()) {
				mViewModel.getWasOnMobileData().setValue(false);

				mBus.post(new PauseVideoOnMobileDataActiveEvent());
			}

			callGetPlaylist();
			mNetworkAvailabilityCheckTask.cancel();
		} else {
			mNetworkAvailabilityCheckTask.runDelayedRepeating(NETWORK_AVAILABILITY_CHECK_PERIOD_MS, NETWORK_AVAILABILITY_CHECK_PERIOD_MS, () -> {
				if (mNetInfo.isConnected()) {
					onNetworkChange(new NetworkChangeEvent(true));
				}
			});
		}

		// Off the video screen the overlay follows connectivity. On the video screen a disconnect
		// leaves the overlay as it is, and only a reconnect hides it.
		if (!mScreenManager.isScreenOnTop(ScreenType.VIDEO)) {
			mViewModel.isDisconnectedOverlayVisible().postValue(!event.isConnected);
		} else if (event.isConnected) {
			mViewModel.isDisconnectedOverlayVisible().postValue(false);
		}
	}

	/**
	 * Refreshes only for a logged-in session. Unlike propagatePlaylist, it reloads no EPG and does
	 * no share handling; it just announces the new playlist.
	 */
	private void callGetPlaylist() {
		SessionData sessionData = getSessionData();
		if (sessionData.isLoggedIn()) {
			Timber.d("onNetworkChange - update playlist");
			Disposable disposable = mApiWrapper.getPlaylists()
					.compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
					.retryWhen(new RetryWithDelay(3, 1000))
					.subscribe(
							playlistData -> {
								Util.savePlaylistData(playlistData);
								mBus.post(new PlaylistParsedEvent());
							},
							e -> Timber.d("Cannot refresh playlist on network change"));
			disposables.add(disposable);
		}
	}

	/**
	 * If the EPG is on top it is suspended, not removed. Otherwise a suspended EPG screen is
	 * woken, and a new one is created only when there is none to wake.
	 */
	public void toggleNewEpgFragmentVisibility() {
		if (mScreenManager.isScreenOnTop(ScreenType.EPG)) {
			mScreenManager.suspendTopScreen();
			VisibilityController.getInstance().setEpgVisible(false);
		} else {
			if (!mScreenManager.wakeScreen(ScreenType.EPG)) {
				mScreenManager.addScreen(mEpgScreenFactory.create());
			}
			VisibilityController.getInstance().setEpgVisible(true);
		}
	}

	/**
	 * The bus is unregistered first so no handler runs on half-cleared state. Accounts, global
	 * data, caches, DRM state and account preferences are then wiped before EntryActivity starts
	 * and this activity finishes.
	 */
	private void performLogout() {
		mChromecastHandler.onChromecastTerminated();

		mBus.unregister(this);
		mAccountManagerUtil.removeAllAccounts();
		Data.getInstance().clearData();
		ServerDataContainer.INSTANCE.clear();
		TimeShiftContainer.INSTANCE.clear();
		PlaylistContainer.INSTANCE.resetLatch();
		baseRepository.clearCache();
		drmInfo.setDrmRegistrationResult(null);
		mBaseRepositoryKT.clearCache();
		mAccountPreferences.clear();

		Intent intent = new Intent(this, EntryActivity.class);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

		mScreenManager.destroy();

		finish();

	}

	/**
	 * The server pairing is deleted before local data is wiped. A null name or the literal string
	 * "null" counts as no user and skips the request. Local logout follows whether the request
	 * succeeds or fails.
	 */
	@Subscribe
	public void onUserLogout(UserLogoutEvent event) {
		Timber.d("onUserLogout");

		//Delete pairing with server before removing user information from mobile device.
		User user = Data.getInstance().getUser();

		if (user.userName == null || "null".equals(user.userName)) {
			// user wasn't logged, just logout
			this.performLogout();
		} else {
			Disposable disposable = mApi.deletePairingMobile(user.deviceId, user.password)
					.compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
					.subscribe(dr -> {this.performLogout();}, e -> {
						Timber.w(e, "cannot send logout user info");
						this.performLogout();
					});
			disposables.add(disposable);
		}
	}

	@Subscribe
	public void onShowMessage(ShowMessageEvent event) {
		mMessageHandler.handle(event);
	}

	/**
	 * Only "not allowed" and "over limit" show a toast; any other message is ignored.
	 * runOnUiThread runs at once when already on the main thread and posts otherwise.
	 */
	@Subscribe
	public void onRecordTimeShiftMsg(RecordTimeShiftMsgEvent event) {
		Timber.d("onRecordTimeShiftMsg");
		int errResource;
		switch (event.msg) {
			case "not allowed":
				errResource = R.string.msg_record_play_space;
				break;
			case "over limit":
				errResource = R.string.msg_record_stream_over_limit;
				break;
			default:
				return;
		}

		final int finalErrResource = errResource;
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), finalErrResource, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Maps four record error codes to messages; unknown codes are ignored. The toast goes through
	 * a second runOnUiThread, which runs immediately because the outer runnable is already on the
	 * main thread.
	 */
	@Subscribe
	public void onRecordMsg(RecordMsgEvent event) {
		Timber.d("onRecordMsg");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int tmpErrRes;
				switch (event.msg) {
					case "bad event":
						tmpErrRes = R.string.msg_record_bad_event;
						break;
					case "already created":
						tmpErrRes = R.string.msg_record_already_created;
						break;
					case "no space":
						tmpErrRes = R.string.msg_record_no_space;
						break;
					case "not allowed":
						tmpErrRes = R.string.msg_record_not_allowed_record;
						break;
					default:
						return;
				}

				final int finalErrResource = tmpErrRes;
				MainActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), finalErrResource, Toast.LENGTH_LONG).show();
					}
				});
			}
		});
	}

	/**
	 * "no timeshift", "no source" and unknown codes return without a message; only three codes
	 * produce a toast.
	 */
	@Subscribe
	public void onTimeShiftMsgEvent(TimeShiftMsgEvent event) {
		Timber.d("onTimeShiftMsg");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int errResource;
				switch (event.msg) {
					case "bad event":
						errResource = R.string.msg_record_bad_record;
						break;
					case "not allowed":
						errResource = R.string.msg_record_not_allowed_play;
						break;
					case "no timeshift":
						// TODO: no time shift
						return;
					case "no source":
						// TODO: no source
						return;
					case "over limit":
						errResource = R.string.msg_record_over_limit;
						break;
					default:
						return;
				}
				Toast.makeText(getApplicationContext(), errResource, Toast.LENGTH_LONG).show();
			}
		});


	}

	/**
	 * Maps five rule-creation error codes to messages; the same "already created" and "no space"
	 * texts are shared with onRecordMsg.
	 */
	@Subscribe
	public void onCreateRuleMsg(CreateRuleMsgEvent event) {
		Timber.d("onCreateRuleMsg");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int errResource;
				switch (event.msg) {
					case "bad event":
						errResource = R.string.msg_record_bad_event;
						break;
					case "no rule":
						errResource = R.string.msg_record_no_rule;
						break;
					case "no space":
						errResource = R.string.msg_record_no_space;
						break;
					case "already created":
						errResource = R.string.msg_record_already_created;
						break;
					case "over limit":
						errResource = R.string.msg_record_over_limit;
						break;
					default:
						return;
				}
				MainActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), errResource, Toast.LENGTH_LONG).show();
					}
				});
			}
		});

	}

	@Subscribe
	public void onPlaylistPropagatedToUi(PlaylistPropagatedToUiEvent event) {
		Timber.d("onGetCurrentWindowEpg");

		// The flag stops onStart from propagating again, and the latch releases a waiting cast
		// connected callback.
		mIsPlaylistPropagatedToUi = true;

		mPlaylistPropagatedLatch.countDown();
	}

	// Player Controller
	@Subscribe
	public void onPlaybackChanged(PlaybackChangedEvent event) {
		Playback playback = event.getPlayback();
		boolean isBroadcast = playback instanceof BroadcastPlayback;

		if (isBroadcast) {
			Channel channel = ((BroadcastPlayback) playback).getPlayable().getChannel();
			if (!channel.isLockable()) {
				Disposable disposable = mPinLockUtil.lockIfUnlocked(
						() -> {
							mToastFactory.make(R.string.pin_lock_success, Toast.LENGTH_LONG).show();
						},
						throwable -> {
							mToastFactory.make(R.string.pin_lock_error, Toast.LENGTH_LONG).show();
						},
						disposableLocked -> disposables.add(disposableLocked)
				);
				disposables.add(disposable);
			}
		}

		boolean isValidBroadcastPlayback = isBroadcast && !(playback instanceof PvrPlayback);
		mRightDrawerProgramsWrapper.setVisibility(isValidBroadcastPlayback ? View.VISIBLE : View.GONE);
		mRightDrawerEpisodesWrapper.setVisibility(View.GONE);
		PlaybackInfoContainer.INSTANCE.setLastPlayback(playback);

	}

	/**
	 * Blocks mobile-data playback when Wi-Fi-only is set. While the warning is still allowed on
	 * mobile data, it shows the dialog instead; its OK first disables further warnings (see
	 * onShowMobileDataDialogEvent) and then reposts this same event, which therefore passes the
	 * check the second time.
	 */
	@Subscribe
	public void onRequestPlayback(RequestPlaybackEvent event) {
        Playable playable = event.getPlayable();
        if (mAppPreferences.isPlaybackOnWifiOnly() && mNetInfo.isOnMobileData()) {
			// not allow streaming on mobile data
			mBus.post(new ShowMessageEvent(ShowMessageEvent.Type.WARNING, getString(R.string.err_no_wifi)));
			return;
		}

		if (mViewModel.getCanDisplayMobileDataWarningDialog().getValue() && mNetInfo.isOnMobileData() && mAppPreferences.isMobileDataWarnings()) {
			mBus.post(new ShowMobileDataDialogEvent(() -> null, () -> {
				mBus.post(event);
				return null;
			}));
			return;
		}

        VideoScreen videoScreen;
        // true means no video screen is on top, so a new one must be created and pushed. false
        // means the top video screen is reused.
        boolean isAdded = !mScreenManager.isScreenOnTop(ScreenType.VIDEO);

        if (!isAdded) {
        	videoScreen = (VideoScreen) mScreenManager.getTopScreen();
        } else {
        	// do not clear history when getting back to playing VOD
        	if (!(playable instanceof VodPlayable)) {
				// Back history is kept for VOD so back returns to the entry; any other playable
				// clears the stack first.
				mScreenManager.clearHistory();
			}

            videoScreen = mVideoScreenFactory.create();
        }

		if (isAdded) {
			mScreenManager.addScreen(videoScreen);
		}

        ((VideoFragment)videoScreen.retrieveFragmentInstance()).viewModel.play(playable);

        // Drawers close after 300 ms; a forced fullscreen is requested 1000 ms after play starts.
        mCloseDrawersTask.runDelayed(300L, () -> {
			mDrawerLayout.closeDrawers();
		});

		if (event.getForceFullscreen()) {
			mDelayedForceFullscreenTask.runDelayed(1000, () -> {
				mBus.post(new ForceFullscreenModeInVideoEvent());
			});
		}
	}

	@Subscribe
	public void onShowVodShoppingItemsEvent(VodEntryBuyButtonClickedEvent event) {
		mScreenManager.addScreen(mVodShoppingItemsScreenFactory.create(event.getVodEntry()));
	}

	@Subscribe
	public void onVodShoppingItemClickedEvent(VodShoppingItemClickedEvent event) {
		mScreenManager.addScreen(mVodShoppingItemScreenFactory.create(event.getItem()));
	}

	@Subscribe
	public void onVodShoppingItemVodEntryClickedEvent(VodShoppingItemVodEntryClickedEvent event) {
		mScreenManager.addScreen(mVodEntryScreenFactory.create(event.getVodEntry(), true));
	}

	/**
	 * A channel click only shows the channel name as a notice.
	 */
	@Subscribe
	public void onVodShoppingItemChannelClickedEvent(VodShoppingItemChannelClickedEvent event) {
		// TODO: handle channel click
		mMessageHandler.handle(new ShowMessageEvent(ShowMessageEvent.Type.NOTICE, event.getChannel().getName()));
	}

	/**
	 * Only the two listed types get a title; any other type opens the page with a null title.
	 */
	@Subscribe
	public void onOpenWebPageEvent(OpenWebPageEvent event) {
		String screenTitle = null;
		switch (event.getType()) {
			case SHOPPING_FINISH_ORDER:
				screenTitle = getString(R.string.finish_order);
				break;
			case SHOW_VOD_ENTRY_DETAIL:
				screenTitle = (String) event.getParams().get(OpenWebPageEvent.Parameter.VOD_ENTRY_NAME);
				break;
		}
		mScreenManager.addScreen(mWebViewDialogScreenFactory.create(screenTitle, event.getUrl()));
	}

	/**
	 * Pops back to the VOD entry screen, then pushes the status screen, recording VOD_ENTRY as its
	 * origin for onContinueFromCompletedOrderEvent.
	 */
	@Subscribe
	public void onOrderStatusChanged(OrderStatusChangedEvent event) {
		mScreenManager.goBackUntil(ScreenType.VOD_ENTRY);
		mScreenManager.addScreen(mOrderStatusScreenFactory.create(ScreenType.VOD_ENTRY, event.getOrderStatus()));
	}

	/**
	 * If the origin screen is gone, it goes home. For a VOD entry origin it pops the status screen
	 * and refreshes the entry. Other origin types do nothing.
	 */
	@Subscribe
	public void onContinueFromCompletedOrderEvent(ContinueFromCompletedOrderEvent event) {
		Screen targetScreen = mScreenManager.getScreen(event.getOriginScreen());
		if (targetScreen == null) {
			mScreenManager.goHome();
		} else {
			if (targetScreen.getTag() == ScreenType.VOD_ENTRY) {
				mScreenManager.goBack();
				((VodEntryFragment) targetScreen.retrieveFragmentInstance()).viewModel.refresh();
			}
		}
	}

	/**
	 * Pins the current orientation. Rotations 0 and 90 map to the normal portrait or landscape,
	 * and 180 and 270 map to the reversed ones; for example, landscape at ROTATION_270 becomes
	 * REVERSE_LANDSCAPE. If the orientation is already locked, including by preference, nothing
	 * changes.
	 */
	private void lockScreenOrientation() {
		if (!mScreenOrientationLocked) {
			int orientation = getResources().getConfiguration().orientation;
			int rotation = getWindowManager().getDefaultDisplay().getRotation();

			// Currently set to default device orientation
			if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {

				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}

			} else {

				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
				} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
				}

			}

			mScreenOrientationLocked = true;
		}
	}

	/**
	 * Unlocking re-applies the preference, which also resets mScreenOrientationLocked for free
	 * orientations.
	 */
	private void unlockScreenOrientation() {
    	setOrientation();
	}

	/**
	 * Ignored while offline. The id is compared as a string against the all-categories id, so that
	 * entry opens the all-categories screen instead of a single category's entries.
	 */
	@Subscribe
	public void onVodCategoryClicked(VodCategoryClickedEvent event) {
		if (!mNetInfo.isConnected()) {
			return;
		}

		VodCategory category = event.getVodCategory();

		if(category.getId().equals(String.valueOf(VodCategoryTextListAdapter.ALL_CATEGORIES_ID))) {
			mScreenManager.addScreen(mVodAllCategoriesScreenFactory.create());
		} else {
			mScreenManager.addScreen(mVodEntriesScreenFactory.create(event.getSource(), category));
		}

		closeDrawerWithDelay();
	}

	private void closeDrawerWithDelay() {
		mCloseVodCategoryDrawerTask.runDelayed(VOD_CATEGORY_DRAWER_CLOSE_DELAY_MS, () -> mDrawerLayout.closeDrawers());
	}

	@Subscribe
	public void onFullscreenModeChangedEvent(FullscreenModeChangedEvent event) {
		mViewModel.isInFullscreenMode().postValue(event.isFullscreen());
	}

	/**
	 * Returns Object so callers cast it, and they call it only on API 26 and newer. It adds one
	 * pause or play action that matches the video's current state. No action is added when no
	 * video is on top or while the mobile-data warning overlay is visible in PiP.
	 */
	@TargetApi(Build.VERSION_CODES.O)
	private Object refreshPictureInPictureActions() {
        List<RemoteAction> actions = new ArrayList<>();

        if (mScreenManager.isScreenOnTop(ScreenType.VIDEO)) {
			if (mMobileDataWarningPipView.getVisibility() == View.GONE) {
				VideoFragment videoFragment = (VideoFragment) mScreenManager.getTopScreen().retrieveFragmentInstance();
				actions.add(videoFragment.isPlaying() ? new PipPauseAction(this).getRemoteAction() : new PipPlayAction(this).getRemoteAction());
			}
        }

		return new PictureInPictureParams.Builder()
				.setActions(actions)
				.build();
    }

    /**
     * The action receiver is registered on entering PiP and unregistered on leaving it. On
     * leaving, a visible mobile-data overlay is hidden and replaced by the regular dialog, whose
     * OK resumes playback.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
		super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    	if (isInPictureInPictureMode) {
    		Timber.d("#pip registered");
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("cz.garrolix.android.PIP_PLAY");
            intentFilter.addAction("cz.garrolix.android.PIP_PAUSE");

            registerReceiver(mPipActionReceiver, intentFilter);
        } else {
    		Timber.d("#pip unregistered");
    		mViewModel.isInPipMode().setValue(false);

            unregisterReceiver(mPipActionReceiver);

            if (mMobileDataWarningPipView.getVisibility() == View.VISIBLE) {
            	mMobileDataWarningPipView.setVisibility(View.GONE);
            	onShowMobileDataDialogEvent(new ShowMobileDataDialogEvent(() -> null, () -> {
            		mBus.post(new ResumePlaybackEvent());
            		return null;
				}));
            }
        }
    }

	/**
	 * Ignored while offline, like category clicks.
	 */
	@Subscribe
	public void onVodEntryClicked(VodEntryClickedEvent event) {
		if(mNetInfo.isConnected()) {
			mScreenManager.addScreen(mVodEntryScreenFactory.create(event.getVodEntry()));
		}
	}

	@Subscribe
	public void onVodSearch(VodSearchEvent event) {
		mScreenManager.addScreen(mVodEntriesScreenFactory.create(event.getSearchStr()));
		closeDrawerWithDelay();
	}

	/**
	 * Touch locking is delegated to the main frame, and the orientation is pinned or released with
	 * it.
	 */
	@Subscribe
	public void onLockScreen(LockScreenEvent event) {
		mScreenLocked = event.getDoLock();
		mMainFrame.setLocked(event.getDoLock());
		if(event.getDoLock()) {
			lockScreenOrientation();
			Timber.i("Screen was locked");
		} else {
			unlockScreenOrientation();
			Timber.i("Screen was unlocked");
		}
	}

	/**
	 * No stored user means the app restarts from its entry point.
	 */
	@Subscribe
	public void onNotLogged(NotLoggedEvent event) {
		Timber.d("onNotLogged");

		mRestartWrapper.restart();
	}

	@Subscribe
	public void onShowPinDialogKT(ShowPinDialogEvent event) {
		PinDialogFragment pinDialogFragment = PinDialogFragment.newInstance(event.getPlayable());
		mScreenManager.showDialog(pinDialogFragment, PinDialogFragment.TAG);
	}

	/**
	 * Refreshes the EPG only if an EPG screen exists somewhere in the stack, so lock changes show
	 * up there.
	 */
	@Subscribe
	public void onPinLockEvent(PinLockEvent event) {
		Timber.d("onPinLockEvent");
		if (mScreenManager.hasScreen(ScreenType.EPG)) {
			EpgScreen epgScreen = (EpgScreen) mScreenManager.getScreen(ScreenType.EPG);
			epgScreen.retrieveFragmentInstance().refresh();
		}
	}

	/**
	 * This handler and the next four read the top screen's own setting and push it into the
	 * ViewModel, where the observers from observeData apply it.
	 */
	@Subscribe
	public void onToolbarVisibilityChangedEvent(ToolbarVisibilityChangedEvent event) {
		mViewModel.isToolbarDisplayed().postValue(mScreenManager.getTopScreen().isToolbarDisplayed());
	}

	@Subscribe
	public void onToolbarTitleChanged(ToolbarTitleChangedEvent event) {
		mViewModel.getToolbarTitle().postValue(mScreenManager.getTopScreen().getToolbarTitle());
	}

	@Subscribe
	public void onLeftDrawerOpenableChanged(LeftDrawerOpenableChangedEvent event) {
		mViewModel.isLeftDrawerOpenable().postValue(mScreenManager.getTopScreen().isLeftDrawerOpenable());
	}

	@Subscribe
	public void onRightDrawerOpenableChanged(RightDrawerOpenableChangedEvent event) {
		mViewModel.isRightDrawerOpenable().postValue(mScreenManager.getTopScreen().isRightDrawerOpenable());
	}

	@Subscribe
	public void onToolbarIconsChanged(ToolbarIconsChangedEvent event) {
		mViewModel.getToolbarIcons().postValue(mScreenManager.getTopScreen().getToolbarIcons());
	}

	/**
	 * Only a finished trailer leaves the video screen, and only if the video screen is on top;
	 * other completions and a null playback do nothing.
	 */
	@Subscribe
	public void onPlaybackCompleted(PlaybackCompletedEvent event) {
		Playback playback = event.getPlayback();

		if (playback == null) {
			return;
		}

		if (playback instanceof VodPlayback && ((VodPlayback) playback).getPlayable() instanceof VodTrailerPlayable) {
			if (mScreenManager.isScreenOnTop(ScreenType.VIDEO)) {
				mScreenManager.goBack();
			}
		}
	}

	/**
	 * Keeps the PiP window's buttons in sync with playing or paused state; ignored below API 26.
	 */
	@Subscribe
	public void onPipActionsRefreshEvent(PipActionsRefreshEvent event) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			setPictureInPictureParams((PictureInPictureParams) refreshPictureInPictureActions());
		}
	}

	/**
	 * Does nothing once the warning has been confirmed. The before-display callback runs first. In
	 * PiP the dialog is not shown; a small overlay replaces it and the PiP actions are refreshed
	 * to drop play/pause, and the dialog appears after PiP ends.
	 */
	@Subscribe
	public void onShowMobileDataDialogEvent(ShowMobileDataDialogEvent event) {
		if (mViewModel.getCanDisplayMobileDataWarningDialog().getValue()) {
			event.getOnBeforeDialogDisplayedListener().invoke();

			MobileDataDialogFragment dialog = new MobileDataDialogFragment();
			dialog.setOnOkClickListener(() -> {
				mViewModel.getCanDisplayMobileDataWarningDialog().setValue(false);
				event.getOkButtonOnClickListener().invoke();
			});

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isInPictureInPictureMode()) {
				mMobileDataWarningPipView.setVisibility(View.VISIBLE);
				mBus.post(new PipActionsRefreshEvent());
			} else {
				mScreenManager.showDialog(dialog, MobileDataDialogFragment.TAG);
			}
		}
	}

	@Subscribe
	public void onDebugModeEnabled(DebugModeEnabledEvent event) {
		mRestartWrapper.restart();
	}

	@Subscribe
	public void onGoBack(GoBackEvent event) {
		mScreenManager.goBack();
	}

	/**
	 * While locked, back is consumed and a null touch is handed to the lock frame. Otherwise, in
	 * order: close open drawers, step back inside a web view or pop it, toggle the EPG off, pop a
	 * screen, and only when nothing can be popped fall back to the default behavior.
	 */
	@Override
	public void onBackPressed() {

		if (mScreenLocked) {
			mMainFrame.onTouchEvent(null);
			return;
		}

		if (mDrawerLayout != null
				&& (mDrawerLayout.isDrawerOpen(Gravity.LEFT)
				|| mDrawerLayout.isDrawerOpen(Gravity.RIGHT))) {
			mDrawerLayout.closeDrawers();
		} else if (mScreenManager.isScreenOnTop(ScreenType.WEB_VIEW)) {
			WebViewDialogFragment fragment = ((WebViewDialogScreen)mScreenManager.getTopScreen()).retrieveFragmentInstance();
			if (fragment.canGoBack()) {
				fragment.goBack();
			} else {
				mScreenManager.goBack();
			}
		} else if (mScreenManager.isScreenOnTop(ScreenType.EPG)) {
			toggleNewEpgFragmentVisibility();
		} else if (!mScreenManager.goBack()) {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On devices whose brand matches this string, the menu key down is consumed here, and
		// onKeyUp opens the options menu instead.
		if (keyCode == KeyEvent.KEYCODE_MENU && "LGE".equalsIgnoreCase(Build.BRAND)) {
			return true;
        }

		// While locked, volume and menu keys are swallowed.
		if (mScreenLocked && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_MENU)) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// A locked screen also consumes the menu key-up before the brand-specific handling below.
		if (mScreenLocked) {
			if (keyCode == KeyEvent.KEYCODE_MENU) {
				return true;
			}
		}

		if (keyCode == KeyEvent.KEYCODE_MENU && "LGE".equalsIgnoreCase(Build.BRAND)) {
			openOptionsMenu();
			return true;
		}

		return super.onKeyUp(keyCode, event);
	}

	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		// The framework keeps this object across configuration changes.
		return mPresenterRetainer;
	}

	@Override
	public PresenterRetainer getPresenterRetainer() {
		return mPresenterRetainer;
	}

	/**
	 * When a cast connects with no video screen, it waits on a background subscription until the
	 * playlist reaches the UI, then rebuilds playback from the cast session. With a video screen
	 * already present it just switches players. Disconnects only refresh the menu. The callbacks
	 * are installed before init.
	 */
	private void setupChromecast() {
		mChromecastHandler.setChromecastConnectedCallback(connected -> {
			if (connected) {
				if (!mScreenManager.hasScreen(ScreenType.VIDEO)) {
					// wait until the playlist is shown before starting the cast playback
					Observable.fromCallable(() -> {
						mPlaylistPropagatedLatch.await();
						return new Object();
					})
							.compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
							.subscribe(o -> {
								firstCastVideoFragment();
							});
				} else {
					changeExoChromecast();
				}
			} else {
				invalidateOptionsMenu();
			}
		});

		mChromecastHandler.setChromecastSessionEndingCallback(() -> {
			mBus.post(new ChangeFromChromecastPlayerEvent());
		});

		mChromecastHandler.setChromecastDisconnectedCallback(() -> {
			invalidateOptionsMenu();
		});

		mChromecastHandler.init();
	}

	private void changeExoChromecast() {
		mBus.post(new ChangeToChromecastPlayerEvent());
	}

	private void changeChromecastExo() {
		mBus.post(new ChangeFromChromecastPlayerEvent());
	}

	/**
	 * Rebuilds local playback from the cast session's custom data. type 0 uses the id as a channel
	 * id. Types 1 and 2 take the channel from before the first colon, for example "c1:55" gives
	 * channel "c1"; PVR also needs a record id stored in preferences. type 3 fetches the VOD
	 * entry, or its trailer, by numeric id. With no usable playable, the cast session is
	 * terminated.
	 */
	private void firstCastVideoFragment() {
		RemoteMediaClient remoteMediaClient = mChromecastHandler.getChromecastPlayer().getRemoteMediaClient();
		if (remoteMediaClient == null) {
			return;
		}

		MediaInfo info = remoteMediaClient.getMediaInfo();

		if (info != null) {
			JSONObject jsonObject = info.getCustomData();
			String id = null;
			int type = -1;
			Channel channel = null;

			Record record = null;
			IpProgram program = null;
			boolean trailer = false;

			// stream type: 0 live, 1 timeshift, 2 pvr, 3 vod
			if (jsonObject != null) {
				Timber.d("jsonObject" + jsonObject);
				try {
					// If parsing fails, type can stay -1, which matches no case below and ends the
					// cast session.
					type = jsonObject.getInt("type");
					id = jsonObject.getString("id");
					if (!jsonObject.isNull("vodId")) {
						String vodEntryId = jsonObject.getString("vodId");
						boolean isSeries = jsonObject.getBoolean("series");
						trailer = jsonObject.getBoolean("trailer");
					}

					if (type == 0) {
						channel = PlaylistContainer.INSTANCE.getChannelById(id);
					} else {
						String channelId = id.split(":")[0];
						channel = PlaylistContainer.INSTANCE.getChannelById(channelId);
						program = new IpProgram(id, channelId);
						String idRecord = mAppPreferences.getIdRecord();
						if (idRecord != null) {
							record = new Record(idRecord);
							record.setEventProgram(program);
						}
					}
				} catch (JSONException e) {
					Timber.e(e,"jsonException in firstCastVideo");
				}
			}

			Playable playable = null;
			if (type == 3) {
				// type 3 expects a numeric id; the fetched entry becomes a trailer or a full VOD
				// playable depending on the saved trailer flag.
				int vodId = Integer.parseInt(id);
				boolean finalTrailer = trailer;
				Disposable disposable = mApi.getVodEntryChromecast(vodId, null)
						.compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
						.subscribe(vodEntryFull -> {
							VodPlayable vodPlayable;
							if (finalTrailer) {
								vodPlayable = playableFactory.createVodTrailerPlayable(vodEntryFull);
							} else {
								vodPlayable = playableFactory.createVodPlayable(vodEntryFull);
							}
							RequestPlaybackEvent event = new RequestPlaybackEvent(vodPlayable);
							onRequestPlayback(event);
						}, throwable -> {
							ShowMessageEvent messageEvent = new ShowMessageEvent(throwable);
							onShowMessage(messageEvent);
						});
				disposables.add(disposable);
			} else {
				switch (type) {
					case 0:
						if (channel != null) {
							playable = playableFactory.createLivePlayable(channel);
						}
						break;
					case 1:
						if (channel != null) {
							playable = playableFactory.createTsPlayable(channel, program);
						}
						break;
					case 2:
						if (channel != null && record != null) {
							playable = playableFactory.createPvrPlayable(channel, record);
						}
						break;
				}

				if (playable != null) {
					RequestPlaybackEvent event = new RequestPlaybackEvent(playable);
					onRequestPlayback(event);
				} else {
					// Reached when the channel or the record was not found, or the type is
					// unknown.
					mChromecastHandler.onChromecastTerminated();
				}

			}
		}
	}

	public LoginFragment getLoginFragment() {
		return null;
	}

	@Override
	public ActivitySubcomponent getSubcomponent() {
		return subcomponent;
	}

}
