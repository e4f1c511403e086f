/*
 * Right-drawer list of episodes that follows playback changes. The injected adapter backs the
 * list, and the fragment listens on the bus only while it is resumed. Each change to a VOD
 * playback sets the header to the playable's title, tells the adapter which event id is current
 * and redraws the whole list. Other playback types leave the drawer as it was.
 */
package cz.garrolix.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.adapter.EpisodesAdapter;
import cz.garrolix.android.common.media.model.VodPlayback;
import cz.garrolix.android.databinding.FragmentRightDrawerEpisodesBinding;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.event.PlaybackChangedEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.androidapi.model.vod.VodEvent;

import javax.inject.Inject;

/**
 * Right-drawer list of the episodes of the playing VOD series; the playing episode is marked.
 */
public class EpisodesDrawerFragment extends Fragment {

    @Inject
    EpisodesAdapter mAdapter;
    @Inject
    MainThreadBus mBus;

    private FragmentRightDrawerEpisodesBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ComponentUtil.createActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentRightDrawerEpisodesBinding.inflate(inflater, container, false);
        mBinding.rightDrawerEpisodesList.setAdapter(mAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment is subscribed only between onResume and onPause, so events posted while it
        // is paused are missed. mBinding is already set by then, because onCreateView runs before
        // onResume.
        mBus.register(this);
    }

    @Override
    public void onPause() {
        mBus.unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onPlaybackChanged(PlaybackChangedEvent event) {
        // Any other playback type is ignored: the drawer keeps its last header and mark.
        if (!(event.getPlayback() instanceof VodPlayback)) return;

        VodPlayback playback = (VodPlayback) event.getPlayback();
        mBinding.rightDrawerEpisodesHeader.setText(playback.getPlayable().getTitle());
        VodEvent vodEvent = playback.getPlayable().getVodEvent();
        // Boxed to Long so that a playable without a VOD event passes null to the adapter instead
        // of an id.
        mAdapter.setCurrentEventId(vodEvent == null ? null : (long) vodEvent.getId());
        mAdapter.notifyDataSetChanged();
    }
}
