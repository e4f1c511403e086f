/*
 * Checks how MediaSourceFactory picks a media source from the content type that ExoPlayer's
 * Util.inferContentType reads off a URL, and how LivePlayback takes its stream type from the
 * channel. Each test instance builds the factory once, from DASH, HLS and extractor factories. The
 * DASH and HLS factories share one DashHlsDataSourceFactoryProvider. sourceFor sends each URL
 * through inference and then creation, so the tests only have to name URLs.
 */
package cz.garrolix.android.common.media.exoplayer

import android.app.Application
import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util

import cz.garrolix.android.common.media.model.LivePlayable
import cz.garrolix.android.common.media.model.LivePlayableData
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.PlayableLiveDataProvider
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.IpChannel
import cz.garrolix.androidapi.model.StreamType

import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaSourceChoiceTest {

    /**
     * One provider is handed to both the DASH and the HLS factory, so both streaming types draw
     * their data sources from the same place.
     */
    private val dataSources = DashHlsDataSourceFactoryProvider(false, DefaultHttpDataSourceFactory(), OkHttpDataSourceFactory())
    private val mediaSourceFactory = MediaSourceFactory(
        DashMediaSourceFactory(dataSources),
        HlsMediaSourceFactory(dataSources),
        ExtractorMediaSourceFactory(DefaultDataSourceFactory(RuntimeEnvironment.getApplication()))
    )

    /**
     * The third argument is null in every call here. inferContentType works from the URI's path
     * extension, so the query after .m3u8 in the HLS case does not hide the extension.
     */
    private fun sourceFor(url: String) = Uri.parse(url).let { mediaSourceFactory.createMediaSource(it, Util.inferContentType(it), null) }

    @Test
    fun streamUrlChoosesTheMediaSource() {
        assertTrue(sourceFor("http://cdn.test/vod/a.mpd") is DashMediaSource)
        assertTrue(sourceFor("http://cdn.test/live/ct1.m3u8?t=1") is HlsMediaSource)
        // An .mp3 path infers as TYPE_OTHER, which must fall through to the extractor source.
        assertTrue(sourceFor("http://cdn.test/radio/r1.mp3") is ExtractorMediaSource)
    }

    /**
     * Smooth Streaming has no factory among the three, and createMediaSource must throw for
     * C.TYPE_SS rather than fall back to the extractor source.
     */
    @Test(expected = IllegalStateException::class)
    fun smoothStreamingIsRefused() {
        mediaSourceFactory.createMediaSource(Uri.parse("http://cdn.test/a.ism"), C.TYPE_SS, null)
    }

    @Test
    fun liveStreamTypeComesFromTheChannelUnlessUdp() {
        val provider = object : PlayableLiveDataProvider {
            override val now: DateTime get() = DateTime()
            // With no current program, the assertions depend only on the channel's stream and
            // stream type.
            override fun getCurrentLiveProgram(channel: Channel, liveTime: DateTime) = null
        }
        fun typeOf(channel: Channel) = LivePlayback(LivePlayable(LivePlayableData(channel), provider, TimeInfo(TimeUtil()))).getStreamType()

        assertEquals(StreamType.HLS, typeOf(IpChannel("ct1", stream = "http://cdn.test/ct1.m3u8", streamType = StreamType.HLS)))
        assertEquals(StreamType.OTHER, typeOf(IpChannel("ct2", stream = "udp://mcast.test:1234", streamType = StreamType.HLS)))
        // A channel with neither a stream nor a stream type gives null rather than a default type.
        assertEquals(null, typeOf(IpChannel("ct3")))
    }
}
