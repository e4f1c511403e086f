/*
 * Loads the list of VOD entries for one screen and exposes loading, empty and content states
 * through LiveData. Callers set type, plus category, searchString or shoppingPackageId as that
 * type needs, then call loadEntries. It picks a repository query, pairs the result with an
 * optional header and runs it through one shared subscription that resets and then updates the
 * state. Clicks and load failures go out on the bus, and pending loads are disposed on clear.
 */
package cz.garrolix.android.mobile.vod.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.mobile.core.util.MainThreadBus
import cz.garrolix.android.mobile.core.util.Util
import cz.garrolix.android.mobile.vod.event.LoadingFailedEvent
import cz.garrolix.android.mobile.vod.event.VodEntryClickedEvent
import cz.garrolix.android.mobile.vod.event.VodShoppingItemVodEntryClickedEvent
import cz.garrolix.android.repository.VodRepository
import cz.garrolix.androidapi.model.vod.VodCategory
import cz.garrolix.androidapi.model.vod.VodCategoryFilter
import cz.garrolix.androidapi.model.vod.VodEntry
import cz.garrolix.androidapi.model.vod.VodEntryFilter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class VodEntriesViewModel @Inject constructor(
        private val bus: MainThreadBus,
        private val vodRepository: VodRepository
) : ViewModel() {

    /**
     * Must be set before loadEntries when type is CATEGORY; reading it while unset throws.
     */
    lateinit var category: VodCategory
    var searchString: String? = null
    lateinit var type: Type
    /**
     * Read only for SHOPPING_PACKAGE loads, where it becomes the filter's package id.
     */
    var shoppingPackageId = -1L

    val isProgressBarDisplayed = MutableLiveData<Boolean>()
    val isContentDisplayed = MutableLiveData<Boolean>()
    val isEmptyContentDisplayed = MutableLiveData<Boolean>()
    val vodEntries = MutableLiveData<List<VodEntry>>()
    val header = MutableLiveData<String>()

    private val disposables = CompositeDisposable()

    /**
     * Starts in the loading state, so the spinner shows before the first load is requested.
     */
    init {
        isProgressBarDisplayed.value = true
        isEmptyContentDisplayed.value = false
        isContentDisplayed.value = false
    }

    fun loadEntries() {
        when (type) {
            Type.CATEGORY -> loadEntriesByCategory()
            Type.SEARCH -> loadEntriesBySearch()
            Type.SHOPPING_PACKAGE -> loadEntriesByShoppingPackage()
        }
    }

    private fun loadEntriesByCategory() {
        // The category name becomes the header; search uses the query text, and package loads give
        // none, which leaves the previous header in place.
        val single = vodRepository.getCategoryEntries(category).map {
            LoadEntriesResult(it, category.name)
        }

        loadEntries(single)
    }

    private fun loadEntriesBySearch() {
        val filter = VodEntryFilter()
        filter.name = searchString

        val single = vodRepository.search(filter).map {
            LoadEntriesResult(it, searchString)
        }

        loadEntries(single)
    }

    private fun loadEntriesByShoppingPackage() {
        val filter = VodCategoryFilter()
        // -1 requests all entries of the package
        filter.entries = -1
        filter.packageId = shoppingPackageId.toInt()

        val single = vodRepository.search(filter).map {
            LoadEntriesResult(it, null)
        }

        loadEntries(single)
    }

    private fun loadEntries(single: Single<LoadEntriesResult>) {
        // postValue lets this reset run from any thread; each load clears the previous entries and
        // hides both result views first.
        isProgressBarDisplayed.postValue(true)
        isEmptyContentDisplayed.postValue(false)
        isContentDisplayed.postValue(false)
        vodEntries.postValue(null)

        disposables.add(
                single
                        .compose(Util.applySingleSchedulers())
                        .doOnTerminate { isProgressBarDisplayed.postValue(false) }
                        .subscribe(
                                {
                                    it.header?.let { header.postValue(it) }

                                    // Each result switches on exactly one of the empty or content
                                    // views, and entries are published only when the list is
                                    // non-empty.
                                    if (it.entries.isEmpty()) {
                                        isEmptyContentDisplayed.postValue(true)
                                    }
                                    else {
                                        isContentDisplayed.postValue(true)
                                        vodEntries.postValue(it.entries)
                                    }
                                },
                                {
                                    it.printStackTrace()
                                    // On failure the empty view is shown and the error goes on the
                                    // bus; doOnTerminate hides the spinner in both outcomes.
                                    isEmptyContentDisplayed.postValue(true)
                                    bus.post(LoadingFailedEvent(it))
                                }
                        )
        )
    }

    fun onEntryClick(vodEntry: VodEntry) {
        // Shopping-package screens post their own click event; the other types share
        // VodEntryClickedEvent.
        if (type == Type.SHOPPING_PACKAGE) {
            bus.post(VodShoppingItemVodEntryClickedEvent(vodEntry))
        }
        else {
            bus.post(VodEntryClickedEvent(vodEntry))
        }
    }

    enum class Type {
        CATEGORY,
        SHOPPING_PACKAGE,
        SEARCH
    }

    inner class LoadEntriesResult(
            val entries: List<VodEntry>,
            val header: String?
    )

    override fun onCleared() {
        /**
         * Disposes running loads so that their callbacks stop posting to this view model after it
         * is cleared.
         */
        disposables.clear()
    }
}
