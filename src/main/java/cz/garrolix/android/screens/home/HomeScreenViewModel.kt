/*
 * Holds the home screen's state: once the playlist and PVR data are available, it runs four loads
 * at once (user info, continue watching, favorite channels with their current EPG program,
 * recommendations) and publishes each result to its LiveData. A shared countdown sets dataReady
 * only after all four have finished, whether each succeeded or failed, and then starts a timer
 * that refreshes continue watching and favorites. Playback requests go out as events on the main
 * thread bus. It also counts app starts in preferences to decide when to show the rate prompt.
 * load must run before the refresh is scheduled, and pauseDataUpdate or onDestroy stop the
 * subscriptions.
 */
package cz.garrolix.android.screens.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.R
import cz.garrolix.android.common.media.model.PlayableFactory
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.mobile.core.containers.PlaylistContainer
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.android.mobile.core.entity.SessionData
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainThreadBus
import cz.garrolix.android.preferences.AppPreferences
import cz.garrolix.android.repository.HomeScreenRepository
import cz.garrolix.android.screens.home.model.ChannelProgram
import cz.garrolix.android.screens.home.model.RecommendationCategory
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.UserInfo
import cz.garrolix.androidapi.model.recommendation.RecommendationItem
import cz.garrolix.androidtv.mvvm.SingleLiveEvent
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject
import kotlin.math.max

class HomeScreenViewModel @Inject constructor(
    private val homeScreenRepository: HomeScreenRepository,
    private val api: ApiCalls,
    private val bus: MainThreadBus,
    private val sessionData: SessionData,
    private val preferences: AppPreferences,
    private val playableFactory: PlayableFactory
) : ViewModel() {

    companion object {
        /**
         * Must equal the number of loads started in load(); otherwise dataReady is set too early
         * or never.
         */
        private const val INITIAL_TASK_COUNT = 4
        private const val UPDATE_DATA_INTERVAL_MS = 60_000L

        /**
         * Used only for the first refresh delay after data is ready, measured from
         * lastDataUpdateMs; later refreshes use UPDATE_DATA_INTERVAL_MS.
         */
        private const val UPDATE_DATA_THRESHOLD_MS = 55_000L
    }

    /* UI PROPERTIES */

    val userInfo: MutableLiveData<UserInfo> = MutableLiveData()
    val continueWatchingEvents: MutableLiveData<List<ChannelProgram>> = MutableLiveData()
    val favoriteChannels: MutableLiveData<List<ChannelProgram>> = MutableLiveData()
    val recommendations: MutableLiveData<List<RecommendationCategory>> = MutableLiveData()

    /**
     * Also picks which initial delay rescheduleDataUpdate uses.
     */
    val dataReady: MutableLiveData<Boolean> = MutableLiveData(false)

    val rateMessageDisplayed: MutableLiveData<Boolean> = MutableLiveData(false)

    val toastEvent = SingleLiveEvent<Int>()
    val showStorePageEvent = SingleLiveEvent<Unit?>()

    /* INTERNAL DATA */

    val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so the refresh timers can be cancelled without cancelling loads
     * still in progress.
     */
    private val updateDisposables = CompositeDisposable()

    /**
     * Countdown of initial loads still pending; each load's success and error callback lowers it
     * by one.
     */
    private var tasksToLoad: Int = INITIAL_TASK_COUNT
    /**
     * Time of the last continue-watching or favorites result; 0 until the first one arrives.
     */
    private var lastDataUpdateMs = 0L

    /* METHODS */

    fun setupRateMessage() {
        // Runs at most once per session, as long as sessionData's first-check flag stays false
        // afterwards.
        if (!sessionData.isFirstCheck()) {
            return
        }
        // only the first check in a session counts
        sessionData.setFirstCheck(false)

        val startCount = preferences.getStartCount()

        if (!preferences.isNeverRate()) {
            // The stored count is read before it is raised. The first start reads 0 and shows
            // nothing. The eleventh start reads 10 and shows the prompt, and so do the starts that
            // read 20, 30 and so on.
            if (startCount > 0 && startCount % 10 == 0) {
                rateMessageDisplayed.setValue(true)
            }
        }

        // The count rises even when the user has chosen never to rate.
        preferences.setStartCount(startCount + 1)
    }

    fun load() {
        // Reset so that a reload again waits for all four loads before reporting ready.
        tasksToLoad = INITIAL_TASK_COUNT
        dataReady.value = false

        homeScreenRepository.clearCache()

        // The playlist must be ready before the PVR wait starts. The loads need both, because they
        // look up channels in PlaylistContainer and records in ServerDataContainer.pvr.
        Rx.subscribeCompletable(
            PlaylistContainer.waitForPlaylistCompletable()
                .andThen(
                    ServerDataContainer.waitForPvrCompletable()
                ),
            {
                // Each load calls onTaskCompleted in both its success and its error callback, so
                // one failure cannot block dataReady.
                loadUserInfo()
                loadContinueWatching()
                loadFavoriteChannels()
                loadRecommendations()
            },
            disposables = disposables
        )
    }

    private fun onTaskCompleted() {
        // Stops at zero, so further completions leave the count at 0.
        if (tasksToLoad > 0) {
            tasksToLoad = tasksToLoad - 1
        }
        if (tasksToLoad == 0) {
            onDataLoaded()
        }
    }

    private fun onDataLoaded() {
        dataReady.setValue(true)
        // dataReady is already true here, so the first refresh waits for the threshold measured
        // from the last update.
        rescheduleDataUpdate()
    }

    private fun loadUserInfo() {
        // Only the first emission is used; an error still counts as a finished task.
        Rx.subscribeSingle(
            api.getUserInfo().firstOrError(),
            {
                userInfo.setValue(it)
                onTaskCompleted()
            },
            { onTaskCompleted() },
            disposables = disposables
        )
    }

    /**
     * Programs whose channel is missing from the playlist are dropped. The record is null when
     * there is no recordId or no PVR data.
     */
    private fun getContinueWatchingRequest(): Single<List<ChannelProgram>> {
        return homeScreenRepository.getContinueWatchingEvents()
            .map { events ->
                events.mapNotNull { program ->
                    val channel = program.channelId?.let { PlaylistContainer.getChannelById(it) }
                    val record = if (program.recordId == null) null
                    else ServerDataContainer.pvr?.getRecordById(program.recordId!!)

                    channel?.let { ChannelProgram(it, program, record) }
                }
            }
    }

    private fun loadContinueWatching() {
        Rx.subscribeSingle(
            getContinueWatchingRequest(),
            {
                // Only continue watching and favorites set this time; user info and
                // recommendations do not.
                lastDataUpdateMs = System.currentTimeMillis()
                continueWatchingEvents.setValue(it)
                onTaskCompleted()
            },
            { onTaskCompleted() },
            disposables = disposables)
    }

    /**
     * Fetches the favorites first, then the current EPG map keyed by channel id. A channel with no
     * EPG entry is still kept, with a null program.
     */
    private fun getFavoriteChannelsRequest(): Single<List<ChannelProgram>> {
        return homeScreenRepository.getFavoriteChannels()
            .flatMap { favorites ->
                api.getCurrentEpgEvents().firstOrError()
                    .map { epg ->
                        Timber.d("#HS FAV channel count ${favorites.size}")
                        favorites.map { channel ->
                            val program = epg[channel.id]
                            Timber.d("#HS FAV creating fav channel ${channel.title} with ${program?.title}")

                            ChannelProgram(channel, program)
                        }
                    }
            }
    }

    private fun loadFavoriteChannels() {
        Rx.subscribeSingle(
            getFavoriteChannelsRequest(),
            {
                favoriteChannels.setValue(it)
                onTaskCompleted()
            },
            { onTaskCompleted() },
            disposables = disposables)
    }

    /**
     * Each category's items are converted, and a category left with no convertible items is
     * dropped.
     */
    private fun loadRecommendations() {
        Rx.subscribeSingle(
            homeScreenRepository.getRecommendations()
                .map { data ->
                    data.map { info ->

                        val recommendedPrograms = info.items
                            .mapNotNull { recommendation ->
                                convertRecommendation(recommendation)
                            }

                        if (recommendedPrograms.isNotEmpty()) {
                            RecommendationCategory(
                                info.title,
                                recommendedPrograms
                            )
                        } else {
                            null
                        }
                    }.filterNotNull()
                },
            {
                recommendations.setValue(it)
                onTaskCompleted()
            },
            { onTaskCompleted() },
            disposables = disposables
        )
    }

    /**
     * Returns null when the repository cannot convert the item, when the program has no channel
     * id, or when that channel is not in the playlist.
     */
    private fun convertRecommendation(item: RecommendationItem): ChannelProgram? {
        return homeScreenRepository.convertRecommendationToProgram(item)?.let { program ->
            program.channelId?.let { PlaylistContainer.getChannelById(it) }?.let { channel ->
                ChannelProgram(channel, program)
            }
        }
    }

    fun playLive(channelProgram: ChannelProgram) {
        bus.postToMain(
            RequestPlaybackEvent(
                playableFactory.createLivePlayable(channelProgram.channel)
            )
        )
    }

    /**
     * Plays timeshift when the ChannelProgram allows it at the current server time, otherwise the
     * PVR record. Playback starts at the saved position, or 0 when there is none. Nothing is
     * posted when the needed program or record is null.
     */
    fun playTsOrPvrFallback(channelProgram: ChannelProgram) {
        val now = ServerDataContainer.timeInfo.now

        if (channelProgram.canBePlayedAsTimeshift(now)) {
            channelProgram.program?.let { program ->
                bus.postToMain(
                    RequestPlaybackEvent(
                        playableFactory.createTsPlayable(channelProgram.channel, program)
                            .apply { startPositionMs = program.positionMs ?: 0 }
                    )
                )
            }
        } else {
            channelProgram.record?.let { record ->
                bus.postToMain(
                    RequestPlaybackEvent(
                        playableFactory.createPvrPlayable(channelProgram.channel, record)
                            .apply { startPositionMs = channelProgram.program?.positionMs ?: 0 }
                    )
                )
            }
        }
    }

    /**
     * bypassLimit starts the refresh at once. Otherwise, with lastDataUpdateMs 20 s ago, the first
     * run waits 55 − 20 = 35 s, and then one runs every 60 s. If more than 55 s have passed, max
     * clamps the delay to 0.
     */
    fun rescheduleDataUpdate(bypassLimit: Boolean = false) {
        val initialDelay = if (bypassLimit) {
            0L
        } else if (dataReady.value != true) {
            // data are not ready yet, wait a full interval
            UPDATE_DATA_INTERVAL_MS
        } else {
            // wait until UPDATE_DATA_THRESHOLD_MS has passed since the last update,
            // after that the update is repeated every UPDATE_DATA_INTERVAL_MS
            max(
                0L,
                lastDataUpdateMs + UPDATE_DATA_THRESHOLD_MS - System.currentTimeMillis()
            )
        }

        // Cancels earlier timers so that repeated calls do not stack parallel refresh loops.
        updateDisposables.clear()

        // The request is passed as a factory, so each tick can build a fresh Single.
        Rx.scheduleSingle(
            { getContinueWatchingRequest() },
            initialDelay,
            UPDATE_DATA_INTERVAL_MS,
            {
                lastDataUpdateMs = System.currentTimeMillis()
                continueWatchingEvents.setValue(it)
            },
            disposables = updateDisposables
        )

        Rx.scheduleSingle(
            { getFavoriteChannelsRequest() },
            initialDelay,
            UPDATE_DATA_INTERVAL_MS,
            {
                // Both refreshes write the same timestamp, so whichever finishes last sets the
                // base for the next reschedule.
                lastDataUpdateMs = System.currentTimeMillis()
                favoriteChannels.setValue(it)
            },
            disposables = updateDisposables
        )
    }

    /* UI EVENTS */

    fun onRateNowButtonClicked() {
        // Setting never-rate stops setupRateMessage from showing the prompt again.
        preferences.setNeverRate(true)
        rateMessageDisplayed.value = false
        toastEvent.value = R.string.thank_you

        showStorePageEvent.call()
    }

    fun onRateNeverButtonClicked() {
        preferences.setNeverRate(true)
        rateMessageDisplayed.value = false
    }

    fun onCloseRateButtonClicked() {
        rateMessageDisplayed.value = false
    }

    /* LIFECYCLE */

    fun pauseDataUpdate() {
        // Only the periodic refresh stops; rescheduleDataUpdate must be called to resume it.
        updateDisposables.clear()
    }

    fun onDestroy() {
        // Cancels initial loads still running as well as the refresh timers.
        disposables.clear()
        updateDisposables.clear()
    }
}
