package cz.garrolix.android.adapter;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.garrolix.android.R;
import cz.garrolix.android.common.di.ActivityScope;
import cz.garrolix.android.mobile.core.util.ListUtil;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.util.TimeFormatter;
import cz.garrolix.androidapi.model.vod.VodEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Adapter of expandable episodes list for episodes tab. One group row has videos of one series season. Childs and group header can be seasons.
 */
@ActivityScope
public class EpisodesAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater mInflater;
    private final TimeFormatter mTimeFormatter;
    private final StyledResourceProvider mStyledResourceProvider;

    /**
     * Flat list of groups. Each item is either a season separator or a single episode.
     */
    private List<Item> mVodEvents = new ArrayList<>();
    private OnPlayListener mListener = null;
    /**
     * Compared against every episode row in getGroupView, so it has to be set before any episode
     * row is bound.
     */
    private Long mCurrentEventId;

    @Inject
    EpisodesAdapter(LayoutInflater inflater, TimeFormatter timeFormatter, @Named("activity") StyledResourceProvider styledResourceProvider) {
        mInflater = inflater;
        mTimeFormatter = timeFormatter;
        mStyledResourceProvider = styledResourceProvider;
    }

    /**
     * @param listener listener which handles play button click
     */
    public void setOnPlayListener(OnPlayListener listener) {
        mListener = listener;
    }

    @Override
    public int getGroupCount() {
        return mVodEvents.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mVodEvents.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // not used
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child. getChild returns null, so getChildView binds the
        // child from the group's item instead. For a separator, the child only hides the play
        // button.
        return 1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        Item item = mVodEvents.get(groupPosition);
        // A separator's id is the hash of its season text; an episode's id is its VodEvent id.
        // Both are then shifted by the group position. Example: episodes with ids 10 and 11 at
        // groups 3 and 4 become 13 and 15.
        int id = item.isSeasonSeparator() ? item.getSeasonSeparator().hashCode() : item.getVodEvent().getId();

        // shift keys to have unique keys
        id += groupPosition;

        return id;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.episode_group_row, parent, false);
            holder = new GroupViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        Item item = mVodEvents.get(groupPosition);
        boolean isSeparator = item.isSeasonSeparator();

        // Separator rows have no expand arrow and no time. Their title is shown in bold to set
        // them apart from episodes.
        holder.arrow.setVisibility(isSeparator ? View.GONE : View.VISIBLE);

        if (!isSeparator) {
            VodEvent vodEvent = item.getVodEvent();
            holder.title.setText(vodEvent.getEpisode());
            holder.title.setTypeface(Typeface.DEFAULT);
            Integer duration = vodEvent.getDuration();
            // Duration is in seconds. The time view is hidden when there is no duration.
            holder.time.setVisibility(duration == null ? View.GONE : View.VISIBLE);
            if (duration != null) {
                holder.time.setText(mTimeFormatter.toHms(duration, TimeUnit.SECONDS));
            }

            holder.arrow.setImageResource(isExpanded ? R.drawable.ic_action_collapse : R.drawable.ic_action_expand);
        } else {
            holder.title.setText(item.getSeasonSeparator());
            holder.title.setTypeface(Typeface.DEFAULT_BOLD);
            holder.time.setVisibility(View.GONE);
        }

        // highlight the current event
        if (!isSeparator && mCurrentEventId.intValue() == item.getVodEvent().getId()) {
            markItemAsSelected(holder);
        } else {
            markItemAsUnselected(holder);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.episode_row, parent, false);
            convertView.setTag(new ChildViewHolder(convertView));
        }

        Item item = mVodEvents.get(groupPosition);
        final ChildViewHolder holder = (ChildViewHolder) convertView.getTag();

        // The listener is bound only for episodes. A recycled row may keep an earlier episode's
        // listener, but for separators the button is hidden.
        holder.playBtn.setVisibility(item.isSeasonSeparator() ? View.GONE : View.VISIBLE);
        // bind on play click listener, if needed
        if (!item.isSeasonSeparator()) {
            holder.playBtn.setOnClickListener(view -> {
                // The listener may be unset, and the list may have been replaced since this row
                // was bound. The click is ignored unless the group position is still inside the
                // list. The id sent is that of the item captured at bind time.
                if (mListener != null && !ListUtil.isNullOrEmpty(mVodEvents) && mVodEvents.size() > groupPosition) {
                    mListener.playClicked(item.getVodEvent().getId());
                }
            });
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // not used
        return false;
    }

    /**
     * Helper holder to faster scrolling by caching child view items to field
     */
    static class ChildViewHolder {

        @BindView(R.id.episode_play)
        Button playBtn;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Helper holder to faster scrolling by caching group view items to field.
     */
    static class GroupViewHolder {

        @BindView(R.id.episode_group)
        View background;

        @BindView(R.id.episode_group_indicator)
        ImageView arrow;

        @BindView(R.id.episode_group_time)
        TextView time;

        @BindView(R.id.episode_group_title)
        TextView title;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the VodEvent id of the episode whose play button was clicked.
     */
    public interface OnPlayListener {
        void playClicked(int vodEventId);
    }

    /**
     * Additional special item to be able to put season title to proper place in ExpandableListView and handle it in different way
     */
    private static class Item {
        private final VodEvent mVodEvent;
        private final String mSeasonSeparator;

        public Item(VodEvent vodEvent) {
            mVodEvent = vodEvent;
            mSeasonSeparator = null;
        }

        public Item(String seasonSeparator) {
            mSeasonSeparator = seasonSeparator;
            mVodEvent = null;
        }

        public boolean isSeasonSeparator() {
            // An item counts as a separator exactly when its season text is non-null.
            return mSeasonSeparator != null;
        }

        public VodEvent getVodEvent() {
            return mVodEvent;
        }

        public String getSeasonSeparator() {
            return mSeasonSeparator;
        }
    }

    /**
     * Prepare data which can be then easily used in {@link #getGroupView(int, boolean, View, ViewGroup)}.
     * When the season changes, a season separator item is inserted.
     *
     * @param vodEvents source list of vod events sorted by season
     */
    public void setItems(List<VodEvent> vodEvents) {
        // All previous items are dropped before rebuilding.
        mVodEvents.clear();

        String lastSeason = "";
        // The input must be ordered by season. Each change of season string inserts a separator
        // before the first episode of that season. Example: seasons A, A, B give [A, e1, e2, B,
        // e3].
        for (VodEvent vodEvent : vodEvents) {
            String season = vodEvent.getSeason();
            // if season of current video is different to last one, add special separator item
            if (!lastSeason.equals(season)) {
                mVodEvents.add(new Item(season));
                lastSeason = season;
            }
            mVodEvents.add(new Item(vodEvent));
        }
    }

    /**
     * Changes current event ID to mark correct row in group view as selected
     *
     * @param eventId current event id.
     */
    public void setCurrentEventId(Long eventId) {
        mCurrentEventId = eventId;
    }

    /**
     * Mark current item as selected in ExpandableListView
     *
     * @param holder View which should be updated
     */
    private void markItemAsSelected(GroupViewHolder holder) {
        holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_RightDrawerRow));
        holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Active_RightDrawerRowTitle));
        holder.title.setSelected(true);
        holder.time.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Active_RightDrawerRowTime));
        // SRC_ATOP tints the arrow's opaque pixels with the active color and keeps its shape.
        holder.arrow.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_RightDrawerRowExpandImageActive), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Mark item as unselected in ExpandableListView
     *
     * @param holder View which should be updated
     */
    private void markItemAsUnselected(GroupViewHolder holder) {
        holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Transparent));
        holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_RightDrawerRowTitle));
        holder.title.setSelected(false);
        holder.time.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Other_RightDrawerRowTime));
        holder.arrow.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_RightDrawerRowExpandImage), PorterDuff.Mode.SRC_ATOP);
    }
}
