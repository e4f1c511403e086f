/*
 * Shows the details of one program in a dialog: its title, its description, a play button, a
 * reminder button, and two checkboxes that record the program or its series. onCreate injects
 * dependencies from an activity subcomponent and reads the program from the arguments.
 * onCreateView builds the view and calls init, which sets the buttons and checkboxes from the PVR
 * data held by ServerDataContainer. The checkboxes send record and rule requests through the API
 * and then start a PVR refresh; while resumed, the fragment listens on the bus and reruns init on
 * each PvrParsedEvent. A runnable posted on the play button rechecks every minute whether the
 * program can be played, until onDestroyView removes it.
 */
package cz.garrolix.android.fragment;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.common.di.ActivityScope;
import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.mobile.core.containers.PlaylistContainer;
import cz.garrolix.android.mobile.core.containers.ServerDataContainer;
import cz.garrolix.android.mobile.core.event.CreateRuleMsgEvent;
import cz.garrolix.android.mobile.core.event.PvrParsedEvent;
import cz.garrolix.android.mobile.core.event.RecordMsgEvent;
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.ui.TextViewEx;
import cz.garrolix.android.util.NotificationUtils;
import cz.garrolix.android.util.Util;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Pvr;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Program dialog
 */
@ActivityScope
public class ProgramDialogFragment extends DialogFragment {
    public static final String TAG = ProgramDialogFragment.class.getSimpleName();
    private static final String PROGRAM = "program";
    private static final String NEW_EPG_FRAGMENT = "new_epg_fragment";

    /**
     * Read from the arguments in onCreate; it is false when no arguments were given.
     */
    private boolean mNewEpgFragment;
    /**
     * Set only from the arguments. The view code dereferences it without a null check, so the
     * fragment must be made through newInstance.
     */
    private Program mProgram;
    private CheckBox recordCheckBox;
    private CheckBox recordSerialCheckBox;
    private TextViewEx description;
    private ImageButton scheduleButton;
    private ImageButton playButton;
    private Toolbar toolbar;
    /**
     * Holds the API and PVR-refresh subscriptions. It is cleared rather than disposed, so it stays
     * reusable when the retained fragment builds a new view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    // inject variables
    @Inject ApiCalls mApi;
    @Inject MainThreadBus mBus;
    /**
     * The named qualifier selects the activity-level style provider that supplies the icon and
     * title colours.
     */
    @Inject @Named("activity") StyledResourceProvider mStyledResourceProvider;

    @Inject PlayableFactory playableFactory;

    public static ProgramDialogFragment newInstance(Program program, boolean newEpgFragment) {
        ProgramDialogFragment programFragment = new ProgramDialogFragment();

        // Supply the program as an argument.
        Bundle args = new Bundle();
        args.putParcelable(PROGRAM, program);
        args.putBoolean(NEW_EPG_FRAGMENT, newEpgFragment);
        programFragment.setArguments(args);

        return programFragment;
    }

    public static ProgramDialogFragment newInstance(Program program) {
        // Defaults the EPG flag to false.
        return newInstance(program, false);
    }

    public ProgramDialogFragment() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before the argument handling and every later callback, because they all
        // rely on the injected fields.
        ComponentUtil.createActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(null != args) {
            mProgram = args.getParcelable(PROGRAM);
            mNewEpgFragment = args.getBoolean(NEW_EPG_FRAGMENT);
        }

        setCancelable(true);
        // Keeps this instance, with its program and subscriptions, across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment is registered only between onResume and onPause. PVR updates that arrive
        // while it is paused do not rerun init; the next update after it resumes does.
        mBus.register(this);
    }

    @Override
    public void onPause() {
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Drops pending API calls, so their follow-up PVR refresh never starts for a view that is
        // gone.
        disposables.clear();
        // stop the periodic play button refresh bound to this view
        if (playButton != null) {
            // Without this, the runnable would keep reposting itself every minute against the
            // destroyed view.
            playButton.removeCallbacks(refreshPlayButtonRunnable);
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dialog_program, container);

        toolbar = (Toolbar) view.findViewById(R.id.program_toolbar);

        description = (TextViewEx) view.findViewById(R.id.program_description);

        playButton = (ImageButton) view.findViewById(R.id.button_play);
        playButton.setColorFilter(
                mStyledResourceProvider.getGenericColorResource(R.style.Color_DialogEPGIcon),
                PorterDuff.Mode.SRC_ATOP);

        recordCheckBox = (CheckBox) view.findViewById(R.id.record);
        recordSerialCheckBox = (CheckBox) view.findViewById(R.id.record_serial);

        scheduleButton = (ImageButton) view.findViewById(R.id.button_schedule);
        scheduleButton.setColorFilter(
                mStyledResourceProvider.getGenericColorResource(R.style.Color_DialogEPGIcon),
                PorterDuff.Mode.SRC_ATOP);
        // Toggles a local reminder. The first click schedules a notification and toasts the
        // program title; the next click cancels it. In both cases the icon is then redrawn from
        // the actual scheduled state.
        scheduleButton.setOnClickListener(view1 -> {
            if (mProgram != null) {
                if (!NotificationUtils.isNotificationScheduled(getActivity(), mProgram)) {
                    NotificationUtils.createScheduledNotification(getActivity(), mProgram);
                    Toast.makeText(getActivity().getApplicationContext(),
                            getActivity().getString(R.string.notification_planned) + mProgram.getTitle(),
                            Toast.LENGTH_LONG).show();
                } else {
                    NotificationUtils.cancelScheduledAlarm(getActivity(), mProgram);
                }
                setScheduleButtonState(mProgram);
            }
        });

        // post queues the first check on the button's message queue; after that, the runnable
        // reschedules itself.
        playButton.post(refreshPlayButtonRunnable);

        final Dialog dialog = getDialog();

        toolbar.setTitle(mProgram.getTitle());
        toolbar.setTitleTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_DialogEPGTitle));
        toolbar.inflateMenu(R.menu.program_detail);
        // Only the cancel item is handled; returning false lets other items fall through.
        toolbar.setOnMenuItemClickListener(item -> {
            if(item.getItemId() == R.id.action_cancel) {
                dialog.dismiss();
                return true;
            }
            return false;
        });

        description.setText(mProgram.getDescription(), true);

        // init runs last, so every view field it uses is already bound.
        init();

        return view;
    }

    /**
     * Picks the icon from the real notification state, so it must run after any schedule or cancel
     * to stay in step.
     */
    private void setScheduleButtonState(Program program) {
        if (NotificationUtils.isNotificationScheduled(getActivity(), program)) {
            scheduleButton.setImageResource(R.drawable.ic_alarm_grey600_24dp);
        } else {
            scheduleButton.setImageResource(R.drawable.ic_alarm_add_grey600_24dp);
        }
    }

    /**
     * Runs from onCreateView and again on every PvrParsedEvent, so it must be repeatable: each run
     * sets visibility, checked state and listeners afresh. With no PVR yet it changes nothing, and
     * the layout keeps its default state.
     */
    private void init() {
        final Pvr pvr = ServerDataContainer.INSTANCE.getPvr();

        if(pvr != null) {
            setScheduleButtonState(mProgram);
            // Case split: an available program with recording enabled shows both checkboxes, plus
            // the reminder if the program has not started. Availability NONE hides the checkboxes
            // and shows the reminder only when recording is not available.
            if (mProgram.getAvailability() != Program.Availability.NONE && Data.getInstance().isRecordingAvailable()) {
                // Example: a program starting at 20:00 and viewed at 19:30 gets a reminder button.
                // Viewed at 20:05, it is already running and the button is hidden.
                if (mProgram.getStartTime().isAfter(ServerDataContainer.INSTANCE.getTimeInfo().getNow())) {
                    scheduleButton.setVisibility(View.VISIBLE);
                } else {
                    scheduleButton.setVisibility(View.GONE);
                }

                recordCheckBox.setVisibility(View.VISIBLE);
                recordSerialCheckBox.setVisibility(View.VISIBLE);

                // The checked states come from the PVR, not from earlier clicks, so each rerun
                // overrides what the user toggled.
                recordCheckBox.setChecked(pvr.isRecorded(mProgram));
                recordSerialCheckBox.setChecked(pvr.isRuleEnabled(mProgram));

                // isChecked already holds the new state when the listener runs, so checked means
                // the user asked to record.
                recordCheckBox.setOnClickListener(view -> {
                    Timber.i("change checkbox of record in ProgramDialog");
                    if (recordCheckBox.isChecked()) {
                        // On success the box stays checked, and a PVR refresh is started and
                        // tracked in the same composite.
                        Disposable disposable = mApi.recordEventAndGetId(mProgram.getEventId())
                            .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                            .subscribe(s -> disposables.add(Util.updatePvr(mApi, mBus)),
                                throwable -> {
                                    Timber.w(throwable, "cannot record event");
                                    // A failure rolls the box back; a server error also goes out
                                    // on the bus as a RecordMsgEvent carrying its message.
                                    recordCheckBox.setChecked(false);
                                    if(throwable instanceof ErrorResponseException) {
                                        mBus.post(new RecordMsgEvent(throwable.getMessage()));
                                    }
                                }
                            );
                        disposables.add(disposable);
                    } else {
                        // pvr is the instance captured when init last ran, so the id lookup uses
                        // that snapshot.
                        String recordId = pvr.getRecordId(mProgram);
                        // With no record id, as before the PVR refresh after a new recording,
                        // no request is made and the box is checked again.
                        if(recordId != null) {
                            Disposable disposable = mApi.deleteRecord(recordId)
                                .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                                .subscribe(s -> disposables.add(Util.updatePvr(mApi, mBus)),
                                    throwable -> {
                                        Timber.w(throwable, "cannot delete record");
                                        recordCheckBox.setChecked(true);
                                    }
                                );
                            disposables.add(disposable);
                        } else {
                            recordCheckBox.setChecked(true);
                        }
                    }
                });

                // Without a rule, the series box is hidden again, overriding the visibility set
                // above.
                if(mProgram.getRule() == null) {
                    recordSerialCheckBox.setVisibility(View.GONE);
                } else {
                    recordSerialCheckBox.setVisibility(View.VISIBLE);

                    recordSerialCheckBox.setOnClickListener(view -> {
                        Timber.i("change checkbox of recordSeries in ProgramDialog");
                        // Same pattern as the record box: creating a rule rolls back on failure,
                        // and a server error is posted as a CreateRuleMsgEvent.
                        if (recordSerialCheckBox.isChecked()) {
                            Disposable disposable = mApi.createRule(mProgram.getEventId())
                                .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                                .subscribe(s -> disposables.add(Util.updatePvr(mApi, mBus)),
                                    throwable -> {
                                        Timber.w(throwable, "cannot create rule");
                                        recordSerialCheckBox.setChecked(false);
                                        if(throwable instanceof ErrorResponseException) {
                                            mBus.post(new CreateRuleMsgEvent(throwable.getMessage()));
                                        }
                                    }
                                );
                            disposables.add(disposable);
                        } else {
                            String ruleId = pvr.getRuleId(mProgram);
                            // With no rule id, as before the PVR refresh after a new rule, no
                            // request is made and the box is checked again.
                            if(ruleId != null) {
                                Disposable disposable = mApi.deleteRule(ruleId)
                                    .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                                    .subscribe(s -> {
                                            disposables.add(Util.updatePvr(mApi, mBus));
                                        },
                                        throwable -> {
                                            Timber.w(throwable, "cannot delete rule");
                                            recordSerialCheckBox.setChecked(true);
                                        }
                                    );
                                disposables.add(disposable);
                            } else {
                                recordSerialCheckBox.setChecked(true);
                            }
                        }
                    });
                }
            } else {
                recordCheckBox.setVisibility(View.GONE);
                recordSerialCheckBox.setVisibility(View.GONE);

                // Here the reminder is offered only when recording is unavailable altogether; an
                // unavailable program with recording on gets no buttons.
                if (!Data.getInstance().isRecordingAvailable()) {
                    scheduleButton.setVisibility(View.VISIBLE);
                } else {
                    scheduleButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Initialised at construction, so it exists before onCreateView posts it and before
     * onDestroyView removes it.
     */
    private Runnable refreshPlayButtonRunnable = new Runnable() {

        @Override
        public void run() {
            // Shown once the program has started and its availability is not NONE. For example,
            // with a start of 20:00, the button appears at 20:01 and stays hidden at 19:59 until a
            // later run.
            if (mProgram.getStartTime().isBefore(ServerDataContainer.INSTANCE.getTimeInfo().getNow()) && mProgram.getAvailability() != Program.Availability.NONE) {
                playButton.setVisibility(View.VISIBLE);
                // The listener is set again on every run in which the button is visible.
                playButton.setOnClickListener(view -> {
                    Timber.i("press play button in ProgramDialog");
                    getDialog().dismiss();
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) activity;
                    }
                    // The channel is looked up for the program in the playlist, and a TS playable
                    // for that channel and program is posted as the playback request.
                    Channel channel = PlaylistContainer.INSTANCE.getChannel(mProgram);
                    mBus.post(new RequestPlaybackEvent(
                        playableFactory.createTsPlayable(channel, mProgram)
                    ));
                });
            } else {
                playButton.setVisibility(View.GONE);
            }
            // Reschedules itself after 60000 ms, one minute, whether or not anything changed. A
            // program that starts while the dialog is open therefore gets its play button within a
            // minute.
            playButton.postDelayed(this, 60000L);
        }
    };

    @Subscribe
    public void onPvrParsed(PvrParsedEvent pvrParsedEvent) {
        Timber.d("onPvrParsed init");
        init();
    }

}
