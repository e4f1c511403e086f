/*
 * Shows one channel's program guide for a single day in an expandable list, with back and next
 * buttons that step one day at a time. Playback change events from the bus set the current channel
 * and program. changeDay then either uses guide data already held in ServerDataContainer or
 * fetches that day's EPG from the API, saves it and fills the list through addDayPrograms. Each
 * fill reschedules a one-minute refresh of the same day. Bus delivery runs only between onResume
 * and onPause, and pending fetches and the refresh are cancelled in onDestroyView.
 */
package cz.garrolix.android.fragment;

import android.app.Fragment;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.R;
import cz.garrolix.android.adapter.ProgramAdapter;
import cz.garrolix.android.common.media.model.BroadcastPlayback;
import cz.garrolix.android.common.media.model.PvrPlayback;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.containers.ServerDataContainer;
import cz.garrolix.android.mobile.core.event.PlaybackChangedEvent;
import cz.garrolix.android.mobile.core.event.PvrParsedEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.util.Util;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.joda.time.DateTime;

import timber.log.Timber;

public class ProgramsDrawerFragment extends Fragment {

    @Inject
    ApiCalls mApi;
    @Inject @Named("activity")
    StyledResourceProvider mStyledResourceProvider;
    @Inject
    MainThreadBus mBus;
    @Inject
    ProgramAdapter mAdapter;

    private ExpandableListView mListView;
    private View mEmptyView;
    private TextView mHeaderView;
    private TextView mDayTitle;
    private ImageButton mDayBack;
    private ImageButton mDayNext;

    private Channel mCurrentChannel;
    private Program mCurrentProgram;
    /**
     * Stays null until the first playback event, so the day buttons do nothing before then.
     */
    private DateTime mDisplayedDate;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before onCreateView
        // uses mAdapter and mStyledResourceProvider.
        ComponentUtil.getActivityNativeSubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_right_drawer_programs, container, false);

        mListView = view.findViewById(R.id.right_drawer_programs_list);
        mEmptyView = view.findViewById(android.R.id.empty);
        mHeaderView = view.findViewById(R.id.right_drawer_programs_header);
        // Hidden at first; addDayPrograms shows it only when the chosen day has no programs.
        mHeaderView.setVisibility(View.GONE);
        mListView.setAdapter(mAdapter);
        mDayTitle = view.findViewById(R.id.day_title);

        mDayBack = view.findViewById(R.id.day_back);
        mDayBack.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_DaySwitchIcon), PorterDuff.Mode.SRC_ATOP);
        mDayBack.setOnClickListener(v -> {
            if(mDisplayedDate == null) return;
            // minusDays keeps the time of day, for example 20:00 on one day becomes 20:00 on the
            // day before. The current program is passed along so the adapter can keep marking it.
            changeDay(mDisplayedDate.minusDays(1), mCurrentProgram);
            Timber.i("set previous day");
        });

        mDayNext = view.findViewById(R.id.day_next);
        mDayNext.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_DaySwitchIcon), PorterDuff.Mode.SRC_ATOP);
        mDayNext.setOnClickListener(v -> {
            if(mDisplayedDate == null) return;
            changeDay(mDisplayedDate.plusDays(1), mCurrentProgram);
            Timber.i("set next day");
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mBus.register(this);
    }

    @Override
    public void onPause() {
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        // Stops the pending one-minute refresh so it cannot run against the list after the view is
        // destroyed.
        mListView.removeCallbacks(mRefreshList);
        if(mAdapter != null)
            mAdapter.cancelDisposables();
        super.onDestroyView();
    }

    private void setDayTitle(DateTime dateTime) {
        mDayTitle.setText(Util.getDayTitle(getActivity(), dateTime));
    }

    private void addDayPrograms(DateTime dateTime, Program program) {
        Timber.d("addDayPrograms");
        List<Program> programs = ServerDataContainer.INSTANCE.getProgramGuide().getDayProgramsOnChannel(mCurrentChannel, dateTime);

        // The empty view shown by changeDay is hidden in both branches. A null and an empty list
        // are both treated as a day without programs.
        mEmptyView.setVisibility(View.GONE);
        if(programs == null || programs.isEmpty()) {
            mAdapter.clear();
            mHeaderView.setVisibility(View.VISIBLE);
        }
        else {
            mAdapter.addItems(programs);
            mHeaderView.setVisibility(View.GONE);
        }

        mCurrentProgram = program;
        mAdapter.setCurrentProgram(program);
        mAdapter.setChannel(mCurrentChannel);
        mAdapter.notifyDataSetChanged();

        // Scrolls the list to the position the adapter reports for the current program.
        mListView.setSelection(mAdapter.getCurrentProgramPosition());

        // Removing before posting keeps at most one refresh pending, so repeated fills do not
        // stack timers.
        mListView.removeCallbacks(mRefreshList);
        mListView.postDelayed(mRefreshList, DateUtils.MINUTE_IN_MILLIS);
    }

    private void changeDay(DateTime dateTime, Program program) {
        Timber.d("changeDay");
        setDayTitle(dateTime);
        // Set before the fetch starts because the success callback reads mDisplayedDate and
        // mCurrentProgram when it runs, not the values passed in. If the user steps again while a
        // fetch is in flight, the newer day is the one rendered.
        mDisplayedDate = dateTime;
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        // Stays visible until addDayPrograms hides it.
        mEmptyView.setVisibility(View.VISIBLE);

        if (ServerDataContainer.INSTANCE.getProgramGuide()
                .hasWholeDayProgramsOnChannel(mCurrentChannel, dateTime)) {
            Timber.d("hasWholeDayProgramsOnChannel");
            addDayPrograms(dateTime, program);
            return;
        }

        Timber.d("!hasWholeDayProgramsOnChannel");
        Disposable disposable = mApi.getChannelDayEpg(mCurrentChannel, dateTime, false, null, null)
                .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                .subscribe(result -> {
                    Util.saveEpg(result);
                    Timber.d("getChannelDayEpg");
                    // The result can arrive after the fragment is detached; isAdded keeps it from
                    // touching views then.
                    if (isAdded())
                        addDayPrograms(mDisplayedDate, mCurrentProgram);
                }, throwable -> {
                    Timber.w(throwable, "cannot get day epg");
                    if (isAdded()) {
                        // A failed fetch falls back to the server's current day with no program
                        // marked.
                        setEmptyDay();
                    }
                });
        // Kept so that onDestroyView can dispose the fetch.
        disposables.add(disposable);
    }

    private void setEmptyDay() {
        Timber.d("setEmptyDay");
        mListView.removeCallbacks(mRefreshList);
        mAdapter.clear();
        // Uses the server time held in ServerDataContainer instead of the device clock. Only the
        // cached guide is used here; nothing is fetched.
        DateTime now = ServerDataContainer.INSTANCE.getTimeInfo().getNow();

        mDisplayedDate = now;
        setDayTitle(now);
        addDayPrograms(now, null);
    }

    @Subscribe
    public void onPlaybackChanged(PlaybackChangedEvent event) {
        // Only a BroadcastPlayback supplies a channel and program; any other playback leaves both
        // null.
        Channel channel = event.getPlayback() instanceof BroadcastPlayback ? ((BroadcastPlayback)event.getPlayback()).getPlayable().getChannel() : null;
        Program program = event.getPlayback() instanceof BroadcastPlayback ? ((BroadcastPlayback)event.getPlayback()).getPlayable().getProgram() : null;
        mCurrentChannel = channel;
        mCurrentProgram = program;

        // If there is no channel, the playback is a PvrPlayback, or there is no program, the list
        // shows today without a marked program. Otherwise it opens the day on which the current
        // program starts.
        if(channel == null || event.getPlayback() instanceof PvrPlayback || mCurrentProgram == null) {
            setEmptyDay();
        }
        else changeDay(mCurrentProgram.getStartTime(), mCurrentProgram);
    }

    @Subscribe
    public void onPvrParsed(PvrParsedEvent event) {
        Timber.d("onPvrParsed");
        // Rebinds the rows without reloading the day's program list.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Refreshes the displayed day. addDayPrograms posts it again, so it repeats every minute while
     * a day is shown. The adapter is cleared first so the day's items are added only once.
     */
    private Runnable mRefreshList = new Runnable() {
        @Override
        public void run() {
            mAdapter.clear();
            addDayPrograms(mDisplayedDate, mCurrentProgram);
        }
    };
}
