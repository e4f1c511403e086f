/*
 * Feeds the home screen with continue-watching events, favourite channels, recommendations and top
 * shows, mostly by wrapping ApiCalls requests in BaseRepository's cached or uncached singles.
 * Cached results live under the string keys in the companion object, and clearing works by key.
 * Favourites join the full channel list with the content-home response. Recommendations depend on
 * the cached category list and on injected flags that can turn them off entirely.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.CategoryList
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.IpProgram
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.contenthome.ContentHome
import cz.garrolix.androidapi.model.recommendation.RecommendationInfo
import cz.garrolix.androidapi.model.recommendation.RecommendationItem
import dagger.Reusable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import javax.inject.Named

@Reusable
class HomeScreenRepository @Inject constructor(private val baseRepository: BaseRepository,
                                               private val channelsRepository: ChannelRepository,
                                               private val api: ApiCalls,
                                               @Named("homeScreenEnabled") private val isHomeScreenEnabled: Boolean,
                                               @Named("disableRecommendations") private val isRecommendationsDisabled: Boolean,
                                               @Named("usesTsOverrun") private val usesTsOverrun: Boolean) : Repository {

    /**
     * Cache keys passed to BaseRepository, plus the category id that must appear in the category
     * list before recommendations are requested.
     */
    companion object {
        private const val KEY_RECOMMENDATIONS = "recommendations"
        private const val KEY_CATEGORY_LIST = "recommendations-category-list"
        private const val KEY_FAVORITE_CHANNELS = "favorite-channels"
        private const val HOMESCREEN_CATEGORY = "box-homescreen"
    }

    /**
     * Uncached, so every subscription asks the API again.
     */
    fun getContinueWatchingEvents(): Single<List<Program>> = baseRepository.uncachedSingle(api.getContinueWatchingEvents(true, usesTsOverrun))

    fun getFavoriteChannels(): Single<List<Channel>> {
        // Zip waits for both the channel list and the cached content-home response before
        // combining them.
        return Single.zip(
                channelsRepository.getChannels(),
                baseRepository.cachedSingle(KEY_FAVORITE_CHANNELS, api.getContentHome()),
                BiFunction<List<Channel>, ContentHome, List<Channel>> { channels, favorites ->
                    val favIds = favorites.channels?.map { it.id } ?: emptyList()
                    // Output keeps the channel list's order, not the favourites' order; a null
                    // favourites list yields no channels.
                    channels.filter { favIds.contains(it.id) }
                }
        )
    }

    private fun getCategoryList(): Single<CategoryList> =
            baseRepository.cachedSingle(KEY_CATEGORY_LIST, api.getCategoryList())

    fun getRecommendations(): Single<List<RecommendationInfo>> {
        // Either flag short-circuits to an empty list without touching the API or the cache.
        return if (!isHomeScreenEnabled || isRecommendationsDisabled) {
            Single.just(emptyList())
        } else {
            getCategoryList().flatMap {
                // Recommendations are fetched only when the cached category list contains the
                // home-screen category; otherwise the result is empty.
                if (it.categories.any { it.id == HOMESCREEN_CATEGORY }) {
                    // The stored list puts the top-level info first, followed by any
                    // subcategories, e.g. info plus two subcategories gives three entries.
                    baseRepository.cachedSingle(KEY_RECOMMENDATIONS,
                            api.getRecommendation(
                                    HOMESCREEN_CATEGORY,
                                    listOf("events", "subcategories"),
                                    1
                            ).map { rec ->
                                listOf(rec.info) + (rec.subcategories ?: emptyList())
                            }
                    )
                } else {
                    Single.just(emptyList())
                }
            }
        }
    }

    /**
     * Clears only recommendations; the category list and favourites stay cached.
     */
    fun clearRecommendations() {
        baseRepository.clearKeys(KEY_RECOMMENDATIONS)
    }

    /**
     * Uncached; the response's items are copied into a List.
     */
    fun getTopShows(): Single<List<RecommendationItem>> = baseRepository.uncachedSingle(api.getTopShows().map { it.items.toList() })

    /**
     * Only the first event is used; an item with no events, or an empty events list, gives null.
     * Duration goes through integer division by 60, so 5430 becomes 90 and 119 becomes 1.
     */
    fun convertRecommendationToProgram(item: RecommendationItem): Program? =
            item.events?.firstOrNull()?.let { event ->
                IpProgram(
                        event.eventId,
                        event.channelId,
                        item.title,
                        event.startTime,
                        event.endTime,
                        event.availableTo,
                        event.duration.toInt() / 60,
                        event.availability,
                        item.description,
                        null,
                        null,
                        item.poster,
                        item.backdrop,
                        null,
                        null,
                        null,
                        ArrayList(),
                        null,
                        null
                )
            }

    /**
     * The category-list key is not cleared here, so a later getRecommendations() still checks the
     * previously cached categories.
     */
    override fun clearCache() {
        baseRepository.clearKeys(KEY_FAVORITE_CHANNELS, KEY_RECOMMENDATIONS)
    }
}
