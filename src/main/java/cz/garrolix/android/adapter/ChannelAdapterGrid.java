/*
 * Shows the same channels as ChannelAdapter as a grid of larger logo tiles, with no program title
 * or progress, and inherits the list, the playing-row index and the methods that set it. Only
 * getView is replaced. Its bind shows either the plain or the active logo and tints the view held
 * in leftLine according to whether the row is playing.
 */
package cz.garrolix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.R;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.androidapi.model.Channel;

import java.util.List;

public class ChannelAdapterGrid extends ChannelAdapter {

    /**
     * The constructor stores the same Picasso instance that it passes to the parent.
     */
    private Picasso mPicasso;

    public ChannelAdapterGrid(Context context, Picasso picasso, PinInfo pinInfo, List<Channel> list, Integer playingChannelPosition) {
        super(context, picasso, pinInfo, list, playingChannelPosition);
        mPicasso = picasso;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.channel_grid, viewGroup, false);
            holder = new ViewHolder();
            holder.logo = view.findViewById(R.id.channel_logo);
            holder.activeLogo = view.findViewById(R.id.channel_logo_active);
            // leftLine holds the layout's background view here; title, progress and background
            // stay null and are never touched in this getView.
            holder.leftLine = view.findViewById(R.id.background);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Channel channel = mList.get(position);
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.epg_channel_logo_padding_horizontal);
        holder.logo.setBackgroundResource(R.drawable.channel_card_background1);
        holder.activeLogo.setBackgroundResource(R.drawable.channel_card_background1);
        holder.logo.setPadding(padding, padding, padding, padding);
        holder.activeLogo.setPadding(padding, padding, padding, padding);

        // As in the parent, the null check guards the unboxing of the Integer before it is
        // compared with the position.
        if (mPlayingChannelPosition != null && mPlayingChannelPosition == position) {
            holder.logo.setVisibility(View.GONE);
            holder.activeLogo.setVisibility(View.VISIBLE);
            holder.leftLine.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_ChannelGrid));
        } else {
            holder.logo.setVisibility(View.VISIBLE);
            holder.activeLogo.setVisibility(View.GONE);
            holder.leftLine.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_ChannelGrid));
        }

        mPicasso.load(channel.getLogoUrl())
                .placeholder(R.drawable.ic_channel_logo_placeholder)
                .error(R.drawable.ic_channel_no_logo)
                .resizeDimen(R.dimen.list_channel_logo_big, R.dimen.list_channel_logo_big)
                .centerCrop()
                .into(holder.logo);

        // This load sets no placeholder, so the active tile shows nothing until the logo arrives
        // or the error image is set.
        mPicasso.load(channel.getLogoUrl())
                .error(R.drawable.ic_channel_no_logo)
                .resizeDimen(R.dimen.list_channel_logo_big, R.dimen.list_channel_logo_big)
                .centerCrop()
                .into(holder.activeLogo);

        return view;
    }
}
