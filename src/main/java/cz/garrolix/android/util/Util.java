/*
 * Static helpers shared across the app for device and locale details, duration and date
 * formatting, and timing checks for programs and recordings. They also store fetched server data
 * into the app-wide singletons Data, PlaylistContainer, ChromecastStreamContainer and
 * ServerDataContainer. Every time check reads "now" from ServerDataContainer's time info rather
 * than the device clock. updatePvr is the one helper that starts a request itself; the save
 * methods only write data that callers have already fetched.
 */
package cz.garrolix.android.util;

import android.content.Context;
import android.os.Build;

import cz.garrolix.android.R;
import cz.garrolix.android.common.containers.ChromecastStreamContainer;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.mobile.core.containers.PlaylistContainer;
import cz.garrolix.android.mobile.core.containers.ServerDataContainer;
import cz.garrolix.android.mobile.core.entity.ProgramGuide;
import cz.garrolix.android.mobile.core.event.PvrParsedEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.repository.ChannelUtilsKt;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Drm;
import cz.garrolix.androidapi.model.IpChannel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Pvr;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.StreamType;
import cz.garrolix.androidapi.model.UserInfo;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import timber.log.Timber;

public class Util {

    public static boolean isTablet(Context context) {
        // The flag comes from a boolean resource, so it follows whichever resource configuration
        // Android selects for the screen.
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * @return brand of model. Example: "samsung:sch-i535" or "LGE:LG-D505"
     */
    public static String getProductName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        if (manufacturer == null) {
            manufacturer = "unknown";
        }
        if (model == null) {
            model = "unknown";
        }

        return manufacturer + ":" + model;
    }

    /**
     * @return human readable duration in format: hh:mm
     */
    public static String getHumanReadableDuration(int durationInSeconds) {
        // Seconds are dropped: 3725 gives 1 hour, then 62 - 60 = 2 minutes, so "01:02". Hours are
        // not capped at 23, so 90000 gives "25:00".
        long hours = TimeUnit.SECONDS.toHours(durationInSeconds);
        long minutes = TimeUnit.SECONDS.toMinutes(durationInSeconds)
                - TimeUnit.HOURS.toMinutes(hours);

        return String.format("%02d", hours) + ":" + String.format("%02d", minutes);
    }

    public static int getDpPixelSize(Context context, int dpSize) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, truncated to 26.
        return (int) (dpSize * scale + 0.5);
    }

    public static String getDayTitle(Context context, DateTime day) {
        // Without a context no localized word can be loaded, so the plain day and month are used.
        if (context == null) return day.toString("dd. MM.");
        Integer dayRes = null;
        DateTime now = ServerDataContainer.INSTANCE.getTimeInfo().getNow();
        day = day.withTimeAtStartOfDay();

        // Both dates are cut to midnight, so any hour of the day matches; a day two or more away
        // from the server date falls back to "dd. MM.".
        if (day.isEqual(now.withTimeAtStartOfDay()))
            dayRes = R.string.today;
        else if (day.isEqual(now.minusDays(1).withTimeAtStartOfDay()))
            dayRes = R.string.yesterday;
        else if (day.isEqual(now.plusDays(1).withTimeAtStartOfDay()))
            dayRes = R.string.tomorrow;

        return dayRes == null ? day.toString("dd. MM.") : context.getResources().getString(dayRes);
    }

    public static boolean isHlsNowPlaying(Context context, Channel channel, Program program) {
        DateTime now = ServerDataContainer.INSTANCE.getTimeInfo().getNow();
        // Needs HLS format, a program that has already started, and now before its end plus the
        // channel's timeshift and 30 more seconds. A program ending 20:00 with a 60 s timeshift
        // stays true until 20:01:30. A null program gives false before its times are read.
        return getStreamFormat(context).equals("m3u8") && program != null && program.getStartTime().isBefore(now) &&
                program.getEndTime().plusSeconds(channel.getTimeshiftAfterEvent() + 30).isAfter(now);
    }

    public static String getStreamFormat(Context context) {
        // The context is ignored and the format is always "m3u8", which makes the HLS check in
        // isHlsNowPlaying pass on every call.
        return "m3u8";
    }

    public static boolean isDrmRegistered() {
        Drm drm = Data.getInstance().getDrm();
        // Registration counts only when the stored DRM, as set by saveUserInfo, exists and has a
        // client key hash.
        return drm != null && drm.getClientKeyHash() != null;
    }

    public static String getSystemLanguageISO639() {
        return Locale.getDefault().getLanguage();
    }

    public static String urlEncode(String url) {
        try {
            // UTF-8 is always present on Java platforms, so the checked exception is rewrapped
            // instead of declared. Encoding follows form rules, turning a space into "+".
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 is not supported", e);
        }
    }

    public static boolean hasProgramEnded(Program program, int timeshiftAfterEvent) {
        DateTime now = ServerDataContainer.INSTANCE.getTimeInfo().getNow();
        // True while the end time plus timeshiftAfterEvent seconds is still later than server now;
        // with an end of 20:00 and 300 s, that holds until 20:05.
        return program.getEndTime().plusSeconds(timeshiftAfterEvent).isAfter(now);
    }

    public static boolean isTimeShiftStreamTypeStartOver(Program program) {
        if(program.getEndTime() != null) {
            Channel channel = PlaylistContainer.INSTANCE.getChannel(program);
            // A program whose channel is not in the playlist gets no extra timeshift window (0
            // seconds).
            return hasProgramEnded(program, channel != null ? channel.getTimeshiftAfterEvent() : 0);
        }

        // if program doesn't have endTime, always use startOver stream
        return true;
    }

    public static boolean hasRecordEnded(Record record, int timeshiftAfterEvent) {
        DateTime now = ServerDataContainer.INSTANCE.getTimeInfo().getNow();
        return record.getEndTime().plusSeconds(timeshiftAfterEvent).isAfter(now);
    }

    public static boolean isTimeShiftStreamTypeStartOver(Record record) {
        // Unlike the Program overload, the end time's presence is asked of the record itself via
        // hasEndTime.
        if(record.hasEndTime()) {
            Channel channel = PlaylistContainer.INSTANCE.getChannel(record);
            return hasRecordEnded(record, channel != null ? channel.getTimeshiftAfterEvent() : 0);
        }

        // if record doesn't have endTime, always use startOver stream
        return true;
    }

    public static void saveMainDevicePlaylistData(List<Channel> channelsData) {
        PlaylistContainer.INSTANCE.setChannels(channelsData);

        Timber.d("DevicePlaylist is set");
    }

    public static void savePlaylistData(ApiWrapper.DevicesPlaylistData playlistData) {
        Timber.d("Util.savePlaylistData(): playlistData = [" + playlistData + "]");

        Data.getInstance();  // TODO: what for?
        // Phone channels replace the list in PlaylistContainer; cast channels are not stored as a
        // list, only their streams.
        PlaylistContainer.INSTANCE.setChannels(playlistData.getMainDeviceChannelsData());

        // Only TV channels from the cast playlist contribute; for a repeated channel id the later
        // channel's stream wins, as HashMap.put overwrites.
        List<Channel> tvChannels = ChannelUtilsKt.getTvChannels(playlistData.getChromecastChannelsData());

        Map<String, String> channelIdToChromecastStream = new HashMap<>();

        for (Channel channel : tvChannels) {
            channelIdToChromecastStream.put(channel.getId(), channel.getStream());
        }

        // TODO: Je tohle dobre misto pro setter?
        ChromecastStreamContainer.INSTANCE.setChannelIdToChromecastStream(channelIdToChromecastStream);
    }

    public static void saveUserInfo(UserInfo info) {
        Data data = Data.getInstance();
        data.setPartner(info.getPartner());
        data.setDrm(info.getDrm());
        data.setServices(info.getServices());
    }

    public static void savePvr(Pvr pvr) {
        // TODO: Keep PVR instance in ServerDataContainer or not?
        ServerDataContainer.INSTANCE.setPvr(pvr);
    }

    public static Disposable updatePvr(ApiCalls api, MainThreadBus bus) {
        Data.getInstance();

        return api.getPvr(false, null)
                .map(pvr -> {
                    // recordings whose channel is missing from the playlist get an extra channel
                    for (Record record : pvr.getRecords()) {
                        // This runs inside map, upstream of applySchedulers, so the lookup and any
                        // wait happen before results are handed to the subscriber.
                        PlaylistContainer.INSTANCE.waitForPlaylist();
                        if (PlaylistContainer.INSTANCE.getChannelById(record.getChannelId()) == null) {
                            String channelType = "cable";

                            IpChannel channel = null;

                            // The channel takes its id and name from the recording, is TV,
                            // unlocked and of type "cable", and gets HLS as its stream type only
                            // when the recording plays its base with DRM; the other fields stay
                            // null or 0.
                            channel = new IpChannel(
                                    record.getChannelId(),
                                    null,
                                    record.getChannelName(),
                                    Channel.ChannelType.TV,
                                    record.isPlayBaseWithDrm() ? StreamType.HLS : null,
                                    null,
                                    Channel.Locked.NONE,
                                    null,
                                    0,
                                    0,
                                    record.isPlayBaseWithDrm(),
                                    channelType
                            );

                            PlaylistContainer.INSTANCE.getExtraChannels().put(record.getChannelId(), channel);
                        }
                    }

                    return pvr;
                })
                .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                .subscribe(
                        pvr -> {
                            // The PVR is stored before PvrParsedEvent is posted, so listeners
                            // reacting to the event find it in ServerDataContainer; a failed
                            // request is only logged and posts nothing.
                            savePvr(pvr);
                            bus.post(new PvrParsedEvent());
                        },
                        throwable -> Timber.w(throwable, "cannot get pvr")
                );
    }

    public static void saveEpg(Map<Channel, List<Program>> channelsPrograms) {
        ProgramGuide programGuide = ServerDataContainer.INSTANCE.getProgramGuide();
        for (Map.Entry<Channel, List<Program>> channelListEntry : channelsPrograms.entrySet()) {
            programGuide.addPrograms(channelListEntry.getKey(), channelListEntry.getValue());
        }
    }

    /**
     * Recursively delete a directory tree.
     * If dir is not a dir, it just deletes the file.
     */
    public static void deleteDirectoryTree(File dir) {
        if (dir.isDirectory()) {
            // listFiles returns null when the directory cannot be read, in which case the children
            // are skipped and only the delete below is attempted.
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDirectoryTree(child);
                }
            }
        }

        // The directory is now empty so delete it
        dir.delete();
    }

    public static String assureEndSlash(String path) {
        if (!path.endsWith("/")) {
            path += "/";
        }
        return path;
    }

    public static boolean isPlaying(Program p, DateTime time) {
        // A program counts as playing from its start time inclusive up to its end time exclusive:
        // for 20:00 to 21:00, 20:00 is true and 21:00 is false.
        return p.getStartTime().isEqual(time) || (p.getStartTime().isBefore(time) && p.getEndTime().isAfter(time));
    }

    public static long getLiveProgress(Program p) {
        // Milliseconds since the program started, by server time; the value is negative before the
        // start and 0 for a null program.
        if (p != null) {
            return ServerDataContainer.INSTANCE.getTimeInfo().getNow().getMillis() - p.getStartTime().getMillis();
        } else {
            return 0;
        }
    }

}
