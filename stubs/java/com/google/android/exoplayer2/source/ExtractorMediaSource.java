// Stand-in for ExtractorMediaSource of the ExoPlayer build the app was written against; 2.14.2 has
// no such class. Wraps 2.14.2's ProgressiveMediaSource.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class ExtractorMediaSource extends CompositeMediaSource<Void> {

    /**
     * This factory lets only the extractors factory be set. The library's factory also takes
     * settings such as a custom cache key or a tag, so here the progressive source keeps its
     * defaults for those.
     */
    public static final class Factory {
        private final ProgressiveMediaSource.Factory progressiveMediaSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            progressiveMediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public Factory setExtractorsFactory(ExtractorsFactory extractorsFactory) {
            progressiveMediaSourceFactory.setExtractorsFactory(extractorsFactory);
            return this;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(progressiveMediaSourceFactory.createMediaSource(uri));
        }
    }

    private final ProgressiveMediaSource progressiveMediaSource;

    private ExtractorMediaSource(ProgressiveMediaSource progressiveMediaSource) {
        this.progressiveMediaSource = progressiveMediaSource;
    }

    @Override
    public MediaItem getMediaItem() {
        return progressiveMediaSource.getMediaItem();
    }

    @Override
    protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
        super.prepareSourceInternal(mediaTransferListener);
        prepareChildSource(null, progressiveMediaSource);
    }

    @Override
    protected void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource, Timeline timeline) {
        refreshSourceInfo(timeline);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return progressiveMediaSource.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        progressiveMediaSource.releasePeriod(mediaPeriod);
    }
}
