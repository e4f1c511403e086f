/*
 * Backs an expandable list of one channel's programs, where each program is a group row with title
 * and time range and has one detail child row with play, record and series-record controls plus a
 * description. Callers fill it through setChannel, addItems and setCurrentProgram, and clear
 * resets the list and the highlighted row. Clicks in a child row start API calls whose
 * subscriptions go into one shared CompositeDisposable. On success these calls refresh the PVR
 * state through Util.updatePvr, and on failure they put the checkbox back. Checkbox states are
 * read from the PVR snapshot in ServerDataContainer, and playback requests and server error
 * messages are posted on the MainThreadBus.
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
import cz.garrolix.android.entity.Data;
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

import timber.log.Timber;

@ActivityScope
public class ProgramAdapter extends BaseExpandableListAdapter {

    private final ApiCalls mApi;
    private final LayoutInflater mLayoutInflater;
    private final MainThreadBus mBus;
    private final StyledResourceProvider mStyledResourceProvider;
    private final PlayableFactory playableFactory;

    /**
     * Programs in display order; a group position is an index into this list, and addItems appends
     * without removing duplicates.
     */
    private List<Program> mPrograms = new ArrayList<>();
    private Channel mChannel;
    /**
     * Null means no program is highlighted; setCurrentProgram stores -1 when the program is not in
     * the list, which matches no group position.
     */
    private Integer mCurrentProgramPosition;
    /**
     * Holds the subscriptions from the click handlers and from the PVR refreshes they chain;
     * clear() disposes them and the container stays usable.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    ProgramAdapter(ApiCalls api,
                   LayoutInflater layoutInflater,
                   MainThreadBus bus,
                   @Named("activity") StyledResourceProvider styledResourceProvider,
                   PlayableFactory playableFactory) {
        mApi = api;
        mLayoutInflater = layoutInflater;
        mBus = bus;
        mStyledResourceProvider = styledResourceProvider;
        this.playableFactory = playableFactory;
    }

    @Override
    public int getGroupCount() {
        return mPrograms.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every program has exactly one child, the detail row, which reads its data from the group
        // position, so getChild can return null.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mPrograms.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // For a non-empty list the id is the Program's hashCode, so ids stay stable only as far as
        // that hashCode does; on an empty list get() would throw, so the position is returned.
        if (!mPrograms.isEmpty()) {
            return mPrograms.get(groupPosition).hashCode();
        } else {
            return groupPosition;
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child id is the position plus the group's hash, e.g. group 2 with hash 100 gives 102.
        return groupPosition + mPrograms.get(groupPosition).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        // Declares that the ids above identify the same program across data changes, which lets
        // the list keep expansion state.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given; the holder is kept as the view tag so
        // recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.program_group_row, parent, false);

            GroupViewHolder holder = new GroupViewHolder();
            holder.background = convertView.findViewById(R.id.program_group);
            holder.title = (TextView) convertView.findViewById(R.id.program_group_title);
            holder.time = (TextView) convertView.findViewById(R.id.program_group_time);
            holder.arrow = (ImageView) convertView.findViewById(R.id.program_group_indicator);

            convertView.setTag(holder);
        }

        // Recycled rows keep the colors of their last binding, so both branches below must set
        // every styled property.
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();

        // set selected background/colors
        if (mCurrentProgramPosition != null && mCurrentProgramPosition == groupPosition) {
            markItemAsSelected(holder);
        } else {
            markItemAsUnselected(holder);
        }

        // populate data
        Program program = mPrograms.get(groupPosition);
        // Programs whose availability is NONE get a disabled title.
        holder.title.setEnabled(program.getAvailability() != Program.Availability.NONE);
        holder.title.setText(program.getTitle());
        // Renders the range as, e.g., "20:00 - 21:30".
        holder.time.setText(program.getStartTime().toString("HH:mm") + " - " + program.getEndTime().toString("HH:mm"));
        holder.arrow.setImageResource(isExpanded ? R.drawable.ic_action_collapse : R.drawable.ic_action_expand);

        return convertView;
    }

    /**
     * Tweak view according to selected/not selected state.
     */
    private void markItemAsSelected(GroupViewHolder holder) {
        // Sets the same five properties as markItemAsUnselected, with the active styles.
        holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_RightDrawerRow));
        holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Active_RightDrawerRowTitle));
        holder.title.setSelected(true);
        holder.time.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Active_RightDrawerRowTime));
        holder.arrow.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_RightDrawerRowExpandImageActive), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Must reset exactly what markItemAsSelected changed, or a recycled row would keep the
     * highlight.
     */
    private void markItemAsUnselected(GroupViewHolder holder) {
        holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Transparent));
        holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_RightDrawerRowTitle));
        holder.title.setSelected(false);
        holder.time.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Other_RightDrawerRowTime));
        holder.arrow.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_RightDrawerRowExpandImage), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.program_row, parent, false);

            ChildViewHolder holder = new ChildViewHolder();
            holder.record = (AppCompatCheckBox) convertView.findViewById(R.id.program_record);
            holder.play = (Button) convertView.findViewById(R.id.program_play);
            holder.recordSerial = (AppCompatCheckBox) convertView.findViewById(R.id.program_record_serial);
            holder.description = (TextViewEx) convertView.findViewById(R.id.program_description);

            convertView.setTag(holder);
        }

        // Runs on every child bind, not only on a user click.
        Timber.i("click to program from program drawer");

        ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
        Program program = mPrograms.get(groupPosition);

        // Play is offered once the program has started by server time, so both running and past
        // programs qualify, as long as some availability exists.
        if (program.getStartTime().isBefore(ServerDataContainer.INSTANCE.getTimeInfo().getNow()) && program.getAvailability() != Program.Availability.NONE) {
            holder.play.setVisibility(View.VISIBLE);
            // The listener is set again on each bind so the captured program matches this row;
            // mChannel is read when the click happens.
            holder.play.setOnClickListener(v -> {
                Timber.i(" Play program from program drawer");
                mBus.post(new RequestPlaybackEvent(playableFactory.createTsPlayable(mChannel, program)));
            });
        } else {
            holder.play.setVisibility(View.GONE);
        }

        // Read once per bind for the checked state; the delete paths read the current one on click.
        Pvr pvr = ServerDataContainer.INSTANCE.getPvr();

        // Both recording checkboxes are hidden when the program is unavailable or recording is
        // turned off in Data.
        if (program.getAvailability() == Program.Availability.NONE || !Data.getInstance().isRecordingAvailable()) {
            holder.recordSerial.setEnabled(false);
            holder.record.setEnabled(false);
            holder.record.setChecked(false);
            holder.record.setVisibility(View.GONE);
            holder.recordSerial.setVisibility(View.GONE);
        } else {
            holder.recordSerial.setEnabled(true);
            holder.record.setEnabled(true);
            holder.record.setVisibility(View.VISIBLE);
            // A missing PVR snapshot is shown as not recorded.
            if (pvr != null) {
                holder.record.setChecked(pvr.isRecorded(program));
            } else {
                holder.record.setChecked(false);
            }
            // By the time onClick runs the checkbox has already toggled, so isChecked() is the
            // state the user asked for.
            holder.record.setOnClickListener(v -> {
                Timber.i("change checkbox of recording the program");
                Disposable disposable;
                // On success a PVR refresh is chained, and its subscription is also added to
                // disposables so cancelDisposables stops it too.
                if (holder.record.isChecked()) {
                    // record program
                    disposable = mApi.recordEventAndGetId(program.getEventId())
                            .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                            .subscribe(
                                    res -> disposables.add(
                                            Util.updatePvr(mApi, mBus)
                                    ),
                                    e -> {
                                        // A failed request puts the checkbox back to unchecked;
                                        // only an ErrorResponseException has its message posted
                                        // for display.
                                        Timber.w(e, "cannot record event");
                                        holder.record.setChecked(false);
                                        if (e instanceof ErrorResponseException) {
                                            mBus.post(new RecordMsgEvent(e.getMessage()));
                                        }
                                    }
                            );
                    disposables.add(disposable);
                } else {
                    // delete record
                    Pvr currentPvr = ServerDataContainer.INSTANCE.getPvr();
                    // Deleting re-reads the current PVR rather than the bind-time snapshot; with
                    // no PVR or no record id there is nothing to delete, so the box is set back to
                    // checked.
                    if (currentPvr != null) {
                        String recordId = currentPvr.getRecordId(program);
                        if (recordId != null) {
                            disposable = mApi.deleteRecord(recordId)
                                    .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                                    .subscribe(
                                            res -> disposables.add(
                                                    Util.updatePvr(mApi, mBus)
                                            ),
                                            e -> {
                                                // A failed delete restores the checked state, since
                                                // the recording still exists.
                                                holder.record.setChecked(true);
                                                Timber.w(e, "cannot delete record");
                                            }
                                    );
                            disposables.add(disposable);
                        } else {
                            holder.record.setChecked(true);
                        }
                    } else {
                        holder.record.setChecked(true);
                    }
                }
            });

            // The series checkbox appears only for programs with a non-empty rule, and its state
            // comes from whether the PVR has that rule enabled.
            if (program.getRule() != null && !program.getRule().equals("")) {
                holder.recordSerial.setVisibility(View.VISIBLE);
                if (pvr != null) {
                    holder.recordSerial.setChecked(pvr.isRuleEnabled(program));
                } else {
                    holder.recordSerial.setChecked(false);
                }
                holder.recordSerial.setOnClickListener(v -> {
                    Timber.i("change checkbox of recording the series (rule)");
                    Disposable disposable;
                    // Checked means create a rule from the event id; unchecked removes it by the
                    // rule id looked up in the current PVR.
                    if (holder.recordSerial.isChecked()) {
                        // create series recording rule
                        disposable = mApi.createRule(program.getEventId())
                                .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                                .subscribe(
                                        res -> disposables.add(Util.updatePvr(mApi, mBus)),
                                        e -> {
                                            Timber.w(e, "Cannot create rule");
                                            // Failure reverts to unchecked, and server error
                                            // messages are posted as a CreateRuleMsgEvent.
                                            holder.recordSerial.setChecked(false);
                                            if (e instanceof ErrorResponseException) {
                                                mBus.post(new CreateRuleMsgEvent(e.getMessage()));
                                            }
                                        }
                                );
                        disposables.add(disposable);
                    } else {
                        Pvr currentPvr = ServerDataContainer.INSTANCE.getPvr();
                        if (currentPvr != null) {
                            String ruleId = currentPvr.getRuleId(program);
                            if (ruleId != null) {
                                disposable = mApi.deleteRule(ruleId)
                                        .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                                        .subscribe(
                                                res -> disposables.add(
                                                        Util.updatePvr(mApi, mBus)
                                                ),
                                                error -> {
                                                    Timber.w(error, "Cannot delete rule");
                                                    // A failed rule delete leaves the series checkbox
                                                    // checked again.
                                                    holder.recordSerial.setChecked(true);
                                                }
                                        );
                                disposables.add(disposable);
                            } else {
                                // Without a rule id there is no request to send, so the checkbox
                                // returns to checked.
                                holder.recordSerial.setChecked(true);
                            }
                        } else {
                            holder.recordSerial.setChecked(true);
                        }
                    }
                });
            } else {
                // No rule means no series recording option for this program.
                holder.recordSerial.setVisibility(View.GONE);
            }
        }

        // The description row is hidden when the text is null or empty.
        if (program.getDescription() != null && !program.getDescription().equals("")) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(program.getDescription(), true);
        } else {
            holder.description.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected; interaction happens only through their buttons and
        // checkboxes.
        return false;
    }

    public void addItems(List<Program> programs) {
        // Appends to the list without calling notifyDataSetChanged; call setCurrentProgram after
        // the program has been added, because it looks up the position in this list.
        mPrograms.addAll(programs);
    }

    public void setCurrentProgram(Program program) {
        // Position is found with Program.equals; e.g. if the program sits at index 3, group 3 is
        // highlighted on the next bind.
        mCurrentProgramPosition = mPrograms.indexOf(program);
    }

    public int getCurrentProgramPosition() {
        // Unboxes the Integer, so it throws a NullPointerException before setCurrentProgram or
        // after clear.
        return mCurrentProgramPosition;
    }

    public void setChannel(Channel channel) {
        // The channel is paired with a program when a playable is built on a play click.
        mChannel = channel;
    }

    public void clear() {
        // Leaves the channel and any pending subscriptions as they are.
        mCurrentProgramPosition = null;
        mPrograms.clear();
    }

    public void cancelDisposables() {
        // Disposes pending calls so their success and error handlers no longer touch the rows; the
        // container accepts new subscriptions afterwards.
        disposables.clear();
    }

    /**
     * Views of a group row, cached once per inflated row.
     */
    static class GroupViewHolder {
        View background;
        TextView title;
        TextView time;
        ImageView arrow;
    }

    /**
     * Views of a child row; the click listeners capture this holder to flip the checkboxes back.
     */
    static class ChildViewHolder {
        TextViewEx description;
        AppCompatCheckBox record;
        AppCompatCheckBox recordSerial;
        Button play;
    }
}
