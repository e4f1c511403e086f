/*
 * Hosts the all-categories VOD screen: a list of category rows, each with its own entries, plus a
 * screen-level progress bar. It forwards lifecycle events to its presenter and implements the view
 * interface the presenter calls back into, turning those calls into adapter updates and visibility
 * changes. The presenter is bound in onCreateView and unbound in onDestroyView. The adapter's
 * listeners are wired to presenter methods so that row display requests, category taps and entry
 * taps reach the presenter.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import cz.garrolix.android.R;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.vod.screens.all_categories_entries.VodAllCategoriesEntriesPresenter;
import cz.garrolix.android.mobile.vod.screens.all_categories_entries.VodAllCategoriesEntriesView;
import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodEntry;

import eu.moderntv.androidmvp.base.UpdatableViewFragment;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class VodAllCategoriesEntriesFragment
		extends UpdatableViewFragment<VodAllCategoriesEntriesPresenter>
		implements VodAllCategoriesEntriesView {

	public static final String TAG = VodAllCategoriesEntriesFragment.class.getSimpleName();
	private static final int LAYOUT = R.layout.fragment_vod_all_categories_entries;

	private ProgressBar mProgressBar;
	private ListView mCategoriesListView;

	@Inject
	VodAllCategoriesEntriesAdapter mAdapter;

	@Inject
	Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProvider;

	@Override
	public VodAllCategoriesEntriesPresenter createPresenter() {
		return mVodAllCategoriesEntriesPresenterProvider.get();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate, so the adapter and presenter provider are already
		// set when the base class's onCreate runs.
		ComponentUtil.createActivitySubcomponent(this).inject(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LAYOUT, container, false);

		mProgressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
		mCategoriesListView = (ListView)view.findViewById(R.id.vod_all_categories_entries_list);

		VodAllCategoriesEntriesPresenter presenter = getPresenter();

		// The progress bar and list fields are assigned above because the view methods the
		// presenter may call use them.
		presenter.bindView(this);
		presenter.initView();

		// Method references route row events to the presenter. They must be set before rows are
		// drawn; otherwise the adapter's null checks would silently drop the first entry requests.
		mAdapter.setOnDisplayListener(presenter::onDisplayCategoryEntries);
		mAdapter.setOnClickListener(presenter::onClickCategoryDetail);
		mAdapter.setOnEntryClickListener(presenter::onEntryClick);

		mCategoriesListView.setAdapter(mAdapter);

		return view;
	}

	@Override
	public void onDestroyView() {
		VodAllCategoriesEntriesPresenter vodPresenter = getPresenter();
		// Unbinding before super.onDestroyView detaches the presenter while this fragment's views
		// still exist.
		vodPresenter.unbindView();
		super.onDestroyView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only becoming visible is reported; hiding triggers nothing.
		if (!hidden) {
			getPresenter().onShow();
		}
	}

	@Override
	public void onPause() {
		// The presenter is told before the fragment pauses, and in onResume after it has resumed.
		getPresenter().beforeOnPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		getPresenter().afterOnResume();
	}

	@Override
	public void setCategories(List<VodCategory> vodCategories) {
		// Replaces the categories wholesale. The adapter's per-id entry cache is kept, so
		// categories seen before show their entries without a new request.
		mAdapter.clear();
		mAdapter.addAll(vodCategories);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void setEntries(final VodCategory vodCategory, List<VodEntry> vodEntries) {
		mAdapter.setEntries(vodCategory, vodEntries);
	}

	@Override
	public void showProgressBar() {
		mProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgressBar() {
		mProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void showVodCategoriesView() {
		mCategoriesListView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideVodCategoriesView() {
		mCategoriesListView.setVisibility(View.GONE);
	}
}
