/*
 * Plays media on a Cast receiver through a RemoteMediaClient and exposes it as the app's
 * MediaPlayer. play() picks a MIME type from the URI and assembles a MediaInfo from Cast metadata,
 * a stream type and a custom-data JSON (license URL, content type, ids). It loads that MediaInfo
 * only when it differs from the last one loaded or there is no media session; otherwise it resumes
 * the loaded media. Status callbacks from the client become onPrepared/onCompletion calls on the
 * registered MediaListener by comparing each new player state with the previous one held in
 * mState. setRemoteMediaClient must come first, because seek, isIdle, the position, duration and
 * status methods use the client without a null check.
 */
package cz.garrolix.android.mobile.media.player;

import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.images.WebImage;

import cz.garrolix.android.common.media.MediaListener;
import cz.garrolix.android.common.media.MediaPlayer;
import cz.garrolix.android.common.media.PlayResult;
import cz.garrolix.android.common.media.PlayResultError;
import cz.garrolix.android.common.media.ScalableSurfaceView;
import cz.garrolix.android.common.media.model.BroadcastPlayback;
import cz.garrolix.android.common.media.model.LivePlayback;
import cz.garrolix.android.common.media.model.Playback;
import cz.garrolix.android.common.media.model.PvrPlayback;
import cz.garrolix.android.common.media.model.TsPlayback;
import cz.garrolix.android.common.media.model.VodPlayable;
import cz.garrolix.android.common.media.model.VodPlayback;
import cz.garrolix.android.common.media.model.VodTrailerPlayable;
import cz.garrolix.android.drm.ChromecastLicenseUrlBuilder;
import cz.garrolix.android.mobile.core.containers.ServerDataContainer;
import cz.garrolix.android.mobile.media.Util;
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView;
import cz.garrolix.android.videoinfo.VideoInfoChangeListener;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Singleton scope means one instance shares the client, the last loaded MediaInfo and the position
 * tracking among all callers.
 */
@Singleton
public class ChromecastPlayer implements MediaPlayer, RemoteMediaClient.Listener, RemoteMediaClient.ProgressListener
{
    /**
     * Last player state seen by onStatusUpdated, as a MediaStatus.PLAYER_STATE_* value; it is 0
     * until the first status update.
     */
    private int mState;

    /**
     * Tolerance in ms between the locally tracked and the remote position; for example 100 000
     * against 150 000 differs by 50 000, which exceeds 40 000 and sets mBigDiff.
     */
    private static final int ACCEPTANCE_DIFF = 40000;
    private Playback                      mPlayback;
    private RemoteMediaClient             mRemoteMediaClient;
    /**
     * Set once a load is issued and cleared by the first BUFFERING status after it.
     */
    private boolean                       needPlay = false;
    /**
     * Last MediaInfo passed to load; play() compares against it to choose between reloading and
     * resuming, and a radio seek reuses its content id.
     */
    public MediaInfo                      mMediaInfo;
    /**
     * Position estimate in ms, kept apart from the receiver's reported position.
     */
    private int                           approximatePosition;
    /**
     * Recomputed on every getCurrentPositionMs call.
     */
    private boolean                       mBigDiff = false;
    /**
     * True for a timeshift whose end time is still after the server's current time, or for any
     * live stream.
     */
    private boolean                       isStartOver = false;
    /**
     * Set by play()'s MIME choice; it decides autoplay on load, whether seek() reloads through
     * play(), and whether loadToCast attaches its seek-and-play callback.
     */
    private boolean                       isRadio = false;
    /**
     * Remembered with hasDrm so a radio seek can call play() again with the same flags.
     */
    private boolean                       isProgressive;
    private boolean                       hasDrm;

    private MediaListener videoListener = null;

    private final ChromecastLicenseUrlBuilder mDrmUrlBuilder;

    @Inject
    public ChromecastPlayer(ChromecastLicenseUrlBuilder drmUrlBuilder) {
        this.mDrmUrlBuilder = drmUrlBuilder;
    }

    /**
     * The old client is detached before the new one is attached, so status and progress callbacks
     * come from one client only; passing null just detaches. The 10 000 ms interval matches the
     * fixed step added in onProgressUpdated.
     */
    public void setRemoteMediaClient(RemoteMediaClient remoteMediaClient) {
        if(mRemoteMediaClient != null){
            mRemoteMediaClient.removeListener(this);
            mRemoteMediaClient.removeProgressListener(this);
        }
        mRemoteMediaClient = remoteMediaClient;
        if(mRemoteMediaClient != null){
            mRemoteMediaClient.addListener(this);
            mRemoteMediaClient.addProgressListener(this, 10000);

        }
    }


    public RemoteMediaClient getRemoteMediaClient() {
        return mRemoteMediaClient;
    }

    /**
     * Stores the playback and flags, builds the MediaInfo, then either loads it or resumes the
     * already loaded media. It returns before the receiver answers, so Success means the request
     * was issued.
     */
    @Override
    public PlayResult play(String uri, int seekTo, boolean isProgressive, boolean hasDrm, boolean clearAudioTrackSelection,
                           Object mediaPlayback)
    {
        Playback playback = (Playback) mediaPlayback;
        mPlayback = playback;
        this.isProgressive = isProgressive;
        this.hasDrm = hasDrm;

        isStartOver = false;
        // approximatePosition restarts from the requested start position on each play.
        approximatePosition = seekTo;
        Timber.d("ChromecastPlayer.play(): uri = [" + uri + "], hasDrm = [" + hasDrm + "], seekTo = [" + seekTo + "], clearAudioTrackSelection = [" +  clearAudioTrackSelection+ "], mediaPlayback = [" +  playback + "]");
        MediaMetadata mediaMetadata = getMediaMetadata(playback);
        String mime;
        // HLS is chosen for URIs containing "m3u8" and DASH for URIs containing "drm"; any other
        // URI is sent as an MP3 audio stream and marks the player as radio.
        if(uri!= null && uri.contains("m3u8")) {
            isRadio = false;
            mime = "application/x-mpegURL";
        } else if(uri.contains("drm")){
            isRadio = false;
            mime = "application/dash+xml";
        } else {
            if (!(playback instanceof LivePlayback) || ((LivePlayback) playback).getPlayable().getChannel().getType() != Channel.ChannelType.RADIO) {
                // The position query parameter takes seekTo in whole seconds, since integer
                // division drops the milliseconds: seekTo 95 500 gives "95".
                uri = Util.replaceUriParameter(Uri.parse(uri), "position", String.valueOf((seekTo / 1000))).toString();
                Timber.d("radio url " + uri);
            }
            isRadio = true;
            mime = "audio/mp3";

        }
        int streamType = getStreamType(playback);

        String licenseUrl = null;
        // With DRM a license URL built from the stream URI is required; without one the method
        // fails with DRM_REGISTRATION_INFO_NOT_AVAILABLE before anything is sent to the receiver.
        if (hasDrm) {
            licenseUrl = getLicenseUrl(uri);
            if (licenseUrl == null) {
                return new PlayResult.Failure(PlayResultError.DRM_REGISTRATION_INFO_NOT_AVAILABLE);
            }
        }
        Timber.d("#LIC license url ? "+licenseUrl);
        Timber.d("licenseUrl in chromecast " + licenseUrl);
        MediaInfo mediaInfo = getMediaInfo(uri, streamType, mediaMetadata, getJsonObject(playback, licenseUrl), mime);
        if (playback instanceof TsPlayback) {
            TsPlayback tsPlayback = (TsPlayback) playback;
            isStartOver = tsPlayback.getTimeShift().getEndTime().isAfter(ServerDataContainer.INSTANCE.getTimeInfo().getNow());
        }
        // 2 is the Cast SDK value of MediaInfo.STREAM_TYPE_LIVE, which getStreamType returns for
        // every LivePlayback, so all live playback counts as start over.
        if(streamType==2){
            isStartOver = true;
        }

        // Autoplay is on only for radio; other loads start playing through the seek-then-play
        // callback in loadToCast.
        MediaLoadOptions mediaLoadOptions = new MediaLoadOptions.Builder()
                .setAutoplay(isRadio)
                .build();

        // A reload happens when the new MediaInfo is not equal to the last one (a null previous
        // one counts as different), or there is no client or media session. Calling play twice
        // with the same URI, metadata and custom data therefore takes the else branch and only
        // resumes.
        if (mediaInfo != null && (!compareMediaInfo(mMediaInfo, mediaInfo) || uri == null || mRemoteMediaClient == null || mRemoteMediaClient.hasMediaSession() == false)) {
            loadToCast(mediaInfo, mediaLoadOptions, seekTo);
        }
        else
        {
            mRemoteMediaClient.play();
        }

        return PlayResult.Success.INSTANCE;
    }

    @Override
    public void resume()
    {
        Timber.d("ChromecastPlayer.resume(): ");
        // Resumes only from the paused state; in any other state the call does nothing.
        if ((mRemoteMediaClient!=null) && (mRemoteMediaClient.isPaused()))
        {
            mRemoteMediaClient.play();
        }
    }

    /**
     * Radio streams carry their position in the URI, so a radio seek reloads through play(). Other
     * streams chain seek, play, seek and seek, and each of the last two seeks runs only if the
     * reported position is within 10 000 ms of the target.
     */
    @Override
    public void seek(int msec)
    {
        Timber.d("ChromecastPlayer.seekTo(): msec = [" + msec + "]");
        if(isRadio){
            Timber.d("#Chromecast radio ");
            play(mMediaInfo != null ? mMediaInfo.getContentId() : null, msec, isProgressive,hasDrm, false, mPlayback);
        } else {
            mRemoteMediaClient.seek(msec).setResultCallback(new ResultCallback() {
                @Override
                public void onResult(Result result) {
                    Timber.d("#Chromecast after seek " + mRemoteMediaClient.getApproximateStreamPosition());
                    mRemoteMediaClient.play().setResultCallback(new ResultCallback() {
                        @Override
                        public void onResult(Result result) {
                            Timber.d("#Chromecast after play "+mRemoteMediaClient.getApproximateStreamPosition());
                            if (Math.abs(mRemoteMediaClient.getApproximateStreamPosition() - msec) <= 10_000) {
                                mRemoteMediaClient.seek(msec).setResultCallback(new ResultCallback() {
                                    @Override
                                    public void onResult(Result result) {
                                        Timber.d("#Chromecast after play2 " + mRemoteMediaClient.getApproximateStreamPosition());
                                        if (Math.abs(mRemoteMediaClient.getApproximateStreamPosition() - msec) <= 10_000) {
                                            mRemoteMediaClient.seek(msec);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            });

        }
        // Resets the local estimate to the target on both paths; for radio, play() has already set
        // it to the same value.
        approximatePosition = msec;

    }

    @Override
    public void pause()
    {
        Timber.d("ChromecastPlayer.pause(): ");
        // Pauses only while playing, so a call in any other state is ignored.
        if ((mRemoteMediaClient!=null) && (mRemoteMediaClient.isPlaying()))
        {
            mRemoteMediaClient.pause();
        }
    }

    @Override
    public void stop()
    {
        Timber.d("ChromecastPlayer.stop(): ");
        // Pauses rather than ending the session, so the media stays loaded and a later play() with
        // an equal MediaInfo resumes it instead of reloading.
        if (mRemoteMediaClient!=null)
        {
            mRemoteMediaClient.pause();
        }
    }

    @Override
    public boolean isPlaying()
    {
        if (mRemoteMediaClient!=null)
            return mRemoteMediaClient.isPlaying();
        else
            return false;
    }

    /**
     * Without a client this reports paused, while isPlaying reports false.
     */
    @Override
    public boolean isPaused()
    {
        if (mRemoteMediaClient!=null)
            return mRemoteMediaClient.isPaused();
        else
            return true;
    }

    public boolean isIdle()
    {
        return mRemoteMediaClient.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE;
    }

    /**
     * Returns the receiver's approximate position, cast through int, and refreshes mBigDiff from
     * its gap to approximatePosition.
     */
    @Override
    public long getCurrentPositionMs()
    {
        mBigDiff = Math.abs(approximatePosition - mRemoteMediaClient.getApproximateStreamPosition()) > ACCEPTANCE_DIFF;
        Timber.d("#Chromecast approximatePosition "+approximatePosition+" remotePosition "+mRemoteMediaClient.getApproximateStreamPosition());

        return (int)mRemoteMediaClient.getApproximateStreamPosition();
    }

    @Override
    public long getBroadcastPosition()
    {
        // -1 tells callers that no broadcast position is available.
        return -1L;
    }

    @Override
    public Long getDuration()
    {
        // Duration as reported by the receiver's stream, in ms.
        return mRemoteMediaClient.getStreamDuration();
    }

    /**
     * Receiver tracks are not exposed: no audio or subtitle track is selected, and the track
     * queries below report none.
     */
    @Override
    public Integer getSelectedAudioTrack()
    {
        return null;
    }

    @Override
    public Integer getSelectedSubtitleTrack()
    {
        return null;
    }

    @Override
    public boolean getContainsMultipleAudioTracks()
    {
        return false;
    }

    @Override
    public boolean getContainsSubtitleTracks()
    {
        return false;
    }

    /**
     * Nothing is released here; the client stays attached until setRemoteMediaClient(null).
     */
    @Override
    public void release()
    {

    }

    @Override
    public boolean getSupportsSeamlessAudioTrackSwitch()
    {
        return false;
    }

    @Override
    public void selectAudioTrack(int trackIndex)
    {
    }

    @Override
    public void selectDefaultAudioTrack(String language)
    {

    }

    @Override
    public void selectSubtitleTrack(int trackIndex)
    {

    }

    @Override
    public int toggleAspectRatio()
    {
        // The aspect ratio is not changed; 0 is returned.
        return 0;
    }

    @Override
    public void setVolume(float volume)
    {

    }

    @Override
    public void setSurface(Surface surface)
    {

    }

    @Override
    public void setSubtitlesEnabled(boolean enabled)
    {

    }

    @Override
    public boolean isSubtitlesEnabled()
    {
        return false;
    }

    @Override
    public void setVideoListener(MediaListener videoListener)
    {
        // This is the listener onStatusUpdated notifies; null is allowed because each notification
        // checks it.
        this.videoListener = videoListener;
    }

    @Override
    public void onStatusUpdated() {
        // onPrepared fires on entering PLAYING from another state and on going from PLAYING to
        // PAUSED. onCompletion fires on IDLE with reason FINISHED when the previous state was 2,
        // the Cast value of PLAYER_STATE_PLAYING. mState is updated last so every check sees the
        // previous state.
        int playerState = mRemoteMediaClient.getPlayerState();
        Timber.d("ChromecastPlayer onStatusUpdated " + playerState);
        if(playerState == MediaStatus.PLAYER_STATE_BUFFERING && needPlay){
            needPlay = false;
        }
        if((playerState == MediaStatus.PLAYER_STATE_PLAYING)  && mState != MediaStatus.PLAYER_STATE_PLAYING){
            if (videoListener != null) {
                videoListener.onPrepared();
            }
        }
        if(playerState == MediaStatus.PLAYER_STATE_PAUSED && mState == MediaStatus.PLAYER_STATE_PLAYING){
            if (videoListener != null) {
                videoListener.onPrepared();
            }
        }

        // For example PLAYING then IDLE/FINISHED fires onCompletion once; a further IDLE update
        // finds mState already IDLE and does not repeat it.
        if (mRemoteMediaClient.getMediaStatus() != null && mRemoteMediaClient.getMediaStatus().getIdleReason() == MediaStatus.IDLE_REASON_FINISHED
                && playerState == MediaStatus.PLAYER_STATE_IDLE && mState == 2) {
            if (videoListener != null) {
                Timber.d("ChromecastPlayer onCompletionListener");
                videoListener.onCompletion();
            }
        }
        mState = playerState;
    }

    /**
     * Ad, metadata, queue, preload and request callbacks are required by the listener interface
     * but not used.
     */
    @Override
    public void onAdBreakStatusUpdated() {

    }

    @Override
    public void onMetadataUpdated() {

    }

    @Override
    public void onQueueStatusUpdated() {

    }

    @Override
    public void onPreloadStatusUpdated() {

    }

    @Override
    public void onSendingRemoteMediaRequest() {

    }

    /**
     * Each tick adds exactly 10 000 ms to approximatePosition and ignores progressMs; seek() and play()
     * reset it to the requested position.
     */
    @Override
    public void onProgressUpdated(long progressMs, long durationMs) {
        Timber.d("updateStatus   " + progressMs + durationMs);
        // progress listener is registered with a 10 s interval
        approximatePosition +=10_000;
    }

    @Override
    public void setSurfaceView(ScalableSurfaceView surfaceView) {
    }

    /**
     * A null on either side counts as different, so the first play always loads.
     */
    private boolean compareMediaInfo(MediaInfo mi1, MediaInfo mi2)
    {
        Timber.d("ChromecastPlayer.compareMediaInfo(): mi1 = [" + mi1 + "], mi2 = [" + mi2+ "]");
        if (( mi1!= null && mi2!=null))
            return mi1.equals(mi2);
        else
            return false;
    }

    /**
     * Only LivePlayback is sent as a live stream; timeshift, PVR, VOD and any other playback are
     * buffered.
     */
    private int getStreamType(cz.garrolix.android.common.media.model.Playback mediaPlayback)
    {
        int streamType;
        Timber.d("ChromecastPlayer.getStreamType(): mediaPlayback = [" + mediaPlayback+ "]");

        if (mediaPlayback instanceof LivePlayback)
        {
            streamType = MediaInfo.STREAM_TYPE_LIVE;
            Timber.d("Stream_Type_Live chromecast  mediaInfo");
        }
        else
        {
            streamType = MediaInfo.STREAM_TYPE_BUFFERED;
            Timber.d("Stream_Type_Buffered chromecast  mediaInfo");

        }
        return streamType;
    }

    private MediaMetadata getMediaMetadata(cz.garrolix.android.common.media.model.Playback mediaPlayback)
    {
        // The title and poster come from the playable; for broadcast playback the program title
        // becomes the subtitle, and the poster image is added only when present.
        String title = mediaPlayback.getPlayable().getTitle();
        String poster = mediaPlayback.getPlayable().getPoster();

        Program program = null;
        if (mediaPlayback instanceof BroadcastPlayback)
        {
            program = ((BroadcastPlayback)mediaPlayback).getPlayable().getProgram();
        }

        Timber.d("ChromecastPlayer.getMediaMetadata(): mediaPlayback = [" + mediaPlayback+ "]");
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        mediaMetadata.putString(MediaMetadata.KEY_TITLE, title);

        if (program != null)
            mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, program.getTitle());

        if (poster != null)
            mediaMetadata.addImage(new WebImage(Uri.parse(poster)));
        return mediaMetadata;
    }

    private MediaInfo getMediaInfo(String chromecastUrl, int streamType, MediaMetadata mediaMetadata, JSONObject jsonObject, String content_type)
    {
        Timber.d("isCast ChromecastPlayer.getMediaInfo(): chromecastUrl = [" + chromecastUrl + "], streamType = [" + streamType + "], mediaMetadata = [" + mediaMetadata + "], jsonObject = [" + jsonObject + "], contentType = [" + content_type + "]");

        // The stream URL serves as the Cast content id, and the JSON goes along as custom data
        // with the load.
        MediaInfo mediaInfo = new MediaInfo.Builder(chromecastUrl)
                .setStreamType((streamType))
                .setContentType(content_type)
                .setMetadata(mediaMetadata)
                .setCustomData(jsonObject)
                .build();

        return mediaInfo;
    }

    /**
     * Without a client nothing is sent and mMediaInfo keeps its old value, so the next play()
     * tries the load again. needPlay and mMediaInfo are set as soon as the load is issued, without
     * waiting for its result.
     */
    private void loadToCast(MediaInfo mediaInfo, MediaLoadOptions mediaLoadOptions, int seekTo){
        Timber.d("ChromecastPlayer.loadToCast():  mediaInfo = [" + mediaInfo + "], mediaLoadOptions = [" + mediaLoadOptions+ "], seekTo = [" + seekTo + "]");
        if (mRemoteMediaClient!=null) {
            PendingResult pendingResult = mRemoteMediaClient.load(mediaInfo, mediaLoadOptions);
            // Radio needs no callback because it autoplays and its position is already in the URL;
            // other loads have autoplay off and are started here once the load result arrives.
            if(!isRadio) {
                Timber.d("PendingResult %s", pendingResult);
                pendingResult.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                    @Override
                    public void onResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                        Timber.d("mediaChannelResult " + mediaChannelResult + " isRadio " + isRadio);
                        // Both the seek() chain and a direct seek followed by play() are issued
                        // here, each targeting the requested start position.
                        seek(seekTo);
                        mRemoteMediaClient.seek(seekTo).setResultCallback(new ResultCallback() {
                            @Override
                            public void onResult(Result result) {
                                mRemoteMediaClient.play();
                            }
                        });
                    }
                });
            }
            needPlay = true;
            mMediaInfo = mediaInfo;
        }
    }

    private String getLicenseUrl(String uri){
        // A null result is handled by play(), which fails the request.
        return  mDrmUrlBuilder.createLicenseUrl(uri);
    }

    /**
     * Builds the custom data: a type code of 0 live, 1 timeshift, 2 PVR or 3 VOD, or -1 for any
     * other playback, plus an id. The id is the channel id, the program event id, the PVR
     * program's event id (null without a program) or the VOD entry id as text.
     */
    private JSONObject getJsonObject(Playback playback, String licenseUrl){
        final int LIVE = 0;
        final int TSTV = 1;
        final int PVOD = 2;
        final int VOD = 3;

        JSONObject jsonObject = new JSONObject();

        String idEvent = null;
        int type = -1;

        if (playback instanceof LivePlayback) {
            idEvent = ((LivePlayback) playback).getPlayable().getChannel().getId();
            type = LIVE;

        } else if (playback instanceof TsPlayback) {
            idEvent = ((TsPlayback) playback).getPlayable().getProgram().getEventId();
            type = TSTV;
        } else if (playback instanceof PvrPlayback) {
            Program program = ((PvrPlayback) playback).getPlayable().getProgram();
            if (program != null)
                idEvent = program.getEventId();
            type = PVOD;
        } else if (playback instanceof VodPlayback) {
            idEvent = String.valueOf(((VodPlayback) playback).getPlayable().getVodEntry().getId());
            type = VOD;
        }

        // On a JSONException the error is logged and the partly filled object is still returned,
        // so loading goes ahead.
        try {
            Timber.d("licenseUrl "+licenseUrl);
            jsonObject.put("licenseUrl", licenseUrl);
            jsonObject.put("type", type);
            jsonObject.put("id", idEvent);

            // VOD adds the event id as vodId, a series flag that is always false and whether the
            // playable is a trailer.
            if (playback instanceof VodPlayback) {
                VodPlayable vodPlayable = (VodPlayable) playback.getPlayable();
                jsonObject.put("vodId", vodPlayable.getVodEvent().getId());
                jsonObject.put("series", false);
                jsonObject.put("trailer", vodPlayable instanceof VodTrailerPlayable);
            }
        } catch (JSONException e) {
            Timber.e(e, "json exception");
        }
        return jsonObject;
    }

    @Override
    public SurfaceRenderView getSurfaceRenderView() {
        // No local render view exists, since video is rendered on the receiver.
        return null;
    }

    @Override
    public List<Locale> getAudioTrackLocales() {
        // Empty lists keep track menus empty for this player.
        return Collections.emptyList();
    }

    @Override
    public List<Locale> getSubtitleTrackLocales() {
        return Collections.emptyList();
    }

    @Override
    public void setSubtitleView(SubtitleView subtitleView) {

    }

    @Override
    public void setVideoInfoChangeListener(VideoInfoChangeListener listener, int refreshTime, TextView debugTextView) {

    }

    @Override
    public void setPlaybackParams(PlaybackParams params) {
    }

}
