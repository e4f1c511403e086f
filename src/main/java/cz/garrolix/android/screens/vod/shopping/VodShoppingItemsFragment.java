/*
 * Dialog that lists the shopping items of one VOD entry and acts as the passive view for
 * VodShoppingItemsPresenter. onCreate injects the fields, takes a fresh presenter and hands it the
 * entry parcelled under ENTRY in the arguments. onCreateView inflates the layout, routes adapter
 * clicks to the presenter, binds this view and calls initView. The show, hide and set callbacks
 * all touch mBinding, so they work only after onCreateView has run. The presenter is unbound in
 * onDestroyView, and resume and pause are forwarded to it.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import cz.garrolix.android.databinding.FragmentVodShoppingItemsBinding;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItem;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemsPresenter;
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemsView;
import cz.garrolix.androidapi.model.vod.VodEntryFull;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class VodShoppingItemsFragment extends DialogFragment implements VodShoppingItemsView {

    /**
     * Argument key for the VOD entry parcelable. Callers put it in the bundle they pass to
     * newInstance, and onCreate reads it back through requireArguments.
     */
    public static final String ENTRY = "entry";

    @Inject
    @Named("activity")
    StyledResourceProvider mStyledResourceProvider;

    @Inject
    Provider<VodShoppingItemsPresenter> mVodShoppingItemsPresenterProvider;

    @Inject
    VodShoppingItemsAdapter mAdapter;

    private VodShoppingItemsPresenter mPresenter;
    private FragmentVodShoppingItemsBinding mBinding;

    public static VodShoppingItemsFragment newInstance(Bundle bundle) {
        VodShoppingItemsFragment fragment = new VodShoppingItemsFragment();
        // Storing the bundle with setArguments lets the system keep it when it recreates the
        // fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate, so the presenter provider is ready below.
        // requireArguments throws IllegalStateException if the fragment was given no argument
        // bundle.
        ComponentUtil.createActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
        // Each fragment instance takes its own presenter from the provider instead of sharing one.
        mPresenter = mVodShoppingItemsPresenterProvider.get();
        mPresenter.setVodEntry(requireArguments().getParcelable(ENTRY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentVodShoppingItemsBinding.inflate(inflater, container, false);
        // The listener is set before the adapter is attached, so the first rows that are bound
        // already send clicks to the presenter.
        mAdapter.setOnItemClickListener(mPresenter::onItemClick);
        mBinding.itemsList.setAdapter(mAdapter);
        // bindView comes before initView, so the presenter holds this view by the time initView
        // runs.
        mPresenter.bindView(this);
        mPresenter.initView();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The presenter is unbound before super.onDestroyView. This mirrors onCreateView, which
        // binds it only after the layout exists.
        mPresenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.afterOnResume();
    }

    @Override
    public void onPause() {
        // beforeOnPause runs before super.onPause, and afterOnResume runs after super.onResume. On
        // both calls the presenter therefore sees the fragment fully resumed.
        mPresenter.beforeOnPause();
        super.onPause();
    }

    @Override
    public void showProgressBar() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mBinding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        mBinding.content.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        mBinding.content.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsView() {
        mBinding.noItems.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsView() {
        mBinding.noItems.setVisibility(View.GONE);
    }

    @Override
    public void setItems(List<VodShoppingItem> items) {
        mAdapter.setItems(items);
    }

    @Override
    public void setEntry(VodEntryFull entry) {
        // Only the title text comes from the entry. Both entry and its VodEntry must be non-null
        // here.
        mBinding.entryName.setText(entry.getVodEntry().getName());
    }
}
