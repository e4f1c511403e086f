/*
 * Prepares seek bar thumbnail previews. setPreviewTransformation turns a thumbnail's crop
 * rectangle into a PreviewTransformation. downloadAndCacheAllGrids warms Glide's cache by
 * preloading every thumbnail image, sorted by start when isStartOver is set.
 */
package cz.garrolix.android.seekbarpreview

import android.content.Context

import cz.garrolix.androidapi.util.timeddata.TimedDataEntry
import cz.garrolix.androidapi.util.timeddata.TimedDataThumbnail

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PreviewCacher @Inject constructor(
    val glideRequestCreator: GlideRequestCreator,
    val context: Context
) {

    fun setPreviewTransformation(thumbnail: TimedDataThumbnail, previewWidth: Int, previewHeight: Int): PreviewTransformation {
        // If any of the four crop values is missing, a default transformation is returned instead
        // of a partial one.
        return if (thumbnail.x == null || thumbnail.y == null || thumbnail.width == null || thumbnail.height == null) {
            PreviewTransformation()
        } else {
            PreviewTransformation(previewWidth,
                previewHeight,
                thumbnail.x!!,
                thumbnail.y!!,
                thumbnail.width!!,
                thumbnail.height!!,
                thumbnail.start)
        }
    }

    fun downloadAndCacheAllGrids(timedDataEntryCollection: Collection<TimedDataEntry>, prefixUrl: String, isStartOver: Boolean) {
        // Entries are emitted on an io thread, and each preload is started on the main thread.
        Observable.fromIterable(getSortedTimeDataCollection(timedDataEntryCollection, isStartOver))
            .filter { entry -> entry.type == TimedDataEntry.Type.THUMBNAIL }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { entry ->
                val thumbnail = entry as TimedDataThumbnail
                val url = thumbnail.url!!
                // The full address is prefixUrl followed by the thumbnail's url, with no separator
                // added.
                val completeUrl = prefixUrl + url
                glideRequestCreator
                    .createRequest(context)
                    .load(completeUrl)
                    .override(800, 450)
                    .preload()
            }
    }

    fun getSortedTimeDataCollection(collection: Collection<TimedDataEntry>, isStartOver: Boolean): Collection<TimedDataEntry> {
        // Sorts ascending by start only for start-over, so starts 30, 10, 20 become 10, 20, 30;
        // otherwise the collection is returned in its own order.
        return if (isStartOver) collection.sortedWith(Comparator { first, second -> first.start.compareTo(second.start) }) else collection
    }

}
