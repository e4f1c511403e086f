/*
 * Shows a program guide as a scrolling channel-by-time grid for one day at a time. The day starts
 * as the server's current time cut to the start of the day. The back and next arrows step one day
 * and load that day's programs from the API when the shared program guide lacks them. After a load
 * the data is saved, an EpgParsedEvent is posted, and the day is switched. The grid is rebuilt
 * from the shared channel list every 60 seconds while the fragment is visible. It is also rebuilt
 * on bus events, which arrive only between onResume and onPause. onDestroyView stops the timer and
 * disposes pending day loads, and onHiddenChanged pauses and restarts the timer.
 */
package cz.garrolix.android.fragment;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.common.media.model.BroadcastPlayback;
import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.mobile.core.containers.CastingStatus;
import cz.garrolix.android.mobile.core.containers.PlaybackInfoContainer;
import cz.garrolix.android.mobile.core.containers.PlaylistContainer;
import cz.garrolix.android.mobile.core.containers.ServerDataContainer;
import cz.garrolix.android.mobile.core.event.EpgParsedEvent;
import cz.garrolix.android.mobile.core.event.HomeButtonEvent;
import cz.garrolix.android.mobile.core.event.PinLockEvent;
import cz.garrolix.android.mobile.core.event.PlaybackChangedEvent;
import cz.garrolix.android.mobile.core.event.ShowProgramDialogEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.ui.twodadapter.EPGAdapter;
import cz.garrolix.android.ui.twodadapter.widget.TwoDScrollView;
import cz.garrolix.android.util.Util;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Channel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Holds two d adapter grid view.
 */
public class NewEpgFragment extends Fragment {

    public static final String TAG = NewEpgFragment.class.getSimpleName();

    /**
     * 60 * 1000 = 60000 ms, used as both the first delay and the period, so the first refresh
     * comes one minute after start.
     */
    private static final int REFRESH_INTERVAL_MS = 60 * 1000;

    @Inject
    MainThreadBus mBus;
    @Inject
    ApiCalls mApi;
    @Inject
    Picasso mPicasso;
    @Inject
    @Named("activity")
    StyledResourceProvider mStyledResourceProvider;
    @Inject
    ScheduledTask mRefreshTask;
    @Inject
    PlayableFactory playableFactory;
    @Inject
    PinInfo pinInfo;

    /**
     * Start of the day currently shown; every assignment is cut to start of day.
     */
    private DateTime mDay;
    private TextView mDayText;
    private ImageButton mPrevDay;
    private ImageButton mNextDay;
    private ContentLoadingProgressBar mProgressBar;
    private EPGAdapter mEpgAdapter;

    /**
     * Holds the in-flight day loads; clear() disposes them but leaves the container usable for a
     * later view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private ImageButton mCloseButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentUtil.createActivitySubcomponent(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Data.getInstance();
        DateTime now = ServerDataContainer.INSTANCE.getTimeInfo().getNow();
        // For example, a server time of 14:35 gives 00:00 of the same day.
        mDay = now.withTimeAtStartOfDay();

        View rootView = inflater.inflate(R.layout.fragment_epg_new, container, false);

        FrameLayout twoDLayout = rootView.findViewById(R.id.twoDContent);
        TwoDScrollView twoDScrollView = rootView.findViewById(R.id.twoDScrollView);

        mPrevDay = rootView.findViewById(R.id.day_back);
        mPrevDay.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_EPGActionBarIcon), PorterDuff.Mode.SRC_ATOP);
        mNextDay = rootView.findViewById(R.id.day_next);
        mNextDay.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_EPGActionBarIcon), PorterDuff.Mode.SRC_ATOP);
        mProgressBar = rootView.findViewById(R.id.epg_progress_bar);
        mProgressBar.getIndeterminateDrawable().setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_EPGProgressBar), PorterDuff.Mode.SRC_ATOP);
        List<Channel> tvChannels = PlaylistContainer.INSTANCE.getTvChannels();
        // A null channel list leaves the spinner showing until onEpgParsed or a day switch hides
        // it.
        if (tvChannels == null) {
            mProgressBar.show();
        } else {
            mProgressBar.hide();
        }

        mDayText = rootView.findViewById(R.id.day_title);
        mDayText.setText(Util.getDayTitle(getActivity(), mDay));
        setDayListeners();

        mCloseButton = rootView.findViewById(R.id.epg_new_close);
        mCloseButton.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_EPGActionBarIcon), PorterDuff.Mode.SRC_ATOP);
        mCloseButton.setOnClickListener(v -> {
            Timber.i("close new epg fragment");
            // The host activity must be a MainActivity, or this cast throws.
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.toggleNewEpgFragmentVisibility();
        });

        // The adapter gets its own start-of-day value, the channel list (which may be null here)
        // and the last playback.
        mEpgAdapter = new EPGAdapter<>(twoDScrollView, twoDLayout, getActivity(), mPicasso, playableFactory,
            pinInfo, ServerDataContainer.INSTANCE.getTimeInfo().getNow().withTimeAtStartOfDay(),
                tvChannels, PlaybackInfoContainer.INSTANCE.getLastPlayback());

        startRefreshing();

        return rootView;
    }

    private void startRefreshing() {
        // The refresh only rebuilds the grid from shared data; it does not fetch a new day.
        mRefreshTask.runDelayedRepeating(REFRESH_INTERVAL_MS, REFRESH_INTERVAL_MS, () -> updateEpgAdapter());
    }

    private void stopRefreshing() {
        mRefreshTask.cancel();
    }

    /**
     * Both arrows are disabled and the spinner is shown while a day switch is in progress, so a
     * second click can't start an overlapping load. updateDay re-enables them, as does a failed load.
     */
    private void setDayListeners() {
        mPrevDay.setOnClickListener(view -> {
            mPrevDay.setEnabled(false);
            mNextDay.setEnabled(false);
            mProgressBar.show();

            // For example, mDay of Tuesday 00:00 gives Monday 00:00; cutting again keeps midnight
            // across daylight-saving shifts.
            DateTime day = mDay.minusDays(1).withTimeAtStartOfDay();
            // When the guide already holds the whole day, the switch happens at once with no
            // network call.
            if (ServerDataContainer.INSTANCE.getProgramGuide().hasWholeDayProgramsForChannels(day)) {
                updateDay(day);
            } else {
                // The core-package Util is written out in full because the other Util is imported.
                Disposable disp = mApi.getDayEpgObject(day)
                        .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                        .subscribe(
                                channelsPrograms -> {
                                    // The programs are saved before the event is posted and the
                                    // day is switched, so subscribers and the grid refresh see
                                    // them stored.
                                    Util.saveEpg(channelsPrograms);
                                    mBus.post(new EpgParsedEvent(day));
                                    updateDay(day);
                                    Timber.d("set day of new epg to previous day");
                                },
                                this::onDayLoadFailed
                        );
                // Tracked so onDestroyView can dispose the load if the view goes away first.
                disposables.add(disp);
            }
        });

        mNextDay.setOnClickListener(view -> {
            mPrevDay.setEnabled(false);
            mNextDay.setEnabled(false);
            mProgressBar.show();
            Timber.d("set day of new epg to next day");

            // Same steps as the back arrow, one day forward.
            DateTime day = mDay.plusDays(1).withTimeAtStartOfDay();
            if (ServerDataContainer.INSTANCE.getProgramGuide().hasWholeDayProgramsForChannels(day)) {
                updateDay(day);
            } else {
                Disposable disp = mApi.getDayEpgObject(day)
                        .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                        .subscribe(
                                channelsPrograms -> {
                                    Util.saveEpg(channelsPrograms);
                                    mBus.post(new EpgParsedEvent(day));
                                    updateDay(day);
                                },
                                this::onDayLoadFailed
                        );
                disposables.add(disp);
            }

        });
    }

    /**
     * mDay and the title stay on the old day; only the spinner and arrows are reset.
     */
    private void onDayLoadFailed(Throwable e) {
        Timber.w(e, "cannot get day epg");
        mProgressBar.hide();
        mPrevDay.setEnabled(true);
        mNextDay.setEnabled(true);
    }

    /**
     * The adapter's day start is set before the refresh so the rebuilt grid uses the new day.
     */
    public void updateDay(DateTime day) {
        Timber.i("updateDay in epg to argument: day: %s", day);
        mDay = day;
        mDayText.setText(Util.getDayTitle(getActivity(), day));
        mProgressBar.hide();
        mPrevDay.setEnabled(true);
        mNextDay.setEnabled(true);
        mEpgAdapter.setDayStart(mDay);
        updateEpgAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is tied to resume and pause, so all @Subscribe handlers here run only while
        // the fragment is resumed.
        mBus.register(this);
    }

    @Override
    public void onPause() {
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stopped before the view is torn down, so no timer tick or load callback touches
        // destroyed views.
        stopRefreshing();
        disposables.clear();
        super.onDestroyView();
    }

    @Subscribe
    public void onEpgParsed(EpgParsedEvent event) {
        // Also hides the spinner left showing at creation when the channel list was null.
        mProgressBar.hide();
        updateEpgAdapter();
    }

    private void updateEpgAdapter() {
        Timber.d("updateEpgAdapter");
        // The vertical line is removed before the channels are reloaded from the shared playlist.
        mEpgAdapter.removeVerticalLine();
        mEpgAdapter.updateChannels(PlaylistContainer.INSTANCE.getTvChannels());
    }

    @Subscribe
    public void onShowProgramDialog(ShowProgramDialogEvent event) {
        Timber.i("onShowProgramDialog in new epg");
        Timber.d("event: " + event);
        // Only events flagged for this grid open a dialog here; others are left to other
        // subscribers.
        if (!event.newEpg) return;

        ProgramDialogFragment dialogFragment = ProgramDialogFragment.newInstance(event.program, true);
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Uses the child fragment manager, so the dialog belongs to this fragment.
        dialogFragment.show(getChildFragmentManager().beginTransaction(), "program_dialog");
    }

    @Subscribe
    public void onPlaybackChanged(PlaybackChangedEvent event) {
        Timber.i("onPlaybackChanged in new epg");

        // The last playback is always stored, but the grid is rebuilt only for a broadcast
        // playback on a non-radio channel.
        mEpgAdapter.setLastPlayback(event.getPlayback());

        if (event.getPlayback() instanceof BroadcastPlayback &&
                ((BroadcastPlayback) event.getPlayback()).getPlayable().getChannel().getType() != Channel.ChannelType.RADIO) {
            updateEpgAdapter();
        }
    }

    @Subscribe
    public void onHomeButtonPressed(HomeButtonEvent event) {
        Timber.d("onHomeButtonPressed");
        // While casting, the stored last playback is kept and the grid is not rebuilt.
        if (!CastingStatus.INSTANCE.isCasting()) {
            mEpgAdapter.setLastPlayback(null);
            updateEpgAdapter();
        }
    }

    @Subscribe
    public void onPinLockEvent(PinLockEvent event) {
        Timber.d("onPinLockEvent");
        updateEpgAdapter();
    }

    public void refresh() {
        updateEpgAdapter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The adapter redraws on its next layout pass, after the new dimensions are known.
        mEpgAdapter.refreshOnNextLayout();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Timber.d("onHiddenChanged: " + hidden);
        super.onHiddenChanged(hidden);

        // Hiding only stops the timer; the bus stays registered, since that follows resume and
        // pause.
        if (hidden) {
            stopRefreshing();
        } else {
            // When shown again the grid is rebuilt at once and the timer restarts, with the next
            // tick a full interval later.
            updateEpgAdapter();
            mEpgAdapter.refreshOnNextLayout();
            startRefreshing();
        }
    }
}
