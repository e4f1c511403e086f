/*
 * Supplies the program cells for one channel's line in the guide, each drawn by an EPGItemView.
 * The lock state and the even/odd background are fixed when the adapter is built, and each bind
 * passes the program and that lock flag to EPGItemView.reset.
 */
package cz.garrolix.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cz.garrolix.android.R;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.ui.EPGItemView;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;

import java.util.List;

public class EPGAdapter extends BaseAdapter {

    private boolean mIsEvenLine;
    private List<Program> mPrograms;
    private Context mContext;
    private boolean mLocked;
    private PinInfo pinInfo;
    private StyledResourceProvider mStyledResourceProvider;

    public EPGAdapter(Context context, PinInfo pinInfo, List<Program> programs, Channel channel, boolean isEvenLine){
        mContext = context;
        this.pinInfo = pinInfo;
        mStyledResourceProvider = new StyledResourceProvider(context);
        mPrograms = programs;
        // Read once here, so unlocking the PIN later does not change this adapter; a new adapter
        // has to be built for it to take effect.
        mLocked = (channel.getLocked() == Channel.Locked.PIN && !pinInfo.isPinUnlocked());
        mIsEvenLine = isEvenLine;
    }

    @Override
    public int getCount() {
        return mPrograms.size();
    }

    @Override
    public Object getItem(int i) {
        return mPrograms.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id and is declared stable, so ids follow the list order.
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Program program = mPrograms.get(i);
        if(view == null){
            EPGItemView itemView = new EPGItemView(mContext);
            // The colour is set only when a view is created; since mIsEvenLine never changes for
            // this adapter, recycled views already carry the right colour.
            itemView.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(mIsEvenLine ? R.style.Background_EPGEven : R.style.Background_EPGOdd));
            view = itemView;
        }
        ((EPGItemView)view).reset(program, mLocked);
        return view;
    }
}
