/*
 * Feeds a list view with one row per Channel, showing its logo, the title of the program now
 * airing on it and how far that program has run, and marks one row as playing. The playing row is
 * stored as an index into mList. setPlayingProgramPosition(Channel) remembers the channel and
 * looks up its index, the no-argument overload looks it up again later, and
 * invalidateCurrentChannel or clearData drop both. Every bind in getView reads that index, the
 * shared PIN state, and the program guide and clock in ServerDataContainer.
 */
package cz.garrolix.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.R;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.containers.ServerDataContainer;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;

import java.util.Collection;
import java.util.List;

public class ChannelAdapter extends BaseAdapter {

    protected final Context mContext;
    protected final Picasso mPicasso;
    protected final PinInfo pinInfo;
    protected final StyledResourceProvider mStyledResourceProvider;
    /**
     * The list passed to the constructor is kept as is, not copied, so addAll and clearData change
     * the caller's list in place.
     */
    protected final List<Channel> mList;
    /**
     * Null means no playing row; -1 means the channel given to setPlayingProgramPosition was not
     * in mList, which indexOf reports as -1, so no row matches.
     */
    protected Integer mPlayingChannelPosition;

    /**
     * Channel which is currently playing, this item will be automatically set to mPlayingProgramPosition once setPlayingProgramPosition()
     * is called. This var is mostly needed to set proper channel when it can be playing before adapter is populated.
     */
    private Channel mCurrentChannel;

    public ChannelAdapter(Context context, Picasso picasso, PinInfo pinInfo, List<Channel> list, Integer playingChannelPosition) {
        mContext = context;
        mPicasso = picasso;
        this.pinInfo = pinInfo;
        mStyledResourceProvider = new StyledResourceProvider(context);
        mList = list;
        mPlayingChannelPosition = playingChannelPosition;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from Channel.hashCode, so two channels that hash alike share an id.
        return mList.get(position).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.channel_row, viewGroup, false);
            holder = new ViewHolder();
            holder.background = view.findViewById(R.id.channel_row_background);
            holder.logo = view.findViewById(R.id.channel_logo);
            holder.activeLogo = view.findViewById(R.id.channel_logo_active);
            holder.title = view.findViewById(R.id.program_title);
            Typeface robotoRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
            holder.title.setTypeface(robotoRegular);
            holder.progress = view.findViewById(R.id.program_progress);
            holder.leftLine = view.findViewById(R.id.left_line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Channel channel = mList.get(position);
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.epg_channel_logo_padding_horizontal_channel);
        holder.logo.setBackgroundResource(R.drawable.channel_card_background1);
        holder.activeLogo.setBackgroundResource(R.drawable.channel_card_background1);
        holder.logo.setPadding(padding, padding, padding, padding);
        holder.activeLogo.setPadding(padding, padding, padding, padding);


        // The null check comes first because comparing a null Integer with the int position would
        // unbox it and throw a NullPointerException.
        if (mPlayingChannelPosition != null && mPlayingChannelPosition == position) {
            holder.logo.setVisibility(View.GONE);
            holder.activeLogo.setVisibility(View.VISIBLE);

            holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_ChannelRow));
            holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Active_ChannelRow));
        } else {
            holder.logo.setVisibility(View.VISIBLE);
            holder.activeLogo.setVisibility(View.GONE);

            holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_ChannelRow));
            holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_ChannelRow));
        }

        if (mPlayingChannelPosition != null) {
            // Selecting the playing row's title lets a marquee-style TextView scroll it; every
            // other row is reset to unselected because views are recycled.
            holder.title.setSelected(mPlayingChannelPosition == position ? true : false);
        } else {
            holder.title.setSelected(false);
        }

        // For a PIN-locked channel that has not been unlocked, the program is not looked up; the
        // row shows the channel title and zero progress instead.
        if (channel.getLocked() == Channel.Locked.PIN && !pinInfo.isPinUnlocked()) {
            // channel is locked, we can't load title
            holder.title.setText(channel.getTitle());
            holder.progress.setProgress(0);
        } else {
            Program program = ServerDataContainer.INSTANCE.getProgramGuide().getCurrentProgramOnChannel(channel);
            if (program != null) {
                String title = program.getTitle() == null ? "" : program.getTitle();
                holder.title.setText(title);

                // set program progress
                long nowMillis = ServerDataContainer.INSTANCE.getTimeInfo().getNow().getMillis();
                long startTimeMillis = program.getStartTime().getMillis();
                int progress = 0;

                // avoid divide by zero in case that program.getDuration() == 0
                if (program.getDuration() != 0)
                    progress = (int) (Math.abs(nowMillis - startTimeMillis) / 60 / 1000 * 100 / program.getDuration());

                holder.progress.setProgress(progress);
            } else {
                // no program, do not display any error, just set no progress
                holder.title.setText(channel.getTitle());
                holder.progress.setProgress(0);
            }
        }

        // The same logo is loaded into both image views, so switching which one is visible for the
        // playing row needs no new load.
        mPicasso.load(channel.getLogoUrl())
                .placeholder(R.drawable.ic_channel_logo_placeholder)
                .error(R.drawable.ic_channel_no_logo)
                .resizeDimen(R.dimen.list_channel_logo, R.dimen.list_channel_logo)
                .centerCrop()
                .into(holder.logo);
        mPicasso.load(channel.getLogoUrl())
                .placeholder(R.drawable.ic_channel_logo_placeholder)
                .error(R.drawable.ic_channel_no_logo)
                .resizeDimen(R.dimen.list_channel_logo, R.dimen.list_channel_logo)
                .centerCrop()
                .into(holder.activeLogo);

        return view;
    }

    /**
     * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
     * ChannelAdapterGrid fills only some of these fields.
     */
    protected static class ViewHolder {
        ImageView activeLogo;
        ImageView logo;
        View background;
        View leftLine;
        TextView title;
        ProgressBar progress;
    }

    /**
     * Use this method only after first {@link #setPlayingProgramPosition(Channel)} method is set.
     * Sets playing position from the remembered current channel when no position is set yet.
     **/
    public void setPlayingProgramPosition() {
        // Only fills a missing or unresolved position; a position that was already found is kept.
        // invalidateCurrentChannel also clears mCurrentChannel, so after it this call does nothing
        // until the Channel overload is used again.
        if (mCurrentChannel != null && (mPlayingChannelPosition == null || mPlayingChannelPosition == -1)) {
            mPlayingChannelPosition = mList.indexOf(mCurrentChannel);
        }
    }

    /**
     * Method used to set playing/active channel. Use method {@link #setPlayingProgramPosition()} call to
     * highlight playing channel.
     *
     * @param channel Channel to be marked as active in EPG
     */
    public void setPlayingProgramPosition(Channel channel) {
        mCurrentChannel = channel;
        // Resolved against the current mList; if the list is still empty, this stores -1, and the
        // no-argument overload can resolve it after the data arrives.
        mPlayingChannelPosition = mList.indexOf(channel);
    }

    public Integer getPlayingProgramPosition() {
        return mPlayingChannelPosition;
    }

    /**
     * Need to call when ProgramGuide is changed - e.g playing channel could be in different position in EPG
     */
    public void invalidateCurrentChannel() {
        mCurrentChannel = null;
        mPlayingChannelPosition = null;
    }

    public void addAll(Collection<? extends Channel> collection) {
        // Replaces the contents rather than appending. The stored playing index and channel are
        // kept, so the index may point at another channel until it is resolved again.
        mList.clear();
        mList.addAll(collection);
    }

    public void clearData() {
        mList.clear();
        mCurrentChannel = null;
        mPlayingChannelPosition = null;
    }
}
