/*
 * Serves video-on-demand data as RxJava Singles and Completables by wrapping ApiCalls requests in
 * BaseRepository, either under a string cache key or uncached. Each cache key starts with one of
 * the companion prefixes, followed by a database name and/or ids. clearCache clears all of these
 * prefixes, plus one fixed key, in a single call. The two favorites methods call clearCache only
 * after the server call completes. Stream requests read capabilities, stream quality and
 * Chromecast state from providers.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.Capabilities
import cz.garrolix.androidapi.model.vod.VodCategory
import cz.garrolix.androidapi.model.vod.VodCategoryFilter
import cz.garrolix.androidapi.model.vod.VodCategoryGroup
import cz.garrolix.androidapi.model.vod.VodCategoryWithEntries
import cz.garrolix.androidapi.model.vod.VodDatabase
import cz.garrolix.androidapi.model.vod.VodEntry
import cz.garrolix.androidapi.model.vod.VodEntryFilter
import cz.garrolix.androidapi.model.vod.VodEntryFull
import cz.garrolix.androidapi.model.vod.VodEvent
import cz.garrolix.androidapi.model.vod.VodEventStream

import dagger.Reusable

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import org.joda.time.Duration

@Reusable
class VodRepository @Inject constructor(
        private val baseRepository: BaseRepository,
        private val api: ApiCalls,
        @Named("capabilities")
        private val capabilitiesProvider: Provider<Capabilities>,
        @Named("streamQuality")
        private val streamQuality: Provider<Int>,
        @Named("isChromecastActive")
        private val isChromecastActiveProvider: Provider<Boolean>) : Repository {

    /**
     * Methods below join these prefixes to database names and ids with ':', and clearCache matches
     * them with a trailing '*'.
     */
    companion object {
        private const val KEY_PREFIX_CATEGORY_GROUPS = "vod-category-groups"
        private const val KEY_PREFIX_CATEGORIES = "vod-categories"
        private const val KEY_CATEGORIES_DEPRECATED = "vod-categories-deprecated"
        private const val KEY_PREFIX_CATEGORY_ENTRIES = "vod-category"
        private const val KEY_PREFIX_ENTRY = "vod-entry"
        private const val KEY_PREFIX_ENTRY_SERIES = "vod-entry-series"

        /**
         * Only entry, category-entry and series lookups pass a TTL; the other cachedSingle calls
         * pass none.
         */
        private val TTL_ENTRY = Duration.standardMinutes(5)
        private val TTL_CATEGORY_ENTRIES = Duration.standardMinutes(2)
        private val TTL_ENTRY_SERIES = Duration.standardMinutes(5)
    }

    fun getCategoryGroups(database: VodDatabase) : Single<List<VodCategoryGroup>> {
        return baseRepository.cachedSingle("$KEY_PREFIX_CATEGORY_GROUPS:${database.dbName}", api.getVodCategoryGroups(database.dbName))
    }

    fun getCategories(database: VodDatabase,
                      group: VodCategoryGroup? = null) : Single<List<VodCategory>> {
        // Unlike getCategoriesWithEntries, this result goes through uncachedSingle on every call.
        return baseRepository.uncachedSingle(api.getAllVodCategories(database, group))
    }

    fun getCategoriesWithEntries(database: VodDatabase,
                                 group: VodCategoryGroup? = null): Single<List<VodCategoryWithEntries>> {
        // A null group renders as 'null' in the template, so the whole-database list is stored
        // under 'vod-categories:<dbName>:null', apart from each group's list.
        return baseRepository.cachedSingle(
                "$KEY_PREFIX_CATEGORIES:${database.dbName}:${group?.id}",
                api.getAllVodCategoriesWithEntries(database, group, null))
    }

    fun getCategoryEntries(vararg category: VodCategory): Single<List<VodEntry>> {
        // Returns an empty list without an API call, which also keeps category[0] below from being
        // read on an empty array.
        if (category.isEmpty()) {
            return Single.just(listOf())
        }

        // Ids keep argument order: categories 3 and 7 give 'vod-category:<dbName>:3,7', while 7
        // and 3 give a different key. The database name comes from the first category only.
        val ids = category.joinToString(",") { it.id }
        return baseRepository.cachedSingle(
                "$KEY_PREFIX_CATEGORY_ENTRIES:${category[0].database.dbName}:$ids",
                api.getVodEntries(null, *category), TTL_CATEGORY_ENTRIES)
    }

    fun getEntryFull(vodEntry: VodEntry): Single<VodEntryFull> {
        // Keyed by entry id alone, with no database name.
        return baseRepository.cachedSingle(
                "$KEY_PREFIX_ENTRY:${vodEntry.id}",
                api.getVodEntry(vodEntry.id, vodEntry.database, null), TTL_ENTRY)
    }

    fun getSeriesFromEpisode(episodeEntry: VodEntry): Single<VodEntryFull> {
        // Copied into a local so the null check below also covers the value passed to the API.
        val seriesId = episodeEntry.parent
        if (seriesId != null) {
            // Shares the 'vod-entry' prefix with getEntryFull, so this result uses the same key as
            // getEntryFull for the entry whose id equals the parent id.
            return baseRepository.cachedSingle(
                    "$KEY_PREFIX_ENTRY:${episodeEntry.parent}",
                    api.getVodEntry(seriesId, episodeEntry.database, null), TTL_ENTRY)
        } else {
            // An episode without a parent fails through the Single instead of throwing at call
            // time.
            return Single.error(IllegalArgumentException("Cannot retrieve series from episode"))
        }
    }

    fun getVodSeries(entry: VodEntry) : Single<List<VodCategoryWithEntries>> {
        return baseRepository.cachedSingle(
                "$KEY_PREFIX_ENTRY_SERIES:${entry.database.dbName}:${entry.id}",
                api.getVodSeries(entry), TTL_ENTRY_SERIES)
    }

    fun getEventStream(vodEvent: VodEvent): Single<VodEventStream> {
        // The providers are read when this method runs, not when the Single is subscribed. The
        // format is fixed to m3u8.
        return baseRepository.uncachedSingle(api.getVodEventStream(
                vodEvent, "m3u8", true, capabilitiesProvider.get().capabilities,
                streamQuality.get(), isChromecastActiveProvider.get()))
    }

    fun search(query: String) : Single<List<VodEntry>> {
        // Wraps a plain name query in a new filter and delegates to the filter overload.
        val filter = VodEntryFilter()
        filter.name = query
        return search(filter)
    }

    fun search(filter: VodEntryFilter) : Single<List<VodEntry>> {
        return baseRepository.uncachedSingle(api.getVodEntries(filter))
    }

    fun search(filter: VodCategoryFilter) : Single<List<VodEntry>> {
        return baseRepository.uncachedSingle(api.getVodEntries(filter))
    }

    fun addToFavorites(entryId: Long): Completable {
        // andThen runs clearCache only after the API call completes, so a failed call leaves the
        // cache alone. fromCallable defers the clearing until subscription.
        return baseRepository.uncachedCompletable(api.addFavoriteEntry(entryId))
                .andThen(Completable.fromCallable {
                    clearCache()
                })
    }

    fun removeFromFavorites(entryId: Long): Completable {
        // Same ordering as addToFavorites: clear only after a successful removal.
        return baseRepository.uncachedCompletable(api.removeFavoriteEntry(entryId))
                .andThen(Completable.fromCallable {
                    clearCache()
                })
    }

    override fun clearCache() {
        // Read as prefix patterns, 'vod-entry*' also matches 'vod-entry-series' keys, and
        // 'vod-category*' also matches 'vod-category-groups' keys.
        baseRepository.clearKeys(KEY_CATEGORIES_DEPRECATED, "${KEY_PREFIX_CATEGORIES}*",
                "$KEY_PREFIX_ENTRY*", "$KEY_PREFIX_CATEGORY_ENTRIES*", "$KEY_PREFIX_ENTRY_SERIES*",
                "$KEY_PREFIX_CATEGORY_GROUPS*")
    }

}
