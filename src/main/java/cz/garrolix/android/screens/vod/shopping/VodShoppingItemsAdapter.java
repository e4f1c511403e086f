/*
 * Shows a list of VodShoppingItem rows in a RecyclerView. setItems replaces the held list and
 * redraws every row, and onCreateViewHolder inflates one row binding per holder. onBindViewHolder
 * fills the name from the item's shopping item data, takes the content and price texts from the
 * injected VodStringUtil, and attaches a click handler. The handler reads the listener when the
 * click happens, so a listener set before or after binding both work.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.databinding.VodShoppingItemRowBinding;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItem;
import cz.garrolix.android.util.VodStringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VodShoppingItemsAdapter extends RecyclerView.Adapter<VodShoppingItemsAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final VodStringUtil mVodStringUtil;
    /**
     * The adapter owns this list: setItems copies the caller's list into it, so later changes to
     * the caller's list do not show until setItems is called again.
     */
    private final List<VodShoppingItem> mItems = new ArrayList<>();
    /**
     * This may stay null. The click handler checks it at click time, so clicks made before a
     * listener is set are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    @Inject
    VodShoppingItemsAdapter(LayoutInflater inflater, VodStringUtil vodStringUtil) {
        mInflater = inflater;
        mVodStringUtil = vodStringUtil;
    }

    public void setItems(List<VodShoppingItem> items) {
        mItems.clear();
        mItems.addAll(items);
        // Redraws every row instead of computing differences. An empty list shows no rows.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(VodShoppingItemRowBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VodShoppingItem item = mItems.get(position);
        holder.binding.subscriptionName.setText(item.getShoppingItem().getData().getName());
        holder.binding.subscriptionContent.setText(mVodStringUtil.createShoppingItemContentString(item));
        holder.binding.subscriptionPrice.setText(mVodStringUtil.createSubscriptionPriceString(item));
        // The lambda captures this row's item. A recycled holder gets a new handler on each bind,
        // so it never reports the item it showed before.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(item);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final VodShoppingItemRowBinding binding;

        ViewHolder(VodShoppingItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onClick(VodShoppingItem item);
    }
}
