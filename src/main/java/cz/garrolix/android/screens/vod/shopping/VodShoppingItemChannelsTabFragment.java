/*
 * Tab that shows a shopping item's channels as a grid, or a no-items view when the list is empty.
 * The channels arrive as a parcelable list under CHANNELS in the arguments. onCreate injects the
 * adapter and a presenter provider, and onCreateView fills the adapter and sends channel taps to a
 * presenter drawn from that provider.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cz.garrolix.android.databinding.FragmentVodShoppingItemChannelsTabBinding;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemChannelsTabPresenter;
import cz.garrolix.androidapi.model.shopping.ShoppingItem;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class VodShoppingItemChannelsTabFragment extends Fragment {

    public static final String CHANNELS = "channels";

    @Inject
    @Named("activity")
    StyledResourceProvider mStyledResourceProvider;

    @Inject
    Provider<VodShoppingItemChannelsTabPresenter> mPresenterProvider;

    @Inject
    VodShoppingItemChannelAdapter mAdapter;

    public static VodShoppingItemChannelsTabFragment newInstance(Bundle bundle) {
        VodShoppingItemChannelsTabFragment fragment = new VodShoppingItemChannelsTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so mAdapter and mPresenterProvider are set before onCreateView uses
        // them.
        ComponentUtil.createActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentVodShoppingItemChannelsTabBinding binding = FragmentVodShoppingItemChannelsTabBinding.inflate(inflater, container, false);
        // Without a CHANNELS entry this is null, and the setChannels and isEmpty calls below then
        // throw.
        List<ShoppingItem.Channel> channels = requireArguments().getParcelableArrayList(CHANNELS);
        mAdapter.setChannels(channels);
        // get is called once here and the method reference binds to that one presenter for this
        // view.
        mAdapter.setOnChannelClickListener(mPresenterProvider.get()::onChannelClick);
        binding.channelsGrid.setAdapter(mAdapter);
        // An empty list shows the no-items view: zero channels give VISIBLE, one or more give
        // GONE.
        binding.noItems.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
