/*
 * Screen for one VOD shopping item, also usable as a dialog, acting as the view for
 * VodShoppingItemPresenter. onCreate injects dependencies, takes one presenter and reads the item
 * from the arguments. onCreateView builds the tabs and buy button and binds the presenter, and
 * onDestroyView unbinds it. The progress bar methods use the view binding, so they work only while
 * a view exists.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cz.garrolix.android.R;
import cz.garrolix.android.databinding.FragmentVodShoppingItemBinding;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItem;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemPresenter;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemView;
import cz.garrolix.android.mobile.vod.viewmodels.VodEntriesViewModel;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment;
import cz.garrolix.android.util.VodStringUtil;
import cz.garrolix.androidapi.model.shopping.ShoppingItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * One tab per kind of content the item sells (its VOD entries, its channels) and a buy button
 * showing the price.
 */
public class VodShoppingItemFragment extends DialogFragment implements VodShoppingItemView {

    /**
     * Key for the parcelable VodShoppingItem that the newInstance bundle must carry.
     */
    public static final String VOD_SHOPPING_ITEM = "vod_shopping_item";

    @Inject
    @Named("activity")
    StyledResourceProvider mStyledResourceProvider;

    @Inject
    Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProvider;

    @Inject
    VodStringUtil mVodStringUtil;

    /**
     * One presenter per fragment, taken in onCreate and kept when the view is rebuilt; bindView
     * and unbindView follow each view.
     */
    private VodShoppingItemPresenter mPresenter;
    private FragmentVodShoppingItemBinding mBinding;
    private VodShoppingItem mItem;

    public static VodShoppingItemFragment newInstance(Bundle bundle) {
        VodShoppingItemFragment fragment = new VodShoppingItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ComponentUtil.createActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
        mPresenter = mVodShoppingItemPresenterProvider.get();
        // If the key is missing, mItem is null and onCreateView throws when it reads the content.
        mItem = requireArguments().getParcelable(VOD_SHOPPING_ITEM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentVodShoppingItemBinding.inflate(inflater, container, false);

        List<Fragment> tabs = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Tabs follow a fixed order. An item with both svod and a channel package gets movies at
        // position 0 and channels at 1. With only a channel package it gets one channels tab, and
        // with neither the pager is empty.
        ShoppingItem.Content content = mItem.getShoppingItem().getData().getContent();
        if (content.getSvod() != null) {
            Bundle args = new Bundle();
            // The movies tab reuses VodEntriesFragment in shopping-package mode, keyed by the svod
            // package id.
            args.putSerializable(VodEntriesFragment.TYPE_KEY, VodEntriesViewModel.Type.SHOPPING_PACKAGE);
            args.putLong(VodEntriesFragment.SHOPPING_PACKAGE_KEY, content.getSvod().getPackageId());
            tabs.add(VodEntriesFragment.newInstance(args));
            titles.add(getString(R.string.vod_shopping_item_tab_movies));
        }
        if (content.getChannelPackage() != null) {
            Bundle args = new Bundle();
            // Copied into a new ArrayList because the bundle stores parcelable lists only as
            // ArrayList.
            args.putParcelableArrayList(VodShoppingItemChannelsTabFragment.CHANNELS, new ArrayList<>(content.getChannelPackage().getChannels()));
            tabs.add(VodShoppingItemChannelsTabFragment.newInstance(args));
            titles.add(getString(R.string.vod_shopping_item_tab_channels));
        }
        // tabs and titles are filled together, so index i means the same tab in both.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible tab.
        mBinding.pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        mBinding.viewPagerTab.setupWithViewPager(mBinding.pager);

        mBinding.buyButton.setTitle(mVodStringUtil.createSubscriptionPriceString(mItem));
        mBinding.buyButton.setBackgroundColor(mStyledResourceProvider.getGenericColorResource(R.style.Color_VODEntryFloatingButton));
        // The click hands the presenter the item read in onCreate.
        mBinding.buyButton.setOnClickListener(v -> mPresenter.onBuyButtonClick(mItem));

        // The presenter is bound only after the pager and button are ready. The progress bar is
        // then hidden, so the screen opens without it.
        mPresenter.bindView(this);
        hideProgressBar();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unbinding here pairs with bindView in onCreateView, so the presenter never keeps an old
        // view.
        mPresenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onShow runs when a show transaction makes the fragment visible again, not when it is
        // first created.
        if (!hidden) {
            mPresenter.onShow();
        }
    }

    @Override
    public void showProgressBar() {
        // Uses mBinding, so a call before onCreateView throws a NullPointerException.
        mBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mBinding.progressBar.setVisibility(View.GONE);
    }
}
