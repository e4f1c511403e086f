/*
 * Backs an expandable list of search results in which each program is one group row showing title,
 * channel, start time and duration, and has exactly one child row with play, record and
 * series-record controls plus the description. Rows are bound from mPrograms, which setData
 * replaces and clearData empties; neither notifies the list, so callers must refresh it. Checkbox
 * clicks start API calls whose subscriptions all go into one CompositeDisposable, and each success
 * chains a PVR reload through Util.updatePvr. cancelDisposables drops all pending calls and
 * reloads at once.
 */
package cz.garrolix.android.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import cz.garrolix.android.R;
import cz.garrolix.android.common.di.ActivityScope;
import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.mobile.core.containers.PlaylistContainer;
import cz.garrolix.android.mobile.core.containers.ServerDataContainer;
import cz.garrolix.android.mobile.core.event.CreateRuleMsgEvent;
import cz.garrolix.android.mobile.core.event.RecordMsgEvent;
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.ui.TextViewEx;
import cz.garrolix.android.util.Util;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Pvr;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.joda.time.DateTime;

import timber.log.Timber;

@ActivityScope
public class SearchAdapter extends BaseExpandableListAdapter {

    /**
     * Backing list, one group per element; setData stores the caller's list reference without
     * copying, so clearData empties that same caller-owned list.
     */
    private List<Program> mPrograms;
    private final ApiCalls mApi;
    private final LayoutInflater mLayoutInflater;
    private final MainThreadBus mBus;
    private final StyledResourceProvider mStyledResourceProvider;
    private final PlayableFactory playableFactory;
    /**
     * Collects every subscription started from click handlers, including the nested PVR reloads
     * added from success callbacks, so one clear disposes them together while leaving the
     * container usable for later clicks.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public SearchAdapter(ApiCalls api,
                         LayoutInflater layoutInflater,
                         MainThreadBus bus,
                         @Named("activity") StyledResourceProvider styledResourceProvider,
                         PlayableFactory playableFactory) {
        mApi = api;
        mLayoutInflater = layoutInflater;
        mBus = bus;
        mStyledResourceProvider = styledResourceProvider;
        this.playableFactory = playableFactory;
        mPrograms = new ArrayList<>();
    }

    /**
     * Children are built straight from the group's Program in getChildView, so no child object or
     * id is exposed here.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Cached views of a program_row, stored as the row's tag so a recycled row skips the
     * findViewById lookups.
     */
    private static class ChildHolder {
        Button play;
        AppCompatCheckBox record, recordSerial;
        TextViewEx description;

    }

    /**
     * Every program has exactly one child: the detail row with its controls and description.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return mPrograms.size();
    }

    /**
     * Ids are just positions; with hasStableIds false the list does not rely on them surviving
     * data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    private static class GroupHolder {
        TextView title, detail;
        ImageView groupIndicator;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Views are inflated and looked up only for a new row; a recycled convertView already
        // carries its GroupHolder as tag.
        if (convertView == null) {

            convertView = mLayoutInflater.inflate(R.layout.pvr_group_row, parent, false);

            GroupHolder holder = new GroupHolder();

            holder.title = (TextView) convertView.findViewById(R.id.pvr_group_title);
            holder.detail = (TextView) convertView.findViewById(R.id.pvr_group_detail);
            holder.groupIndicator = (ImageView) convertView.findViewById(R.id.pvr_group_indicator);

            // The tint does not depend on the program, so it is applied once at inflation rather
            // than on every bind.
            holder.groupIndicator.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_LeftDrawerSearchResultArrow),
                    PorterDuff.Mode.SRC_ATOP);

            convertView.setTag(holder);
        }

        GroupHolder holder = (GroupHolder) convertView.getTag();

        final Program program = mPrograms.get(groupPosition);

        holder.title.setText(program.getTitle());

        // The channel title is shown when the playlist knows the channel, otherwise the raw
        // channel id; getDuration() is multiplied by 60 before formatting, so a value of 90 is
        // passed as 5400.
        Channel channel = PlaylistContainer.INSTANCE.getChannelById(program.getChannelId());
        holder.detail.setText(((channel != null) ? PlaylistContainer.INSTANCE.getChannelById(program.getChannelId()).getTitle()
                : program.getChannelId()) + " | " + program.getStartTime().toString("dd.MM. HH:mm")
                + " | " + Util.getHumanReadableDuration(program.getDuration() * 60));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Holders move between programs, so listeners on controls that are shown or enabled are
        // reassigned on each bind below rather than at inflation.
        if (convertView == null) {

            convertView = mLayoutInflater.inflate(R.layout.program_row, parent, false);

            ChildHolder newHolder = new ChildHolder();

            newHolder.play = (Button) convertView.findViewById(R.id.program_play);
            newHolder.record = (AppCompatCheckBox) convertView.findViewById(R.id.program_record);
            newHolder.recordSerial = (AppCompatCheckBox) convertView.findViewById(R.id.program_record_serial);
            newHolder.description = (TextViewEx) convertView.findViewById(R.id.program_description);

            convertView.setTag(newHolder);
        }

        final ChildHolder holder = (ChildHolder) convertView.getTag();

        final Program program = mPrograms.get(groupPosition);

        final Channel channel = PlaylistContainer.INSTANCE.getChannelById(program.getChannelId());

        // Play is offered only for programs whose start lies before the server's clock, not the
        // device's, and whose availability is not NONE; the click lambda captures this bind's
        // channel and program.
        DateTime serverTime = ServerDataContainer.INSTANCE.getTimeInfo().getNow();
        if(program.getStartTime().isBefore(serverTime)
                && program.getAvailability() != Program.Availability.NONE) {
            holder.play.setVisibility(View.VISIBLE);
            holder.play.setOnClickListener(view -> mBus.post(new RequestPlaybackEvent(playableFactory.createTsPlayable(channel, program))));
        } else {
            holder.play.setVisibility(View.GONE);
        }

        // The PVR is read once per bind to set the checked states. The click handlers below read
        // the current PVR when clicked.
        final Pvr pvr = ServerDataContainer.INSTANCE.getPvr();

        // Unavailable programs get both checkboxes disabled and the record box unchecked, and no
        // new listeners are attached.
        if (program.getAvailability() == Program.Availability.NONE) {

            holder.recordSerial.setEnabled(false);
            holder.record.setEnabled(false);
            holder.record.setChecked(false);

        } else {
            holder.recordSerial.setEnabled(true);
            holder.record.setEnabled(true);

            if (pvr != null) {
                holder.record.setChecked(pvr.isRecorded(program));
            } else {
                holder.record.setChecked(false);
            }

            // CompoundButton toggles before calling onClick, so isChecked is the state the user
            // now wants: checked asks the server to record, unchecked deletes the record. On
            // failure the box is reverted; on success it keeps the user's state and the PVR is
            // reloaded.
            holder.record.setOnClickListener(view -> {
                if (holder.record.isChecked()) {
                    Disposable disposable = mApi.recordEventAndGetId(program.getEventId())
                            .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                            .subscribe(packageId -> {
                                disposables.add(Util.updatePvr(mApi, mBus));
                            }, throwable -> {
                                Timber.w(throwable, "cannot record event");
                                holder.record.setChecked(false);
                                // Only server error responses reach the user, through a
                                // RecordMsgEvent; any other failure is just logged.
                                if (throwable instanceof ErrorResponseException) {
                                    mBus.post(new RecordMsgEvent(throwable.getMessage()));
                                }
                            });
                    disposables.add(disposable);
                } else {
                    Pvr currentPvr = ServerDataContainer.INSTANCE.getPvr();
                    if (currentPvr != null) {
                        String recordId = currentPvr.getRecordId(program);

                        // Without a record id for this program there is nothing to delete, so the
                        // checkbox is restored to checked.
                        if (recordId != null) {

                            // The PVR reload is added to disposables inside the success callback,
                            // so cancelDisposables also stops reloads already under way.
                            Disposable disposable = mApi.deleteRecord(recordId)
                                    .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                                    .subscribe(success -> {
                                        disposables.add(Util.updatePvr(mApi, mBus));
                                    }, throwable -> {
                                        Timber.w(throwable, "cannot delete record");
                                        holder.record.setChecked(true);
                                    });
                            disposables.add(disposable);
                        } else {
                            holder.record.setChecked(true);
                        }
                    } else {
                        // Without PVR data the record cannot be removed, so restore the checkbox
                        holder.record.setChecked(true);
                    }
                }
            });

            // Series recording is shown only when the program carries a non-empty rule and its
            // availability is PVR or PVR_ALLOWED; its checked state comes from whether the
            // bind-time PVR has that rule enabled.
            if (program.getRule() != null && !program.getRule().equals("") &&
                    (program.getAvailability() == Program.Availability.PVR
                            || program.getAvailability() == Program.Availability.PVR_ALLOWED)) {

                holder.recordSerial.setVisibility(View.VISIBLE);

                if(pvr != null) {
                    holder.recordSerial.setChecked(pvr.isRuleEnabled(program));
                } else {
                    holder.recordSerial.setChecked(false);
                }

                holder.recordSerial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirrors the record checkbox: checked creates a rule from the event id,
                        // unchecked deletes the rule id looked up in the current PVR, and a failed
                        // call, missing PVR or missing rule id sets the box back to its previous
                        // state.
                        if (holder.recordSerial.isChecked()) {
                            Disposable disposable = mApi.createRule(program.getEventId())
                                    .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                                    .subscribe(ruleId -> {
                                        disposables.add(Util.updatePvr(mApi, mBus));
                                    }, throwable -> {
                                        Timber.w(throwable, "cannot create rule");
                                        holder.recordSerial.setChecked(false);
                                        if (throwable instanceof ErrorResponseException) {
                                            // Server error responses surface as a
                                            // CreateRuleMsgEvent; other failures are only logged.
                                            mBus.post(new CreateRuleMsgEvent(throwable.getMessage()));
                                        }
                                    });
                            disposables.add(disposable);

                        } else {
                            Pvr currentPvr = ServerDataContainer.INSTANCE.getPvr();
                            if (currentPvr != null) {
                                String ruleId = currentPvr.getRuleId(program);
                                if (ruleId != null) {
                                    Disposable disposable = mApi.deleteRule(ruleId)
                                            .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                                            .subscribe(success -> {
                                                disposables.add(Util.updatePvr(mApi, mBus));
                                            }, throwable -> {
                                                Timber.w(throwable, "cannot delete rule");
                                                holder.recordSerial.setChecked(true);
                                            });

                                    disposables.add(disposable);

                                } else {
                                    holder.recordSerial.setChecked(true);
                                }
                            } else {
                                // Without PVR data the rule cannot be removed, so restore the checkbox
                                holder.recordSerial.setChecked(true);
                            }
                        }
                    }
                });
            } else {
                holder.recordSerial.setVisibility(View.GONE);
            }
        }
        // The description is handled for every program, including unavailable ones, and hidden
        // when null or empty; the second setText argument is a TextViewEx option.
        if (program.getDescription() != null && !program.getDescription().equals("")) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(program.getDescription(), true);
        } else {
            holder.description.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Child rows are not selectable; interaction goes only through the button and checkboxes
     * inside them.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must do so after replacing the list.
     */
    public void setData(List<Program> programs) {
        mPrograms = programs;
    }

    /**
     * Clears in place the list last passed to setData, or the initial empty list.
     */
    public void clearData() {
        mPrograms.clear();
    }

    /**
     * Disposes every pending record, rule and reload subscription, so their callbacks, which touch
     * row holders and post bus events, no longer run.
     */
    public void cancelDisposables() {
        disposables.clear();
    }
}
