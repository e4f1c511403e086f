/*
 * Holds the state of one video-on-demand entry's detail screen. The caller sets `entry`, and
 * optionally `isShoppingDetail`, before calling `loadVodEntry`, which fetches the full detail into
 * `vodEntryDetail` and switches the progress and content flags. Button handlers then read that
 * loaded detail. They either start repository calls whose results become bus events or LiveData
 * updates, or they post events straight away. Every subscription goes into one
 * `CompositeDisposable` that `onCleared` empties.
 */
package cz.garrolix.android.mobile.vod.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cz.garrolix.android.common.media.model.PlayableFactory
import cz.garrolix.android.mobile.core.event.OpenWebPageEvent
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.repository.ShoppingRepository
import cz.garrolix.android.mobile.core.util.MainThreadBus
import cz.garrolix.android.mobile.core.util.Util
import cz.garrolix.android.mobile.core.util.WebServiceUrlUtil
import cz.garrolix.android.mobile.vod.event.AddedToFavoritesEvent
import cz.garrolix.android.mobile.vod.event.FavoriteActionFailedEvent
import cz.garrolix.android.mobile.vod.event.LoadingFailedEvent
import cz.garrolix.android.mobile.vod.event.RemovedFromFavoritesEvent
import cz.garrolix.android.mobile.vod.event.VodEntryBuyButtonClickedEvent
import cz.garrolix.android.mobile.vod.event.VodEntryClickedEvent
import cz.garrolix.android.mobile.vod.event.VodShoppingItemVodEntryClickedEvent
import cz.garrolix.android.repository.VodRepository
import cz.garrolix.androidapi.model.vod.VodEntry
import cz.garrolix.androidapi.model.vod.VodEntryFull

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class VodEntryViewModel @Inject constructor(
        private val bus: MainThreadBus,
        private val webServiceUrlUtil: WebServiceUrlUtil,
        private val vodRepository: VodRepository,
        private val shoppingRepository: ShoppingRepository,
        private val playableFactory: PlayableFactory
) : ViewModel() {

    /**
     * Must be assigned before `loadVodEntry`, otherwise reading it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var entry: VodEntry
    /**
     * Decides which click event `onRelatedEntryClicked` posts.
     */
    var isShoppingDetail = false

    /**
     * Starts true so the spinner shows before the first load has even begun.
     */
    val isProgressBarDisplayed = MutableLiveData<Boolean>().apply{value = true}
    val isContentDisplayed = MutableLiveData<Boolean>().apply{value = false}
    /**
     * Starts false, so the first favorite click goes to `addToFavorites`; only the favorite calls
     * below change it.
     */
    val isFavorite = MutableLiveData<Boolean>().apply{value = false}
    /**
     * Null means not loaded yet or being reloaded; `refresh`, trailer and play all test for this
     * null.
     */
    val vodEntryDetail = MutableLiveData<VodEntryFull?>()

    private val disposables = CompositeDisposable()

    /**
     * Puts the screen back into the loading state and drops the old detail before fetching again.
     * All updates use `postValue`, so they reach observers on the main thread.
     */
    fun loadVodEntry() {
        isProgressBarDisplayed.postValue(true)
        isContentDisplayed.postValue(false)
        vodEntryDetail.postValue(null)

        disposables.add(vodRepository.getEntryFull(entry)
                .compose(Util.applySingleSchedulers())
                .doOnTerminate {
                    isProgressBarDisplayed.postValue(false)
                    isContentDisplayed.postValue(true)
                }
                .subscribe({
                    vodEntryDetail.postValue(it)
                }, {
                    // A failure leaves `vodEntryDetail` null and is reported only through a bus
                    // event.
                    bus.post(LoadingFailedEvent(it))
                })
        )
    }

    /**
     * Reloads only after a detail has arrived; before that, or after a failed first load, it does
     * nothing.
     */
    fun refresh() {
        if (vodEntryDetail.value != null) {
            loadVodEntry()
        }
    }

    // Loaded detail; only valid after loadVodEntry() has delivered a result
    private fun requireVodEntryDetail() = vodEntryDetail.value!!

    fun onWebDetailButtonClicked() {
        isProgressBarDisplayed.postValue(true)
        isContentDisplayed.postValue(false)
        // Throws a `NullPointerException` through `requireVodEntryDetail` if nothing is loaded;
        // the entry id is narrowed to `Int` for the URL helper.
        val vodEntryUrl = webServiceUrlUtil.getVodEntryUrl(requireVodEntryDetail().vodEntry.id.toInt())

        disposables.add(shoppingRepository.webLoginUsingToken(vodEntryUrl)
                .compose(Util.applySchedulers())
                .doOnTerminate{
                    isProgressBarDisplayed.postValue(false)
                    isContentDisplayed.postValue(true)
                }
                .subscribe({
                    // The page opened is the URL returned by `webLoginUsingToken`, not
                    // `vodEntryUrl` itself; the entry name must be non-null.
                    bus.post(OpenWebPageEvent(OpenWebPageEvent.Type.SHOW_VOD_ENTRY_DETAIL, it.url)
                            .withParameter(OpenWebPageEvent.Parameter.VOD_ENTRY_NAME,
                                    requireVodEntryDetail().vodEntry.name!!))
                }, {
                    bus.post(LoadingFailedEvent(it))
                })
        )
    }

    fun onFavoriteButtonClicked() {
        // The `!!` holds because `isFavorite` is initialised to false.
        if (isFavorite.value!!) {
            removeFromFavorites()
        } else {
            addToFavorites()
        }
    }

    private fun addToFavorites() {
        // `isFavorite` changes only once the call completes, so a failure leaves it as it was.
        disposables.add(vodRepository.addToFavorites(requireVodEntryDetail().vodEntry.id)
                .compose(Util.applyCompletableSchedulers())
                .subscribe({
                    isFavorite.postValue(true)
                    bus.post(AddedToFavoritesEvent())
                }, {
                    bus.post(FavoriteActionFailedEvent(it))
                })
        )
    }

    private fun removeFromFavorites() {
        disposables.add(vodRepository.removeFromFavorites(requireVodEntryDetail().vodEntry.id)
                .compose(Util.applyCompletableSchedulers())
                .subscribe({
                    isFavorite.postValue(false)
                    bus.post(RemovedFromFavoritesEvent())
                }, {
                    bus.post(FavoriteActionFailedEvent(it))
                })
        )
    }

    fun onBuyButtonClicked() {
        // Unlike trailer and play, this throws instead of doing nothing when no detail is loaded.
        bus.post(VodEntryBuyButtonClickedEvent(requireVodEntryDetail().vodEntry))
    }

    fun onTrailerButtonClicked() {
        vodEntryDetail.value?.let {
            bus.post(RequestPlaybackEvent(playableFactory.createVodTrailerPlayable(it)))
        }
    }

    fun onPlayButtonClicked() {
        vodEntryDetail.value?.let {
            bus.post(RequestPlaybackEvent(playableFactory.createVodPlayable(it)))
        }
    }

    fun onRelatedEntryClicked(vodEntry: VodEntry) {
        // For example, with `isShoppingDetail` true a related entry posts
        // `VodShoppingItemVodEntryClickedEvent`, and otherwise it posts `VodEntryClickedEvent`.
        bus.post(if (isShoppingDetail) {
            VodShoppingItemVodEntryClickedEvent(vodEntry)
        } else {
            VodEntryClickedEvent(vodEntry)
        })
    }

    override fun onCleared() {
        // Disposes pending calls so their callbacks no longer post values or events after the
        // ViewModel is gone.
        disposables.clear()
    }
}
