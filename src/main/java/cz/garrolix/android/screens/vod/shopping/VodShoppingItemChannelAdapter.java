/*
 * Shows a grid of channel logos for a shopping item and reports taps. setChannels replaces the
 * held list and redraws every item. onBindViewHolder loads each logo through Picasso and sets a
 * click handler that passes the bound channel to whatever listener is set when the tap happens.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.R;
import cz.garrolix.android.databinding.VodShoppingItemChannelGridBinding;
import cz.garrolix.androidapi.model.shopping.ShoppingItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VodShoppingItemChannelAdapter extends RecyclerView.Adapter<VodShoppingItemChannelAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final Picasso mPicasso;
    /**
     * The adapter's own list; setChannels copies references into it, so adding to or removing from
     * the caller's list later does not change the grid.
     */
    private final List<ShoppingItem.Channel> mChannels = new ArrayList<>();
    private OnChannelClickListener mOnChannelClickListener;

    @Inject
    VodShoppingItemChannelAdapter(LayoutInflater inflater, Picasso picasso) {
        mInflater = inflater;
        mPicasso = picasso;
    }

    public void setChannels(List<ShoppingItem.Channel> channels) {
        // Clearing comes first, so a null argument throws at addAll after the old items are gone.
        mChannels.clear();
        mChannels.addAll(channels);
        notifyDataSetChanged();
    }

    public void setOnChannelClickListener(OnChannelClickListener listener) {
        mOnChannelClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mChannels.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(VodShoppingItemChannelGridBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShoppingItem.Channel channel = mChannels.get(position);
        // Picasso shows the placeholder while loading and the no-logo drawable if the load fails.
        mPicasso.load(channel.getLogoUrl())
                .placeholder(R.drawable.ic_channel_logo_placeholder)
                .error(R.drawable.ic_channel_no_logo)
                .into(holder.binding.channelLogo);
        // The listener is read at tap time, not at bind time, so one set after binding still gets
        // clicks; with none set, the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mOnChannelClickListener != null) {
                mOnChannelClickListener.onClick(channel);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final VodShoppingItemChannelGridBinding binding;

        ViewHolder(VodShoppingItemChannelGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnChannelClickListener {
        void onClick(ShoppingItem.Channel channel);
    }
}
