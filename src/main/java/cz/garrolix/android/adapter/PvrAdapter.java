/*
 * Shows the user's recordings (PVR) as an expandable list, with rule headers placed among the
 * records. init or setData flattens the records into mData and inserts a Rule before each run of
 * records that share a rule id. getGroupView draws headers and records as two recycled row types,
 * and getChildView draws one action row per record with play and delete buttons. Clicks call the
 * API or post playback and PIN events on the bus. Their subscriptions are collected in one
 * CompositeDisposable that the owner releases through cancelDisposables.
 */
package cz.garrolix.android.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cz.garrolix.android.R;
import cz.garrolix.android.common.di.ActivityScope;
import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.common.media.model.PvrPlayable;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.containers.PlaylistContainer;
import cz.garrolix.android.mobile.core.containers.ServerDataContainer;
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent;
import cz.garrolix.android.mobile.core.event.ShowPinDialogEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.mobile.core.util.Util;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.IpChannel;
import cz.garrolix.androidapi.model.Pvr;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.Rule;
import cz.garrolix.androidapi.model.TimeShift;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

@SuppressWarnings({"squid:S1948", "squid:S1126", "squid:S3038", "squid:S1132", "squid:S134"})
@ActivityScope
public class PvrAdapter extends BaseExpandableListAdapter {

    // View types returned by getGroupType. They must stay within 0..getGroupTypeCount()-1 so the
    // list recycles rows of the matching layout.
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    // Holds every subscription started by a click, including the follow-up PVR refreshes, so
    // cancelDisposables can stop them all.
    private CompositeDisposable disposables;
    private final LayoutInflater mLayoutInflater;
    private final MainThreadBus mBus;
    private final CapabilitiesInfoUtil mCapabilitiesInfoUtil;
    private final DeviceTypeUtil mDeviceTypeUtil;
    private final String playStr;
    private final String willBeRecordedStr;
    private final String freeUpRecordingSpaceStr;
    @Inject
    AppPreferences mAppPreferences;
    private final ApiCalls mApi;
    private final PinInfo pinInfo;
    private final NetInfo mNetInfo;
    private final StyledResourceProvider mStyledResourceProvider;

    @Inject
    PlayableFactory playableFactory;

    // Flat list of Rule headers and Record items in display order. Group positions index straight
    // into it.
    private List<Object> mData;
    // Index in mData of the record last started for playback, or null when none. Because it counts
    // header rows too, it matches groupPosition directly.
    private Integer mCurrentRecordPosition;

    @Inject
    public PvrAdapter(
            @Named("activity") StyledResourceProvider styledResourceProvider,
            ApiCalls api,
            NetInfo netInfo,
            LayoutInflater layoutInflater,
            MainThreadBus bus,
            CapabilitiesInfoUtil capabilitiesInfoUtil,
            DeviceTypeUtil deviceTypeUtil,
            @Named("playStr") String playStr,
            @Named("willBeRecordedStr") String willBeRecordedStr,
            @Named("freeUpRecordingSpaceStr") String freeUpRecordingSpaceStr,
            PinInfo pinInfo) {

        disposables = new CompositeDisposable();

        mStyledResourceProvider = styledResourceProvider;
        mApi = api;
        mNetInfo = netInfo;
        mLayoutInflater = layoutInflater;
        mBus = bus;
        mCapabilitiesInfoUtil = capabilitiesInfoUtil;
        mDeviceTypeUtil = deviceTypeUtil;
        this.pinInfo = pinInfo;
        this.playStr = playStr;
        this.willBeRecordedStr = willBeRecordedStr;
        this.freeUpRecordingSpaceStr = freeUpRecordingSpaceStr;

    }

    // If either list is null, the adapter starts empty instead of failing in populateData.
    public void init(List<Record> records, List<Rule> rules) {

        if ((records != null) && (rules != null)) {
            populateData(records, rules);
        } else {
            mData = new ArrayList<>();
        }
    }

    // Replaces mData with a fresh list. The rules argument only sizes that list. Header objects
    // are looked up on the server-data Pvr by each record's rule id.
    private void populateData(List<Record> records, List<Rule> rules) {
        mData = new ArrayList<>(records.size() + rules.size());

        Pvr pvr = ServerDataContainer.INSTANCE.getPvr();

        // Remembers the last rule id that got a header. It changes only when a header is added, so
        // records without a rule leave it untouched. For example, rule ids A, A, none, A give
        // [RuleA, r1, r2, r3, r4], while A, B, A give [RuleA, r1, RuleB, r2, RuleA, r3].
        String actualRuleId = null;

        for (Record record : records) {

            // Null and empty rule ids get no header.
            if ((record.getRuleId() != null) && (!record.getRuleId().equals("")) && (!record.getRuleId().equals(actualRuleId))) {
                mData.add(pvr.getRuleById(record.getRuleId()));
                actualRuleId = record.getRuleId();
            }

            mData.add(record);

        }
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Anything that is not a Record counts as a separator.
        return !(mData.get(groupPosition) instanceof Record) ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    @Override
    public int getGroupTypeCount() {
        // Two layouts are used: section headers and record rows.
        return 2;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Record groups report one child; separators report none.
        return getGroupType(groupPosition) == TYPE_SEPARATOR ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child rows take their data from the group's Record in getChildView, so no child object
        // is exposed.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {

        // With no data, the position itself serves as the id.
        if (mData.isEmpty()) {
            return groupPosition;
        }

        // Ids come from the item's hashCode. Since hasStableIds is true, the list uses them to
        // keep expansion state across notifyDataSetChanged.
        return getGroupType(groupPosition) == TYPE_ITEM ? ((Record) mData.get(groupPosition)).hashCode() : ((Rule) mData.get(groupPosition)).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The recycled row is reused only when non-null. With two view types, the list hands back
        // a row of the same type, so the tag lookups below find the matching holder.
        View row = convertView;

        int type = getGroupType(groupPosition);

        if (row == null) {

            switch (type) {
                case TYPE_SEPARATOR:
                    // Each holder is stored under its layout id as the tag key, so section and
                    // record holders cannot be confused.
                    row = mLayoutInflater.inflate(R.layout.pvr_section_row, parent, false);

                    SectionViewHolder sepHolder = new SectionViewHolder();
                    sepHolder.title = (TextView) row.findViewById(R.id.pvr_section);
                    sepHolder.recordSerial = (CheckBox) row.findViewById(R.id.pvr_record_serial);
                    row.setTag(R.layout.pvr_section_row, sepHolder);
                    break;
                case TYPE_ITEM:
                    row = mLayoutInflater.inflate(R.layout.pvr_group_row, parent, false);

                    GroupViewHolder groupHolder = new GroupViewHolder();
                    groupHolder.background = row.findViewById(R.id.pvr_group_row_background);
                    groupHolder.title = (TextView) row.findViewById(R.id.pvr_group_title);
                    groupHolder.detail = (TextView) row.findViewById(R.id.pvr_group_detail);
                    groupHolder.leftLine = row.findViewById(R.id.left_line);
                    groupHolder.groupIndicator = (ImageView) row.findViewById(R.id.pvr_group_indicator);
                    // The tint is applied once at inflation and survives recycling, because only
                    // the image resource changes later.
                    groupHolder.groupIndicator.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_PVRCaptionArrow), PorterDuff.Mode.SRC_ATOP);
                    row.setTag(R.layout.pvr_group_row, groupHolder);
                    break;
                default:
                    break;
            }
        }

        switch (type) {
            case TYPE_SEPARATOR:
                final SectionViewHolder sepHolder = (SectionViewHolder) row.getTag(R.layout.pvr_section_row);

                final Rule rule = (Rule) mData.get(groupPosition);
                sepHolder.title.setText(rule.getName());
                // The Pvr is read at bind time and captured by the click listener below. A missing
                // Pvr shows the rule as unchecked.
                final Pvr pvr = ServerDataContainer.INSTANCE.getPvr();
                if (pvr != null) {
                    sepHolder.recordSerial.setChecked(!rule.isDisabled());
                } else {
                    sepHolder.recordSerial.setChecked(false);
                }

                // The listener is replaced on every bind because recycled rows would otherwise act
                // on the rule they showed before.
                sepHolder.recordSerial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When this runs, the checkbox state has already toggled. Checked means
                        // activate the rule, and unchecked means delete it.
                        if (sepHolder.recordSerial.isChecked()) {
                            Disposable disposable = mApi.activateRule(rule.getId())
                                    .compose(Util.applySchedulers())
                                    .subscribe(
                                            result -> Timber.i("active rule argument: ruleId: %s", rule.getId()),
                                            error -> Timber.w(error, "cannot activate rule")
                                    );
                            disposables.add(disposable);
                        } else if (pvr != null) {
                            Disposable disposable = mApi.deleteRule(rule.getId())
                                    .compose(Util.applySchedulers())
                                    .subscribe(
                                            result -> {
                                                Timber.i("delete rule argument: ruleId: %s", rule.getId());
                                                // After a successful delete, the shared Pvr data is
                                                // refreshed, and that refresh's subscription is
                                                // tracked as well.
                                                disposables.add(cz.garrolix.android.util.Util.updatePvr(mApi, mBus));
                                            },
                                            error -> Timber.w(error, "cannot delete rule")
                                    );
                            disposables.add(disposable);
                        } else {
                            // Without Pvr data the uncheck is undone, and no request is made.
                            sepHolder.recordSerial.setChecked(true);
                        }
                    }
                });

                break;
            case TYPE_ITEM:
                Record record = (Record) mData.get(groupPosition);
                GroupViewHolder holder = (GroupViewHolder) row.getTag(R.layout.pvr_group_row);
                Timber.d("PVRADAPTER Current Record Position %d , Drawed Record Position %d"
                        , mCurrentRecordPosition
                        , groupPosition);
                // The null check is needed because comparing a null Integer with an int would
                // throw on unboxing. Only the playing record gets the active colours. Other rows
                // are transparent and greyed out when the record is disabled.
                if (mCurrentRecordPosition != null && mCurrentRecordPosition == groupPosition) {
                    holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_PVRBackground));
                    holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Active_PVRTitle));
                } else {
                    holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Transparent_PVRBackground));
                    if (record.isEnabled()) {
                        holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_PVRTitle));
                    } else {
                        holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Disabled_PVRTitle));
                    }
                }

                holder.title.setText(record.getTitle());
                // Renders as channel name, start time formatted dd.MM. HH:mm, and a readable
                // duration, joined by " | ".
                holder.detail.setText(record.getChannelName() + " | " + record.getStartTime().toString("dd.MM. HH:mm") + " | " + cz.garrolix.android.util.Util.getHumanReadableDuration(record.getEventDuration()));
                // The indicator icon follows the current expansion state each time the row is
                // drawn.
                holder.groupIndicator.setImageResource(isExpanded ? R.drawable.ic_action_collapse : R.drawable.ic_action_expand);

                break;
            default:
                break;
        }

        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = convertView;

        // Child rows use a single layout, so the holder is kept in the plain view tag.
        if (row == null) {
            row = mLayoutInflater.inflate(R.layout.pvr_row, parent, false);

            ChildHolder holder = new ChildHolder();
            holder.play = (Button) row.findViewById(R.id.pvr_play);
            holder.delete = (Button) row.findViewById(R.id.pvr_delete);
            row.setTag(holder);
        }

        ChildHolder holder = (ChildHolder) row.getTag();
        // Children exist only under Record groups (getChildrenCount), so this cast matches the
        // group type.
        final Record record = (Record) mData.get(groupPosition);

        Timber.d("Record id " + record.getRecordId());
        // Play is shown only for an enabled record whose start time is before the server's current
        // time.
        holder.play.setVisibility((!record.isEnabled() || !record.getStartTime().isBefore(ServerDataContainer.INSTANCE.getTimeInfo().getNow()))
                ? View.GONE : View.VISIBLE);
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Timber.i("PVR play clicked argument: record: %s", record.getRecordId());

                // Marking the record as current happens before the channel lookup, so the
                // highlight updates even when the channel must be built.
                Channel channel = PlaylistContainer.INSTANCE.getChannelById(record.getChannelId());
                setCurrentRecordPosition(record);
                // If the playlist lacks the channel, a TV channel is built from the record's id,
                // name and DRM flag. It is registered among the extra channels so later lookups by
                // id find it.
                if (channel == null) {
                    Timber.d("Record with unknown channel");
                    channel = new IpChannel(record.getChannelId(), null, record.getChannelName(), Channel.ChannelType.TV, null, null, Channel.Locked.NONE, null, 0, 0, record.isPlayBaseWithDrm(), "cable");
                    PlaylistContainer.INSTANCE.getExtraChannels().put(record.getChannelId(), channel);
                }


                // A PIN-locked channel goes through the PIN dialog while the PIN is not unlocked.
                // Otherwise playback is requested directly. Both paths post the same kind of
                // playable.
                if ((channel.getLocked() == Channel.Locked.PIN) && !pinInfo.isPinUnlocked()) {
                    PvrPlayable playable = playableFactory.createPvrPlayable(channel, record);
                    ShowPinDialogEvent pinDialogEvent = new ShowPinDialogEvent(playable);
                    mBus.post(pinDialogEvent);
                } else {
                    PvrPlayable playable = playableFactory.createPvrPlayable(channel, record);
                    RequestPlaybackEvent e = new RequestPlaybackEvent(playable);
                    mBus.post(e);
                }

            }
        });

        // Label choice: a record that has already started shows playStr when enabled and
        // freeUpRecordingSpaceStr when disabled, and a record that has not started always shows
        // willBeRecordedStr.
        if (record.isEnabled()) {
            holder.play.setText(record.getStartTime().isBefore(ServerDataContainer.INSTANCE.getTimeInfo().getNow()) ? playStr : willBeRecordedStr);
        } else {
            holder.play.setText(record.getStartTime().isBefore(ServerDataContainer.INSTANCE.getTimeInfo().getNow()) ? freeUpRecordingSpaceStr : willBeRecordedStr);
        }

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Timber.i("PVR delete clicked argument: record: %s", record.getRecordId());

                // On success the Pvr data is reloaded, and the reload's subscription joins the
                // same composite.
                Disposable disposable = mApi.deleteRecord(record.getRecordId())
                        .compose(Util.applySchedulers())
                        .subscribe(
                                result -> {
                                    disposables.add(cz.garrolix.android.util.Util.updatePvr(mApi, mBus));
                                },
                                error -> Timber.w(error, "Cannot delete record")
                        );
                disposables.add(disposable);
            }
        });

        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows respond only through their buttons.
        return false;
    }

    // Picks the stream quality preference: the Chromecast setting while that device type is
    // active, otherwise the mobile-data or Wi-Fi setting depending on the current network.
    private int getStreamQuality() {

        if (mDeviceTypeUtil.getActiveDeviceType() == DeviceType.CHROMECAST) {
            return mAppPreferences.getChromecastStreamQuality();
        } else if (mNetInfo.isOnMobileData()) {
            return mAppPreferences.getMobileDataStreamQuality();
        } else {
            return mAppPreferences.getWifiStreamQuality();
        }

    }

    // Posts a PIN dialog event for a playable built from the record's channel in the playlist.
    private void showDialog(Record record, TimeShift timeShift) {
        ShowPinDialogEvent pinDialogEvent = new ShowPinDialogEvent(playableFactory.createPvrPlayable(PlaylistContainer.INSTANCE.getChannel(record), record));
        mBus.post(pinDialogEvent);
    }

    // Scans mData for the first Record equal to the given one and stores its index. With [RuleA,
    // r1, r2] and r2, the index is 2. If no match is found, the previous value stays. The refresh
    // redraws the highlight either way.
    public void setCurrentRecordPosition(Record playingRecord) {
        int i = 0;
        Timber.d("PVRADAPTER CHANGE Calling");
        for (Object item : mData) {
            if (item instanceof Record && item.equals(playingRecord)) {
                mCurrentRecordPosition = i;
                break;
            }
            ++i;
        }
        notifyDataSetChanged();
    }

    // Unlike init, both lists must be non-null, and the list is not refreshed here.
    public void setData(List<Record> records, List<Rule> rules) {
        populateData(records, rules);
    }

    // Empties the list and drops the highlight without notifying the view.
    public void clearData() {
        mData.clear();
        mCurrentRecordPosition = null;
    }

    /**
     * Should be called to cancel all ongoing subscriptions.
     */
    public void cancelDisposables() {
        // clear disposes every tracked subscription but leaves the composite usable, so later
        // clicks can still add to it.
        disposables.clear();
    }

    // View references cached per record row, so binding avoids repeated findViewById calls.
    static class GroupViewHolder {
        View background;
        TextView title;
        TextView detail;
        View leftLine;
        ImageView groupIndicator;
    }

    // Buttons of the single child row under a record.
    static class ChildHolder {
        Button play;
        Button delete;
    }

    // Title and serial-recording checkbox of a rule header row.
    static class SectionViewHolder {
        TextView title;
        CheckBox recordSerial;
    }

}
