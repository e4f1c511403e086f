/*
 * Lays out a one-day TV program guide on a two-dimensional scroll surface, with channels as rows
 * below an hour header and time running left to right across 24 hour columns. updateChannels loads
 * each channel's programs for mDayStart from ServerDataContainer, sizes the content and
 * re-renders. getElements then returns positioned, z-ordered values for the visible rectangle, and
 * newView and bindView turn each value into a styled, clickable view that posts bus events.
 * mPendingScroll makes the next global layout scroll to the current time. mLastPlayback marks the
 * program and channel last played.
 */
package cz.garrolix.android.ui.twodadapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.R;
import cz.garrolix.android.common.media.model.BroadcastPlayback;
import cz.garrolix.android.common.media.model.LivePlayable;
import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.common.media.model.Playback;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.containers.PlaylistContainer;
import cz.garrolix.android.mobile.core.containers.ServerDataContainer;
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent;
import cz.garrolix.android.mobile.core.event.ShowPinDialogEvent;
import cz.garrolix.android.mobile.core.event.ShowProgramDialogEvent;
import cz.garrolix.android.mobile.core.util.BusProvider;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.ui.twodadapter.widget.TwoDScrollView;
import cz.garrolix.android.utils.Preconditions;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Value is filled with Channel, Program, HourElement, BackgroundView subclasses, VoidLine and Void
 * by unchecked casts, and newView and bindView dispatch on those runtime types.
 */
@SuppressWarnings("ReferenceEquality")
public class EPGAdapter<V extends View, Value> extends TwoDAdapter<V, Value> {

    /**
     * Layering order passed to obtain, ranked from 0 for the row stripes up to 6 for the top-left
     * corner.
     */
    private static final int PROGRAM_ELEMENT_Z_INDEX = 1;
    private static final int CHANNEL_BACKGROUND_Z_INDEX = 2;
    private static final int CHANNEL_ELEMENT_Z_INDEX = 3;
    private static final int HOUR_ELEMENT_Z_INDEX = 4;
    private static final int BLUE_LINE_ELEMENT_Z_INDEX = 5;
    private static final int TOP_LEFT_ELEMENT_Z_INDEX = 6;
    private static final int ROW_ELEMENTS_Z_INDEX = 0;
    /**
     * Shared marker instances: every time-line element carries LINE and every corner element
     * carries VOID, so they are found and removed by class alone.
     */
    private static final VoidLine LINE = new VoidLine();
    private static final Void VOID = new Void();

    private Context mContext;
    private Picasso mPicasso;
    private PlayableFactory playableFactory;
    private PinInfo pinInfo;
    private StyledResourceProvider mStyledResourceProvider;

    private int mParentWidth;
    private int mParentHeight;
    /**
     * Width of one hour column in pixels; minute m of the day sits at m * mHourPx / 60 +
     * mChannelWidthPx, e.g. minute 90 with 120 px hours and a 100 px channel column gives x = 280.
     */
    private final double mHourPx;
    /**
     * Height of the hour header strip, half a row; every row's y offset adds it so the rows start
     * below the header.
     */
    private final int mHourHeightPx;
    private final int mChannelWidthPx;
    private final int mElementHeightPx;
    private final int mLineWidthPx;
    private int mChannelPadding;
    private int mBgColor;
    private int mTransparentColor;
    private final int mOddLineColor;
    private final int mEvenLineColor;

    /**
     * Programs of mDayStart per channel, replaced with a fresh map on each prepareChannels call.
     */
    private SimpleArrayMap<Channel, List<Program>> mChannelProgramMap;
    private DateTime mDayStart;

    private List<Channel> mChannels;
    /**
     * Index of each channel in the list passed to prepareChannels, used to pick the even or odd
     * stripe color.
     */
    private Map<Channel, Integer> mChannelToPosition = new HashMap<>();

    /**
     * Set by the constructor and by the first non-null channel list; onGlobalLayout consumes it to
     * scroll to the current time once.
     */
    private boolean mPendingScroll = false;
    private Playback mLastPlayback;
    /**
     * Value for one hour header cell; equality and hash come from the formatted label, so two
     * elements for the same hour are equal.
     */
    private static class HourElement {
        private final int mHour;
        private final boolean mEven;
        private final String mHourStr;
        public HourElement(final int hour) {
            mHour = hour;
            final StringBuilder sb = new StringBuilder();
            // Zero-pads single digits, so hour 7 gives "07:00" and hour 13 gives "13:00".
            if (mHour < 10) {
                sb.append("0");
            }
            mHourStr = Preconditions.checkNotNull(sb.append(mHour).append(":00").toString());
            mEven = mHour % 2 == 0;
        }

        @Override public String toString() {
            return mHourStr;
        }

        public boolean isEven() {
            return mEven;
        }

        public int getHour() {
            return mHour;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            HourElement that = (HourElement) o;

            return mHourStr.equals(that.mHourStr);

        }

        @Override public int hashCode() {
            return mHourStr.hashCode();
        }
    }

    /**
     * Value for a stripe tied to a channel position; equals also compares the exact class, so
     * ChannelRowBackground(2) and ChannelIconBackground(2) are not equal.
     */
    public static class BackgroundView {
        private final int mPosition;

        public BackgroundView(final int position) {
            mPosition = position;
        }

        public int getPosition() {
            return mPosition;
        }

        @Override public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final BackgroundView that = (BackgroundView) o;

            return mPosition == that.mPosition;
        }

        @Override public int hashCode() {
            return mPosition;
        }
    }

    public static final class ChannelRowBackground extends BackgroundView {
        public ChannelRowBackground(final int position) {
            super(position);
        }
    }

    public static final class ChannelIconBackground extends BackgroundView {
        public ChannelIconBackground(final int position) {
            super(position);
        }
    }

    /**
     * Data-free markers used only for their class in newView and removeElements.
     */
    public static final class VoidLine {}
    public static final class Void {}

    /**
     * Reads the pixel sizes and colors, fixes the content width to 24 hours plus the channel
     * column, then calls updateChannels to load programs and render; the pending scroll is set so
     * the first layout jumps to now.
     */
    public EPGAdapter(final TwoDScrollView twoDScrollView, final FrameLayout twoDContent, Context context, Picasso picasso,
                      PlayableFactory playableFactory, PinInfo pinInfo,
                      final DateTime date, final List<Channel> channels, final Playback lastPlayback) {
        super(twoDScrollView, twoDContent);

        mContext = context;
        mPicasso = picasso;
        this.playableFactory = playableFactory;
        this.pinInfo = pinInfo;

        mStyledResourceProvider = new StyledResourceProvider(mContext);

        mDayStart = date;

        Resources resources = context.getResources();
        mHourPx = resources.getDimensionPixelSize(R.dimen.epg_hour_width);
        mElementHeightPx = resources.getDimensionPixelSize(R.dimen.epg_item_height);
        // The header is half a row high, and the channel column is square with the row height.
        mHourHeightPx = mElementHeightPx / 2;
        mChannelWidthPx = mElementHeightPx;
        mLineWidthPx = resources.getDimensionPixelSize(R.dimen.epg_stroke_width);
        mChannelPadding = resources.getDimensionPixelSize(R.dimen.epg_channel_logo_padding_horizontal);

        mBgColor = mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Dark_EPG);
        mTransparentColor = ContextCompat.getColor(mContext, android.R.color.transparent);
        mOddLineColor = mStyledResourceProvider.getBackgroundColorResource(R.style.Background_EPGOdd);
        mEvenLineColor = mStyledResourceProvider.getBackgroundColorResource(R.style.Background_EPGEven);
        // With 200 px hours and a 100 px channel column, the width is 200 * 24 + 100 = 4900 px.
        mParentWidth = (int) ((mHourPx * 24) + mChannelWidthPx);

        mLastPlayback = lastPlayback;
        mPendingScroll = true;
        updateChannels(channels);
    }

    /**
     * Applies the computed content width and height to the scroll content's layout params;
     * mParentHeight must already be set by updateChannels.
     */
    private void updateContentDimensions(final List<Channel> channels) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTwoDContent.getLayoutParams();
        params.width = mParentWidth;
        params.height = mParentHeight;
        mTwoDContent.setLayoutParams(params);
    }

    /**
     * Fetches each channel's programs for mDayStart, so setDayStart must come before
     * updateChannels for a new day to show.
     */
    private void prepareChannels(final FrameLayout channelParent, final List<Channel> channels) {
        final int channelsSize = channels.size();

        mChannelProgramMap = new SimpleArrayMap<>(channelsSize);
        if (channelsSize > 0) {
            for (int i = 0; i < channelsSize; i++) {
                Channel channel = channels.get(i);
                final List<Program> dayProgramsOnChannel = ServerDataContainer.INSTANCE.getProgramGuide().getDayProgramsOnChannel(channel, mDayStart);
                mChannelProgramMap.put(channel, dayProgramsOnChannel);
                mChannelToPosition.put(channel, i);
            }
        }
    }

    public void removeVerticalLine() {
        removeElements(VoidLine.class);
    }

    /**
     * A first non-null list after null schedules a refresh and a scroll to now; a null list only
     * clears mChannels and returns without touching the dimensions or elements.
     */
    public void updateChannels(final List<Channel> channels) {
        if (mChannels == null && channels != null) {
            mPendingScroll = true;
            refreshOnNextLayout();
        }
        mChannels = channels;
        if (channels == null) {
            return;
        }
        // With 10 channels, 80 px rows and a 40 px header, the height is 10 * 80 + 40 = 840 px.
        mParentHeight = channels.size() * mElementHeightPx + mHourHeightPx;

        prepareChannels(mTwoDContent, channels);

        updateContentDimensions(channels);

        // Channel, Program and time-line elements are removed before render so rows from the old
        // list do not remain.
        removeElements(Channel.class);
        removeElements(Program.class);
        removeElements(VoidLine.class);
        render();
    }

    /**
     * Runs the base layout handling first, then performs the pending scroll only once and clears
     * the flag.
     */
    @Override
    public void onGlobalLayout() {
        super.onGlobalLayout();

        if (mPendingScroll) {
            mPendingScroll = false;
            scrollToNow();
        }
    }

    /**
     * Scrolls so about one hour before now is at the left edge; before 01:00 it scrolls to 0.
     */
    private void scrollToNow() {
        final int startMinute = ServerDataContainer.INSTANCE.getTimeInfo().getNow().getMinuteOfDay();
        int minuteOrigin = startMinute > 60 ? startMinute - 60 : 0;
        // Example: at 14:30 the minute is 870, the origin is 810, and with 120 px hours x = 120 *
        // 810 / 60 = 1620; mHourPx is cast to int before this integer arithmetic.
        int x = (int) mHourPx * minuteOrigin / 60;
        mTwoDScrollView.scrollTo(x, 0);
    }

    /**
     * Only stores the date; the program map, isToday and the day clipping in getElements use it
     * after the next updateChannels or render.
     */
    public void setDayStart(DateTime dayStart){
        mDayStart = dayStart;
    }

    /**
     * Maps the vertical range to row indexes, flooring top and rounding bottom, then clamps to the
     * list; e.g. top 170 and bottom 650 with 80 px rows give rows 2 to 7.
     */
    private List<Channel> getVisibleChannels(float top, float bottom) {
        if (mChannels == null || mChannels.isEmpty()) {
            return mChannels;
        }
        int elementHeight = mElementHeightPx;
        int topIndex = (int) (top / elementHeight);
        int bottomIndex = Math.round(bottom / elementHeight);
        if (topIndex < 0) {
            topIndex = 0;
        }
        if (bottomIndex > mChannels.size()) {
            bottomIndex = mChannels.size();
        }
        topIndex = Math.min(topIndex, bottomIndex);
        return mChannels.subList(topIndex, bottomIndex);
    }

    /**
     * For each visible channel it adds a logo, an icon background, a full-width stripe on even
     * positions, and the programs overlapping the horizontal range. It then adds the hour headers,
     * the now line when showing today, the logos and the top-left corner. When no channel list is
     * set it returns an empty list.
     */
    @Override
    protected ArrayList<TwoDElement<Value>> getElements(final float left, final float right,
                                                        final float top, final float bottom) {
        ArrayList<TwoDElement<Value>> elements = new ArrayList<>(); // program items
        ArrayList<TwoDElement<Value>> channelElements = new ArrayList<>(); // channel items
        float width = right - left ;
        final List<Channel> channels = getVisibleChannels(top, bottom);
        if (channels == null) { // no data -> nothing to show
            return elements;
        }
        final int visibleChannelsSize = channels.size();
        if (visibleChannelsSize > 0 ) {
            // Uses the same floor as getVisibleChannels, so topChannelPosition + i is the absolute
            // row of the i-th visible channel.
            final int topChannelPosition = (int) (top / mElementHeightPx);

            for (int i = 0; i < visibleChannelsSize; i++) {
                float yPosition = (topChannelPosition + i) * mElementHeightPx + mHourHeightPx;
                Channel channel = channels.get(i);
                // Unboxed below, so every visible channel must have been indexed by
                // prepareChannels.
                final Integer channelToPosition = mChannelToPosition.get(channel);
                boolean even = channelToPosition % 2 == 0;

                // Logo and icon background are placed at x = left, which keeps the channel column
                // fixed while scrolling horizontally.
                channelElements.add(obtain(left, yPosition, mChannelWidthPx, mChannelWidthPx,
                        (Value) channel, CHANNEL_ELEMENT_Z_INDEX));
                elements.add(obtain(left, yPosition, mChannelWidthPx, mChannelWidthPx,
                        (Value) new ChannelIconBackground(channelToPosition), CHANNEL_BACKGROUND_Z_INDEX));

                if (even) {
                    // The stripe starts at left and spans the visible width only, not the whole
                    // day.
                    elements.add(obtain(left, yPosition, width, mChannelWidthPx,
                            (Value) new ChannelRowBackground(channelToPosition), ROW_ELEMENTS_Z_INDEX));
                }

                final List<Program> programs = mChannelProgramMap.get(channel);
                if (programs == null) {
                    continue;
                }
                // Clips programs to the shown day: an end on another day becomes 1440 and a start
                // on another day becomes 0, so 23:30 to 01:00 gives a 30-minute bar from minute
                // 1410.
                for (int pi = 0; pi < programs.size(); pi++) {
                    Program program = programs.get(pi);
                    int ending; // minute of day for the end of current play bar
                    if (program.getEndTime().withTimeAtStartOfDay().equals(mDayStart)) {
                        ending = program.getEndTime().getMinuteOfDay();
                    } else {
                        ending = 24 * 60;
                    }
                    int start; // minute of day for the start of current play bar
                    if (program.getStartTime().withTimeAtStartOfDay().equals(mDayStart)) {
                        start = program.getStartTime().getMinuteOfDay();
                    } else {
                        start = 0;
                    }
                    float xstart = (float) ((double) start * mHourPx / 60.0 + (double) mChannelWidthPx);
                    float playBarWidth = (float) ((double) (ending - start) * mHourPx / 60.0);

                    // Stops scanning the remaining programs of this channel once one starts past
                    // the right edge.
                    if (xstart > right) { // it wouldn't be visible anyway
                        break;
                    }

                    // Skips programs that end before the left edge.
                    if ((xstart + playBarWidth) < left) {
                        continue;
                    }
                    elements.add(obtain(xstart, yPosition, playBarWidth, mElementHeightPx,
                                (Value) program, PROGRAM_ELEMENT_Z_INDEX));
                }
            }
            addHourElements(left, right, top, elements);
            if (isToday()) {
                double currentTimePosition = ServerDataContainer.INSTANCE.getTimeInfo().getNow().getMinuteOfDay();
                currentTimePosition = currentTimePosition * mHourPx / 60.0 + mChannelWidthPx;
                // The line is added only when it falls more than a channel column right of the
                // left edge, so it is never placed over the channel column.
                if ((currentTimePosition - left) > mChannelWidthPx) {
                    elements.add(obtain((float) currentTimePosition, top, (float) mLineWidthPx, bottom - top,
                            (Value) LINE, BLUE_LINE_ELEMENT_Z_INDEX));
                }
            }
        }
        // Logos are appended after the programs and headers in the returned list.
        elements.addAll(channelElements);

        // top left section
        elements.add(obtain(left, top, (float) mChannelWidthPx, mHourHeightPx,
                (Value) VOID, TOP_LEFT_ELEMENT_Z_INDEX));

        return elements;
    }

    /**
     * Joda equals compares the instant and the chronology, so mDayStart must be the start of the
     * day in the same zone as the server time.
     */
    private boolean isToday() {
        return ServerDataContainer.INSTANCE.getTimeInfo().getNow().withTimeAtStartOfDay().equals(mDayStart);
    }

    /**
     * Locked only for PIN channels while the PIN is not currently unlocked.
     */
    private boolean isChannelLocked(Channel channel) {
        return channel.getLocked() == Channel.Locked.PIN && !pinInfo.isPinUnlocked();
    }

    /**
     * Header cells are placed at y = top, which keeps them pinned while scrolling vertically;
     * hours ending before left are skipped and the loop stops at the first one past right.
     */
    private void addHourElements(float left, final float right, final float top,
                                 final ArrayList<TwoDElement<Value>> elements) {
        float hourWidth = (float) mHourPx;
        for (int hour = 0; hour < 24; hour++) {
            float xposition = (float) ((hour * mHourPx) + mChannelWidthPx);
            if (xposition > right) {
                break;
            }
            if ((xposition + hourWidth) < left) {
                continue;
            }

            elements.add(obtain(xposition, top, hourWidth, mHourHeightPx,
                    (Value) new HourElement(hour), HOUR_ELEMENT_Z_INDEX));
        }
    }

    /**
     * Each layer is sized to the full content rather than the viewport.
     */
    @Override
    protected ViewGroup createLayer() {
        RelativeLayout layout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mParentWidth, mParentHeight);
        layout.setLayoutParams(lp); // must be same size as parent
        layout.setBackgroundColor(mTransparentColor);
        return layout;
    }

    /**
     * Creates a view for each value type; ChannelIconBackground gets its color in bindView, and
     * VoidLine falls into the last branch as a plain View.
     */
    @Override
    protected V newView(final Value value) {
        if (value instanceof Program) {
            EPGItem view = new EPGItem(mContext);
            view.setBackgroundColor(mTransparentColor);
            return (V) view;
        } else if (value instanceof Channel) {
            ImageView view = new ImageView(mContext);

            view.setLayoutParams(new ViewGroup.LayoutParams(mChannelWidthPx, mElementHeightPx));
            view.setPadding(mChannelPadding, mChannelPadding, mChannelPadding, mChannelPadding);

            view.setBackgroundResource(R.drawable.channel_card_background1);
            return (V) view;
        } else if (value instanceof HourElement) {
            TextView view = new TextView(mContext);
            view.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Dark_EPG_Timeline));
            view.setPadding(mChannelPadding, 0, mChannelPadding, 0);
            return (V) view;
        } else if (value instanceof Void) {
            View view = new View(mContext);
            view.setBackgroundColor(mBgColor);
            return (V) view;
        } else if (value instanceof ChannelRowBackground) {
            View view = new View(mContext);
            view.setBackgroundColor(mEvenLineColor);
            return (V) view;
        } else if (value instanceof ChannelIconBackground) {
            return (V) new View(mContext);
        } else {
            View view = new View(mContext);
            return (V) view;
        }
    }

    /**
     * Program views get a click listener, a state marker and a redraw; channel logos get
     * highlight, image and playback click; hour labels get text and color; icon backgrounds get
     * their stripe color.
     */
    @Override
    protected void bindView(final V view, final Value value) {
        if (value instanceof Program) {
            final Program program = ((Program)value);
            // The channel is looked up by id and may be null, in which case the item gets no click
            // listener, is drawn unlocked and takes the odd style.
            final Channel channel = PlaylistContainer.INSTANCE.getChannelById(program.getChannelId());
            Integer channelToPosition = mChannelToPosition.get(channel);
            boolean even = (channelToPosition != null) && (channelToPosition % 2 == 0);
            // Clears any listener set earlier on this view, so a locked or unknown channel leaves
            // it unclickable.
            view.setOnClickListener(null);
            if (channel != null && (!isChannelLocked(channel))) {
                view.setOnClickListener((v) -> {
                    BusProvider.getInstance().post(new ShowProgramDialogEvent(program, true));
                });
            }
            DateTime now = ServerDataContainer.INSTANCE.getTimeInfo().getNow();
            EPGItem epgItem = (EPGItem)view;
            epgItem.setEven(even);
            // Precedence is disabled (future, or ended with no availability), then playing back
            // now, then airing with progress, otherwise not current.
            if (program.getStartTime().isAfter(now) /* program is in future */ ||
                    (program.getEndTime().isBefore(now) && program.getAvailability() == Program.Availability.NONE)) {
                // program is in the future, or in the past and not available
                epgItem.markAsDisabled();
            } else if ( (mLastPlayback instanceof BroadcastPlayback) && program.equals(((BroadcastPlayback) mLastPlayback).getPlayable().getProgram())) {
                epgItem.markAsPlaying();
            } else if ((program.getStartTime().isEqual(now) || program.getStartTime().isBefore(now)) &&
                    (program.getEndTime().isEqual(now) || program.getEndTime().isAfter(now))) {
                // this program is playing now
                DateTime end;
                DateTime start;
                // Progress covers only the part of the program on the current day: 23:00 to 01:00
                // viewed at 00:30 counts from midnight, giving 30 of 60 minutes, which is 50.
                if (program.getStartTime().getDayOfYear() < now.getDayOfYear()) {
                    // program started yesterday
                    start = new DateTime(program.getEndTime()).withMillisOfDay(0);
                    end = program.getEndTime();
                } else if (program.getEndTime().getDayOfYear() > now.getDayOfYear()) {
                    // program ends tomorrow
                    start = program.getStartTime();
                    // For a program ending tomorrow, the end becomes midnight of the end date, so
                    // 23:00 to 01:00 at 23:30 gives 30 of 60 minutes, which is 50.
                    end = new DateTime(program.getEndTime()).withMillisOfDay(0);
                } else {
                    start = program.getStartTime();
                    end = program.getEndTime();
                }
                Long progress = Long.valueOf(now.getMillis() - start.getMillis());
                Long progressMax = end.getMillis() - start.getMillis();
                // Passes a percentage from 0 to 100 of the shown span.
                epgItem.markAsCurrent((double)progress * 100 / (double)progressMax);

            } else {
                epgItem.markAsNotCurrent();
            }
            // Redraws with the lock flag, which is false when the channel is unknown.
            epgItem.redraw(program, channel != null && isChannelLocked(channel));
        } else if (value instanceof Channel) {
            ImageView logoView = (ImageView) view;
            Channel channelRef = (Channel) value;

             // Only the channel of a BroadcastPlayback gets the active background; both branches
             // load the logo through Picasso at the epg_channel_logo size.
             if (mLastPlayback instanceof BroadcastPlayback && channelRef.equals(((BroadcastPlayback) mLastPlayback).getPlayable().getChannel()) ){
                 view.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_EPGChannel));
                 mPicasso.load(channelRef.getLogoUrl())
                         .resizeDimen(R.dimen.epg_channel_logo, R.dimen.epg_channel_logo)
                         .into(logoView);
             } else {
                 view.setBackgroundResource(R.drawable.channel_card_background1);
                 mPicasso.load(channelRef.getLogoUrl())
                         .resizeDimen(R.dimen.epg_channel_logo, R.dimen.epg_channel_logo)
                         .into(logoView);
             }

            // The click builds a live playable and posts a PIN dialog event for a locked channel,
            // otherwise a playback request.
            view.setOnClickListener((v)->{
                                LivePlayable playable = playableFactory.createLivePlayable(channelRef);
                                if (isChannelLocked(channelRef)) {
                                    BusProvider.getInstance().post(new ShowPinDialogEvent(playable));
                                }else {
                                    BusProvider.getInstance().post(new RequestPlaybackEvent(playable));
                                }
                            });

        } else if (value instanceof HourElement) {
            TextView hourView = (TextView) view;
            HourElement hourElement = (HourElement) value;
            hourView.setText(hourElement.toString());
            DateTime now = ServerDataContainer.INSTANCE.getTimeInfo().getNow();
            // The current hour is highlighted only when the shown day is today.
            if (isToday() && now.getHourOfDay() == hourElement.getHour()) {
                hourView.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_EPGTimelineHour));
            } else {
                hourView.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Other_EPGTimelineHour));
            }
        } else if (value instanceof ChannelIconBackground) {
            ChannelIconBackground channelIconBackground = (ChannelIconBackground) value;
            boolean even = channelIconBackground.getPosition() % 2 == 0;
            // Alternates the even and odd colors by position, unlike the row stripe, which exists
            // only on even rows.
            view.setBackgroundColor(even ? mEvenLineColor : mOddLineColor);
        }
    }

    /**
     * Clears any existing time-line element before the base render runs.
     */
    @Override
    public void render() {
        removeElements(VoidLine.class);
        super.render();
    }
    /**
     * Only stores the playback; the highlight changes when bindView next runs.
     */
    public void setLastPlayback(final Playback lastPlayback) {
        mLastPlayback = lastPlayback;
    }
}
