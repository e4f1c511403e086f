/*
 * Operations the categories presenter drives: toggling the progress bar and the categories view,
 * and supplying the category list and the entries for a single category.
 */
package cz.garrolix.android.mobile.vod.screens.all_categories_entries;

import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodEntry;

import eu.moderntv.androidmvp.UpdatableView;

import java.util.List;

public interface VodAllCategoriesEntriesView extends UpdatableView {
    void showProgressBar();
    void hideProgressBar();
    void showVodCategoriesView();
    void hideVodCategoriesView();
    void setCategories(List<VodCategory> categories);
    /**
     * Called once for each loaded category, with the entries paired with that category.
     */
    void setEntries(VodCategory category, List<VodEntry> entries);
}
