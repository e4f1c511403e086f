/*
 * Binds a list of VOD categories to rows, each showing the category name and a horizontal
 * RecyclerView of that category's entries. Entries arrive separately. When a row is drawn with no
 * entries cached for its category id, it shows a progress bar and asks the display listener to
 * load them. The caller then hands them to setEntries, which caches them by id and redraws. Title
 * or detail taps go to the category listener and entry taps to the entry listener, both read at
 * tap time, so either may be set after rows are bound.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;
import cz.garrolix.android.common.di.ActivityScope;
import cz.garrolix.android.mobile.vod.screens.OnEntryClickListener;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter;
import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

@ActivityScope
public class VodAllCategoriesEntriesAdapter extends ArrayAdapter<VodCategory> {

	/**
	 * Entries cached per category id. A null lookup means the entries are not loaded yet, which
	 * drives the loading state in getView. Nothing removes entries from this map, so they outlive
	 * later changes to the category list.
	 */
	private Map<String, List<VodEntry>> mIdToVodEntries = new HashMap<>();

	@Inject
	LayoutInflater mInflater;

	@Inject
	Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider;

	private OnCategoryDetailClickListener mOnClickListener;
	private OnDisplayCategoryEntriesListener mOnDisplayListener;
	private OnEntryClickListener mOnEntryClickListener;

	@Inject
	VodAllCategoriesEntriesAdapter(final Context context) {
		// Resource id 0 is passed because getView inflates every row itself and never uses
		// ArrayAdapter's default view creation.
		super(context, 0, new ArrayList<>());
		Timber.d("VodAllCategoriesEntriesAdapter.construct");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Timber.d("VodAllCategoriesEntriesAdapter.getView: position = " + position);

		VodCategory vodCategory = getItem(position);

		// getItem yields null here only if a null was added to the list; a row cannot be built
		// without a category, so this fails fast.
		if (vodCategory == null) {
			throw new RuntimeException("Category on position " + String.valueOf(position) + " is not available");
		}

		final String vodCategoryId = vodCategory.getId();
		final VodCategory finalVodCategory = vodCategory;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.vod_category, parent, false);
		}

		TextView titleTextView = (TextView)convertView.findViewById(R.id.category_name);
		titleTextView.setText(vodCategory.getName());

		TextView detailTextView = (TextView)convertView.findViewById(R.id.category_detail);

		// Title and detail share one handler bound to this call's category; a recycled row gets a
		// fresh handler on every bind, so a tap reports the category now shown.
		View.OnClickListener onClickListener = template -> {
			if (mOnClickListener != null) {
				mOnClickListener.onClick(finalVodCategory);
			}
		};

		titleTextView.setOnClickListener(onClickListener);
		detailTextView.setOnClickListener(onClickListener);

		RecyclerView recyclerView = (RecyclerView)convertView.findViewById(R.id.category_entries_list);
		recyclerView.setHasFixedSize(true);

		// A recycled row keeps its RecyclerView, so the layout manager and the inner adapter are
		// only created the first time that row view is built.
		if (recyclerView.getLayoutManager() == null) {
			Timber.d("VodAllCategoriesEntriesAdapter.getView recyclerView.getLayoutManager() == null");
			LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
			mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
			recyclerView.setLayoutManager(mLayoutManager);
		} else {
			Timber.d("VodAllCategoriesEntriesAdapter.getView recyclerView.getLayoutManager() EXISTS");
		}

		List<VodEntry> vodEntries = mIdToVodEntries.get(vodCategoryId);

		VodEntriesAdapter vodEntriesAdapter = (VodEntriesAdapter)recyclerView.getAdapter();

		if (vodEntriesAdapter == null) {
			vodEntriesAdapter = mVodCategoryEntriesAdapterProvider.get();
			vodEntriesAdapter.setEntryWidth(VodEntriesAdapter.EntryWidth.FIXED);
			recyclerView.setAdapter(vodEntriesAdapter);
			Timber.d("VodAllCategoriesEntriesAdapter.getView recyclerView.getAdapter() == null");

		} else {
			// A recycled row's inner adapter still holds the previous category's entries; clearing
			// them keeps those entries out of the row while the new category loads.
			if (vodEntries == null) {
				vodEntriesAdapter.clear();
				vodEntriesAdapter.notifyDataSetChanged();
			}
			Timber.d("VodAllCategoriesEntriesAdapter.getView recyclerView.getAdapter() EXISTS");
		}

		final VodEntriesAdapter finalVodEntriesAdapter = vodEntriesAdapter;

		finalVodEntriesAdapter.setOnEntryClickListener(template -> {
			if (mOnEntryClickListener != null) {
				mOnEntryClickListener.onClick(template);
			}
		});

		View progressBar = convertView.findViewById(R.id.progress_bar);

		// With no cached entries, the spinner is shown and entries are requested. Because getView
		// runs again on every redraw, the request can fire several times for the same category
		// until setEntries stores a list.
		if (vodEntries == null) {
			progressBar.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);

			if (mOnDisplayListener != null) {
				mOnDisplayListener.onDisplayCategoryEntries(vodCategory);
			}
		} else {
			progressBar.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);

			vodEntriesAdapter.setEntries(vodEntries);
			vodEntriesAdapter.notifyDataSetChanged();
		}

		return convertView;
	}

	public void setOnClickListener(OnCategoryDetailClickListener mOnClickListener) {
		this.mOnClickListener = mOnClickListener;
	}

	public void setOnDisplayListener(OnDisplayCategoryEntriesListener mOnDisplayListener) {
		this.mOnDisplayListener = mOnDisplayListener;
	}

	/**
	 * Keyed by category id, so a later call for the same category replaces its list. The redraw
	 * lets visible rows swap the spinner for entries. Storing null returns that row to the loading
	 * state, which requests entries again.
	 */
	public void setEntries(final VodCategory vodCategory, List<VodEntry> vodEntries) {
		mIdToVodEntries.put(vodCategory.getId(), vodEntries);
		notifyDataSetChanged();
	}

	public void setOnEntryClickListener(OnEntryClickListener onEntryClickListener) {
		mOnEntryClickListener = onEntryClickListener;
	}

	/**
	 * Notifies that category is on screen and we want its entries
	 */
	public interface OnDisplayCategoryEntriesListener {
		void onDisplayCategoryEntries(VodCategory vodCategory);
	}

	/**
	 * Receives the category whose title or detail was tapped.
	 */
	public interface OnCategoryDetailClickListener {
		void onClick(VodCategory vodCategory);
	}
}
