/*
 * Backs a text list of VOD categories with one highlighted selection. updateCategories always puts
 * a synthetic 'all categories' item, id "-2", at position 0 ahead of the given categories.
 * Selection is tracked two ways: setSelected marks a category by id, while a tap the listener
 * accepts marks a position. An id selection wins while set, and a tap clears it. Normal and
 * selected colours are resolved once in the constructor from styled resources.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cz.garrolix.android.R;
import cz.garrolix.android.common.di.ActivityScope;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodDatabase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@ActivityScope
public class VodCategoryTextListAdapter extends BaseAdapter {

    /**
     * Stored as the string "-2" in the synthetic item's id and returned as that item's numeric id.
     */
    public static final int ALL_CATEGORIES_ID = -2;
    private static final int FAVORITE_ID = -1;

    /**
     * Sentinel for "no selected position"; list positions are never negative, so no row matches
     * it.
     */
    private static final int NOT_SELECTED = -89107751;

    @Inject
    LayoutInflater mInflater;

    private List<VodCategory> mVodCategories = new ArrayList<>();
    private OnCategoryClickListener mListener;
    private int mSelectedPosition = NOT_SELECTED;
    /**
     * Id-based selection; when non-null it takes precedence over mSelectedPosition in getView.
     */
    private String mSelectedCategoryId = null;
    private final String mAllCategoriesStr;
    private StyledResourceProvider mStyledResourceProvider;

    private final int mBgColor;
    private final int mSelectedBgColor;
    private final int mTextColor;
    private final int mSelectedTextColor;

    @Inject
    VodCategoryTextListAdapter(final LayoutInflater inflater,
                               @Named("activity") StyledResourceProvider styledResourceProvider,
                               @Named("allCategoriesStr") String allCategoriesStr) {
        mInflater = inflater;
        mStyledResourceProvider = styledResourceProvider;
        mAllCategoriesStr = allCategoriesStr;
        mBgColor = mStyledResourceProvider.getBackgroundColorResource(R.style.Background_VODDrawerCategories);
        mSelectedBgColor = mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_VODDrawerCategories);
        mTextColor = mStyledResourceProvider.getTextColorResource(R.style.Text_Main_VODDrawerCategory);
        mSelectedTextColor = mStyledResourceProvider.getTextColorResource(R.style.Text_Active_VODDrawerCategory);
    }

    @Override
    public int getCount() {
        return mVodCategories.size();
    }

    @Override
    public Object getItem(int position) {
        return mVodCategories.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Maps ids to numeric item ids: the synthetic item gives -2 and "favorite" gives -1. Any
        // other id must parse as a long, e.g. "15" gives 15; otherwise Long.valueOf throws
        // NumberFormatException.
        VodCategory vodCategory = mVodCategories.get(position);
        if (vodCategory.getId().equals(String.valueOf(ALL_CATEGORIES_ID))) {
            return ALL_CATEGORIES_ID;
        } else if (vodCategory.getId().equals("favorite")) {
            return FAVORITE_ID;
        } else {
            return Long.valueOf(mVodCategories.get(position).getId());
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.vod_category_row, parent, false);

        }
        // The handler captures this call's position and is replaced on every bind of a recycled
        // view. Clearing the id selection first lets the tapped position take over. The selection
        // only moves if the listener returns true, and the redraw from notifyDataSetChanged
        // repaints both the old and new rows.
        convertView.setOnClickListener(v -> {
            mSelectedCategoryId = null;
            VodCategory vodCategory = (VodCategory)getItem(position);
            if (mListener != null && mListener.onClick(vodCategory)) {
                mSelectedPosition = position;
                v.setBackgroundColor(mSelectedBgColor);
                notifyDataSetChanged();
            }
        });

        TextView titleTextView = (TextView)convertView.findViewById(R.id.pvr_category_title);
        VodCategory vodCategory = mVodCategories.get(position);
        titleTextView.setText(vodCategory.getName());
        // Example: with mSelectedCategoryId "7", only the row whose id is "7" is highlighted,
        // whatever mSelectedPosition holds. With it null, the row at mSelectedPosition is
        // highlighted.
        if ((mSelectedCategoryId != null ? vodCategory.getId().equals(mSelectedCategoryId) : position == mSelectedPosition)) {
            convertView.setBackgroundColor(mSelectedBgColor);
            titleTextView.setTextColor(mSelectedTextColor);
        } else {
            convertView.setBackgroundColor(mBgColor);
            titleTextView.setTextColor(mTextColor);
        }

        return convertView;
    }

    private void addAllCategoriesItem() {
        VodCategory vodCategory = new VodCategory(String.valueOf(ALL_CATEGORIES_ID), mAllCategoriesStr, null, null, new ArrayList<>(), null, VodDatabase.VOD);
        mVodCategories.add(vodCategory);
    }

    /**
     * Given categories shift down one position because of the leading item. mSelectedPosition is
     * not reset, so a tap selection stays on the same index even if a different category now sits
     * there.
     */
    public void updateCategories(List<VodCategory> categories) {
        mVodCategories.clear();
        //add 'all categories' item at first position
        addAllCategoriesItem(); // id -2
        mVodCategories.addAll(categories);
        notifyDataSetChanged();
    }

    public void setListener(OnCategoryClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Passing null falls back to the position selection.
     */
    public void setSelected (String id) {
        mSelectedCategoryId = id;
        notifyDataSetChanged();
    }

    /**
     * Resets both selection kinds, so no row is highlighted until the next accepted tap or
     * setSelected call.
     */
    public void setNoVodCategorySelected() {
            mSelectedCategoryId = null;
            mSelectedPosition = NOT_SELECTED;
            notifyDataSetChanged();
    }

    public interface OnCategoryClickListener {
        /**
         *
         * @param vodCategory
         *
         * @return true if click should cause selection of the category (trigger
         *         action and display loading icons) or false for no effect
         */
        boolean onClick(VodCategory vodCategory);
    }
}
