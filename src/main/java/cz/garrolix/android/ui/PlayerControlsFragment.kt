/*
 * A Fragment that drives the on-screen player controls: play/pause, replay, lock, aspect ratio,
 * track selection and ±10 s seek buttons, plus a preview seek bar with current-time and end-time
 * labels. Dependencies are injected in onAttach, the view model is built in onCreate, buttons and
 * the preview manager are wired in onViewCreated, and LiveData observers redraw buttons and
 * progress from then on. Button seeks add an offset to the view model's totalSeek, refresh
 * lastSeekProgress, clamp both in setUpSeekBorders, redraw the bar and then call performSeek.
 * performSeek either seeks within the current playback or, near the secondary position of a
 * non-live broadcast, posts a request for the live stream. Bus registration lasts from onResume to
 * onPause, and onDestroyView clears the UI listener, the preview connection, the view-model
 * disposables and the binding.
 */
package cz.garrolix.android.ui

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.github.rubensousa.previewseekbar.base.PreviewView

import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.print
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.PlayableFactory
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.PvrPlayback
import cz.garrolix.android.common.media.model.TsPlayback
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.databinding.FragmentPlayerControlsBinding
import cz.garrolix.android.dependencies.ComponentUtil
import cz.garrolix.android.event.FullscreenModeAllowedEvent
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.android.mobile.core.event.LockScreenEvent
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainThreadBus
import cz.garrolix.android.mobile.core.util.StyledResourceProvider
import cz.garrolix.android.preferences.PreferenceUtil2
import cz.garrolix.android.seekbarpreview.v2.PreviewManager

import javax.inject.Inject

import kotlin.math.abs

import org.joda.time.Duration

class PlayerControlsFragment : Fragment() {

    companion object {
        /**
         * Seek step in milliseconds for each button press. makeSeekAfterClick and performSeek turn
         * it into -10000 or +10000, and performSeek also uses it as the distance from the
         * secondary position within which a broadcast switches to live.
         */
        private const val SEEK_VALUE_MS = 10000

        /**
         * Joda pattern for the wall-clock labels of broadcast playbacks; SEEK_BAR_ZERO_TIME_FORMAT
         * is the text shown when a start or end time is missing.
         */
        private const val SEEK_BAR_TIME_FORMAT = "HH:mm:ss"
        private const val SEEK_BAR_ZERO_TIME_FORMAT = "00:00:00"

        /**
         * Image alpha values used by markButtonAsEnabled: 255 is fully opaque, and 96 dims a
         * disabled seek button.
         */
        private const val SEEK_BUTTON_ENABLED = 255
        private const val SEEK_BUTTON_DISABLED = 96
    }

    /**
     * Direction passed in by the seek buttons. The drag path passes null, which performSeek treats
     * like RIGHT when it computes its offset.
     */
    private enum class SeekDirection {
        LEFT,
        RIGHT
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Every access goes through ?., so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentPlayerControlsBinding? = null

    /**
     * True while the user drags the preview seek bar. Unforced setVideoProgress calls return early
     * so ticks do not pull the thumb back to the player position.
     */
    private var draggingSeekBar = false

    private lateinit var styledResourceProvider: StyledResourceProvider

    @Inject
    lateinit var preferenceUtil2: PreferenceUtil2

    @Inject
    lateinit var mediaController: MediaController

    @Inject
    lateinit var bus: MainThreadBus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created in onCreate from viewModelFactory, so injection in onAttach must already have run.
     */
    lateinit var viewModel: PlayerControlsViewModel

    @Inject
    lateinit var previewManager: PreviewManager

    @Inject
    lateinit var playableFactory: PlayableFactory

    /**
     * Set by the host through setSubtitles. The tracks button invokes it and does nothing until it
     * is set.
     */
    private var showTrackFragment: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields exist before onCreate reads
        // viewModelFactory.
        ComponentUtil.createActivitySubcomponent(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(PlayerControlsViewModel::class.java)
        styledResourceProvider = StyledResourceProvider(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentPlayerControlsBinding> (inflater, R.layout.fragment_player_controls, container, false)
        // When the controller has no playback yet, the seek bar and both time labels are hidden;
        // otherwise they are shown.
        initVideoFirstStart(mediaController.playback == null)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forced so the bar and the labels are filled once, even when nothing is playing yet.
        setVideoProgress(true)

        setAudioSubtitlesButton()
        setLockButton()
        setPauseButton()
        setRatioButton()
        setSeekButtons()
        setUpSeekBarPreview()

        viewModel.registerMediaControllerListener()

        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed; onPause unregisters, which keeps each register paired
        // with an unregister.
        bus.register(this)
    }

    override fun onPause() {
        bus.unregister(this)
        super.onPause()
    }

    override fun onDestroyView() {
        // Clears the controller's UI listener and the preview connection before the binding is
        // dropped, so neither keeps references to dead views.
        mediaController.playerUiListener = null

        previewManager.disconnect()

        viewModel.disposables.clear()
        binding = null

        super.onDestroyView()
    }

    /**
     * Every observer uses viewLifecycleOwner, so observers stop with the view and are added fresh
     * when the view is recreated.
     */
    private fun observeData() {
        viewModel.playerButton.observe(
            viewLifecycleOwner,
            object : Observer<PlayerState> {
                override fun onChanged(playerState: PlayerState) {
                    setPlayerButton(playerState)
                }
            }
        )

        viewModel.replayButton.observe(
            viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(shouldBeShown: Boolean) {
                    setReplayButton(shouldBeShown)
                }
            }
        )

        viewModel.seekLogic.observe(
            viewLifecycleOwner,
            object : Observer<Playback?> {
                override fun onChanged(playback: Playback?) {
                    // On each seekLogic change, the view model recomputes its time data with the
                    // preview manager, and then the seek buttons are enabled or disabled for the
                    // new playback.
                    viewModel.setupTimeData(previewManager)
                    updateSeekButtons(playback)
                }
            }
        )

        viewModel.uiUpdateTick.observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(aUnit: Unit?) {
                    // Not forced, so these ticks are ignored while dragging or when the player is
                    // not PLAYING.
                    setVideoProgress()
                }
            }
        )

        viewModel.ratioButton.observe(
            viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(shouldBeShown: Boolean) {
                    binding?.aspectRatio?.setVisibleOrGone(shouldBeShown)
                }
            }
        )
    }

    private fun initVideoFirstStart(videoFirstStart: Boolean) {
        binding?.apply {
            previewSeekBarLayout?.setVisibleOrGone(!videoFirstStart)
            timeCurrent?.setVisibleOrGone(!videoFirstStart)
            endTime?.setVisibleOrGone(!videoFirstStart)
        }
    }

    /**
     * Stores the callback; the latest call wins, and the tracks button reads it at click time.
     */
    fun setSubtitles(showSubtitlesFragment: () -> Unit) {
        showTrackFragment = showSubtitlesFragment
    }

    private fun setUpSeekBarPreview() {
        // The nested lets connect the preview manager only when the preview image, the progress
        // frame and the preview layout are all present in the inflated layout.
        binding?.previewImage?.let { previewImageView ->
            binding?.seekbarProgressbar?.let { previewFrameLayout ->
                binding?.previewSeekBarLayout?.let { previewSeekBarLayout ->
                    previewManager.connect(previewImageView, previewFrameLayout, previewSeekBarLayout)
                    binding?.previewSeekBarLayout?.setPreviewLoader(previewManager)

                    // The touch listener shows the preview on press and hides it on release; the
                    // preview-change listener below handles the drag itself.
                    TouchListeners(
                        binding?.mediaControllerProgress
                    ).addListener(getOnTouchListener())
                    binding?.mediaControllerProgress?.addOnPreviewChangeListener(getSeekPreviewListener())

                    // Configures the preview layout for touch use rather than TV navigation.
                    binding?.previewSeekBarLayout?.setAndroidTV(false)
                }
            }
        }
    }

    private fun updateSeekButtons(playback: Playback?) {
        // Checks run in order. A playable that cannot be seeked disables both buttons, even for
        // live. A live playback allows only seeking back. Anything else, including a null
        // playback, enables both. Example: a LivePlayback whose playable canBeSeeked leaves left
        // enabled and right dimmed.
        if (playback?.playable != null && !playback.playable!!.canBeSeeked) {
            binding?.seekLeft?.let { markButtonAsEnabled(it, false) }
            binding?.seekRight?.let { markButtonAsEnabled(it, false) }
        } else if (playback is LivePlayback) {
            binding?.seekLeft?.let { markButtonAsEnabled(it, true) }
            binding?.seekRight?.let { markButtonAsEnabled(it, false) }
        } else {
            binding?.seekLeft?.let { markButtonAsEnabled(it, true) }
            binding?.seekRight?.let { markButtonAsEnabled(it, true) }
        }
    }

    private fun markButtonAsEnabled(imageView: ImageView, enabled: Boolean) {
        // isEnabled is what blocks clicks; the alpha only changes how the button looks.
        imageView.isEnabled = enabled
        imageView.imageAlpha = if (enabled) SEEK_BUTTON_ENABLED else SEEK_BUTTON_DISABLED
    }

    private fun setReplayButton(shouldBeShown: Boolean) {
        // Replay and the pause/seek group are mutually exclusive: showing replay hides pause and
        // both seek buttons, and hiding it shows them.
        binding?.replay?.setVisibleOrGone(shouldBeShown)

        binding?.pause?.setVisibleOrGone(!shouldBeShown)

        binding?.seekLeft?.setVisibleOrGone(!shouldBeShown)
        binding?.seekRight?.setVisibleOrGone(!shouldBeShown)

        binding?.replay?.let {
            setControlColorFilter(it, R.style.Color_MediaControllerButton_Replay)
        }

        // The listener is set again on every replayButton emission, and each new one replaces the
        // previous one.
        binding?.replay?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    mediaController.replay(true)

                    // immediately hide/show required buttons
                    binding?.replay?.setVisibleOrGone(false)

                    binding?.pause?.setVisibleOrGone(true)

                    binding?.seekLeft?.setVisibleOrGone(true)
                    binding?.seekRight?.setVisibleOrGone(true)
                }
            }
        )
    }

    private fun setPlayerButton(playerState: PlayerState) {
        // Only PLAYING shows the pause icon; every other state shows play.
        when (playerState) {
            PlayerState.PLAYING -> {
                binding?.pause?.setImageResource(R.drawable.ic_pause)
            }
            else -> {
                binding?.pause?.setImageResource(R.drawable.ic_play)
            }
        }
    }

    private fun setLockButton() {
        binding?.lock?.let {
            setControlColorFilter(it, R.style.Color_MediaControllerButton_Lock)
        }
        binding?.lock?.setOnClickListener(
            object: View.OnClickListener {
                override fun onClick(view: View) {
                    // Lock only posts an event on the bus; this fragment does not change its own
                    // views for it.
                    bus.post(LockScreenEvent(true))
                }
            }
        )
    }

    private fun setPauseButton() {
        binding?.pause?.let {
            setControlColorFilter(it, R.style.Color_MediaControllerButton_Pause)
        }
        binding?.pause?.setOnClickListener(
            object: View.OnClickListener {
                override fun onClick(view: View) {
                    // The icon is not swapped here; it changes only when playerButton emits a new
                    // state.
                    mediaController.pauseResume()
                }
            }
        )
    }

    private fun setRatioButton() {
        binding?.aspectRatio?.let {
            setControlColorFilter(it, R.style.Color_MediaControllerButton_AspectRatio)
        }
        binding?.aspectRatio?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    mediaController.toggleAspectRatio()
                }
            }
        )
    }

    private fun setSeekButtons() {
        binding?.seekLeft?.let {
            setControlColorFilter(it, R.style.Color_MediaControllerButton_SeekLeft)
        }
        binding?.seekLeft?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    makeSeekAfterClick(SeekDirection.LEFT)
                }
            }
        )

        binding?.seekRight?.let {
            setControlColorFilter(it, R.style.Color_MediaControllerButton_SeekRight)
        }
        binding?.seekRight?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    makeSeekAfterClick(SeekDirection.RIGHT)
                }
            }
        )
    }

    private fun setAudioSubtitlesButton() {

        val shouldShowIndicator = if (mediaController.containsSubtitleTracks()) true
        else {
            if (mediaController.containsMultipleAudioTracks()) false
            else false
        }

        binding?.subtitlesAndAudio?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Does nothing until setSubtitles has been called.
                    showTrackFragment?.invoke()
                }
            }
        )
    }

    private fun getOnTouchListener(): View.OnTouchListener {
        return object : View.OnTouchListener {
            /**
             * ACTION_DOWN shows the preview and calls performClick, and ACTION_UP hides it. The
             * method returns false, so the seek bar still receives every event and handles the
             * drag itself.
             */
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        previewManager.showPreview()
                        v.performClick()
                    }
                    MotionEvent.ACTION_UP -> {
                        previewManager.hidePreview()
                    }
                    else -> {
                        // empty intentionally
                    }
                }
                return false
            }
        }
    }

    /**
     * Tints the icon with a colour taken from a theme style; SRC_ATOP colours only the icon's
     * non-transparent pixels. ImageButton arguments resolve to the more specific overload below,
     * whose body is the same.
     */
    private fun setControlColorFilter(view: ImageView, colorStyle: Int) {
        val themeColor: Int = styledResourceProvider.getGenericColorResource(colorStyle)
        view.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
    }

    private fun setControlColorFilter(view: ImageButton, colorStyle: Int) {
        val themeColor: Int = styledResourceProvider.getGenericColorResource(colorStyle)
        view.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * forceSet skips both the dragging guard and the not-playing guard; it is used on view
     * creation and after button seeks.
     */
    private fun setVideoProgress(forceSet: Boolean = false) {
        if (!forceSet) {
            if (draggingSeekBar) return
            if (mediaController.state != PlayerState.PLAYING) return
        }

        // Falls back to the last recorded seek position when the controller reports no position.
        val position: Long = mediaController.getCurrentPosition() ?: viewModel.lastSeekProgress

        val duration: Long = mediaController.playback?.durationMs ?: 0L
        // A zero or missing duration resets both progress values to 0, and the labels are still
        // refreshed below.
        if (duration > 0L) {
            binding?.mediaControllerProgress?.max = duration.toInt()
            val secondaryProgress = mediaController.playback?.secondaryPositionMs ?: 0L
            // The shown progress is the player position plus the pending totalSeek. Example:
            // position 30000 and totalSeek -10000 put the thumb at 20000 before the player catches
            // up.
            binding?.mediaControllerProgress?.progress = position.toInt() + viewModel.totalSeek
            binding?.mediaControllerProgress?.setSecondaryProgress(secondaryProgress.toInt())
        } else {
            binding?.mediaControllerProgress?.progress = 0
            binding?.mediaControllerProgress?.setSecondaryProgress(0)
        }

        setSeekbarCurrentTimeText(mediaController.playback, position)
        setSeekbarEndTimeText(mediaController.playback)
    }

    /**
     * The duration parameter receives the playback position from setVideoProgress. Non-PVR
     * broadcasts show a wall-clock time; VOD, PVR or a null playback show elapsed time, which is
     * position plus totalSeek printed by print(true).
     */
    private fun setSeekbarCurrentTimeText(playback: Playback?, duration: Long) {
        if (playback is BroadcastPlayback && playback !is PvrPlayback) {
            if (playback is LivePlayback) {
                val progress = mediaController.getCurrentPosition() ?: 0L
                // Stream start plus the player position plus totalSeek. Example: start 20:00:00,
                // position 90000 and totalSeek -10000 give 20:01:20. A missing start time shows
                // the zero text.
                binding?.timeCurrent?.text = playback.playable.streamStartTime
                    ?.plus(progress)
                    ?.plusMillis(viewModel.totalSeek)
                    ?.toString(SEEK_BAR_TIME_FORMAT)
                    ?: SEEK_BAR_ZERO_TIME_FORMAT
            } else if (playback is TsPlayback) {
                // Time-shift start plus position plus totalSeek. Unlike the live branch, a missing
                // position falls back to lastSeekProgress instead of 0.
                binding?.timeCurrent?.text = playback.timeShift.startTime
                    .plusMillis((mediaController.getCurrentPosition() ?: viewModel.lastSeekProgress).toInt())
                    .plusMillis(viewModel.totalSeek)
                    .toString(SEEK_BAR_TIME_FORMAT)
                    ?: SEEK_BAR_ZERO_TIME_FORMAT
            }
        } else {
            binding?.timeCurrent?.text = Duration.millis(duration)
                ?.plus(viewModel.totalSeek.toLong())
                ?.let {
                    it.print(true)
                }
        }
    }

    private fun setSeekbarEndTimeText(playback: Playback?) {
        // Non-PVR broadcasts show the stream's end clock time. Other playbacks show durationMs as
        // elapsed time. A missing value or a null playback shows the zero text.
        binding?.endTime?.text = if (playback is BroadcastPlayback && playback !is PvrPlayback) {
            playback.playable.streamEndTime?.toString(SEEK_BAR_TIME_FORMAT)
                ?: SEEK_BAR_ZERO_TIME_FORMAT
        } else {
            playback?.durationMs?.let {
                Duration.millis(it)?.let {
                    it.print(true)
                }
            } ?: SEEK_BAR_ZERO_TIME_FORMAT
        }
    }

    /**
     * Steps run in this order: allow fullscreen, add the offset, refresh lastSeekProgress from the
     * player, clamp, compute the target, redraw the bar, then seek. Example: position 50000 and a
     * LEFT press from totalSeek 0 give a target of 40000.
     */
    private fun makeSeekAfterClick(seekDirection: SeekDirection?) {
        bus.post(FullscreenModeAllowedEvent(true))

        val offset = if(seekDirection == SeekDirection.LEFT) SEEK_VALUE_MS * -1 else SEEK_VALUE_MS
        viewModel.totalSeek += offset

        // Updated only when the player reports a position; otherwise the previous value is kept.
        mediaController.getCurrentPosition()?.let {
            viewModel.lastSeekProgress = it
        }

        setUpSeekBorders()

        val newPosition = (viewModel.lastSeekProgress + viewModel.totalSeek).toLong()
        setVideoProgress(true)
        performSeek(seekDirection, newPosition)
    }

    /**
     * seekMax is the larger of secondaryPositionMs and the view model's current broadcast position
     * (0 when null). A target below 0 resets both values to 0. A target above seekMax pins
     * lastSeekProgress to seekMax and zeroes totalSeek. Example: seekMax 60000, last 55000 and
     * total 10000 give 65000, which becomes last 60000 and total 0.
     */
    private fun setUpSeekBorders() {
        val oldTimeShiftSeek: Long = mediaController.playback?.secondaryPositionMs ?: 0L
        val seekMax = Math.max(oldTimeShiftSeek, viewModel.getCurrentBroadcastPositionMs() ?: 0L)
        val newPosition = (viewModel.lastSeekProgress + viewModel.totalSeek).toLong()


        if(newPosition < 0){
            viewModel.lastSeekProgress = 0
            viewModel.totalSeek = 0
        } else if(newPosition > seekMax) {
            viewModel.lastSeekProgress = seekMax
            viewModel.totalSeek = 0
        }
    }

    /**
     * The target is capped at durationMs, or at 0 with no playback. It seeks inside the current
     * playback when the playable is seekable and the playback is VOD, or target plus offset falls
     * before the secondary position, or target, secondary and max are all equal. Example:
     * secondary 120000, target 100000 and RIGHT give 110000 < 120000, so it seeks; a target of
     * 115000 gives 125000, so it falls through to the live check.
     */
    private fun performSeek(seekDirection: SeekDirection?, newPosition: Long) {
        var newPos = newPosition
        val currentPlayback = mediaController.playback
        val maxSeek = currentPlayback?.durationMs ?: 0L
        if(newPos > maxSeek){
            newPos = maxSeek
        }
        val offset = if(seekDirection == SeekDirection.LEFT) SEEK_VALUE_MS * -1 else SEEK_VALUE_MS
        val canBeSeeked = currentPlayback?.playable?.canBeSeeked == true
        val oldTimeShiftSeek = currentPlayback?.secondaryPositionMs ?: 0L
        val isSeekBeyondBoundary = newPos + offset < oldTimeShiftSeek
        val isEveryVideoSeekFinished = oldTimeShiftSeek == newPos && oldTimeShiftSeek == maxSeek

        if ((currentPlayback is VodPlayback || isSeekBeyondBoundary || isEveryVideoSeekFinished) && canBeSeeked) {
            mediaController.seekToInCurrentPlayback(newPos)
        }
        else if (abs(oldTimeShiftSeek - newPos) < SEEK_VALUE_MS && currentPlayback is BroadcastPlayback && currentPlayback !is LivePlayback) {
            // close to the live edge of a running program: switch to the live stream
            val channel = currentPlayback.playable.channel
            val program = currentPlayback.playable.program

            // A live playable is built only when the channel has a type and a stream and a program
            // is known, and only if that program ends after the server's current time.
            if (channel.type != null && channel.stream != null && program != null) {
                if (program.endTime?.isAfter(ServerDataContainer.timeInfo.now) == true) {
                    val playable = playableFactory.createLivePlayable(channel)
                    bus.post(RequestPlaybackEvent(playable, false))
                }
            }
        }
    }

    private fun getSeekPreviewListener(): PreviewView.OnPreviewChangeListener {
        return object : PreviewView.OnPreviewChangeListener {
            /**
             * Holds the last clamped preview position, which onStopPreview passes to performSeek.
             */
            private var progress = 0
            /**
             * Read from the media controller on every access, so it follows playback changes.
             */
            private val playback: Playback?
                get() = mediaController.playback

            override fun onStartPreview(previewView: PreviewView) {
                // For a playable that cannot be seeked, the drag flag is not set and fullscreen is
                // not disabled.
                if (playback?.playable != null && !playback!!.playable!!.canBeSeeked) return

                draggingSeekBar = true

                // Fullscreen is disallowed while dragging, and onStopPreview allows it again.
                bus.post(FullscreenModeAllowedEvent(false))
            }

            override fun onStopPreview(previewView: PreviewView) {
                draggingSeekBar = false
                // A null direction makes performSeek use an offset of +SEEK_VALUE_MS.
                performSeek(null, progress.toLong())

                bus.post(FullscreenModeAllowedEvent(true))
            }

            override fun onPreview(previewView: PreviewView, progress: Int, fromUser: Boolean) {
                // Progress changes made by code are ignored; only user drags update the preview.
                if (!fromUser) return

                // The position is clamped first to the duration and then to the secondary
                // position. Example: duration 3600000, secondary 1800000 and a drag to 2000000
                // give 1800000, and the bar thumb is moved back there.
                val maxPosition: Long = playback?.durationMs ?: 0L
                if (progress <= maxPosition) {
                    this.progress = progress
                } else {
                    this.progress = maxPosition.toInt()
                }

                val secondaryProgress: Long = playback?.secondaryPositionMs ?: 0L
                if (this.progress >= secondaryProgress) {
                    this.progress = secondaryProgress.toInt()
                    binding?.mediaControllerProgress?.progress = this.progress
                }

                setCurrentPreviewTime(this.progress)
            }

            private fun setCurrentPreviewTime(newPosition: Int) {
                // PVR and VOD show elapsed time, time-shift shows a clock time from its start, and
                // live counts from the program start rather than the stream start. Any other
                // playback leaves the label unchanged.
                when (playback) {
                    is PvrPlayback, is VodPlayback -> {
                        binding?.timeCurrent?.let {
                            val duration = Duration.millis(newPosition.toLong())
                            val text = duration?.let { dur -> dur.print(true) }
                            binding?.timeCurrent?.text = text
                        }
                    }
                    is TsPlayback -> {
                        // An explicit cast is needed because playback has a custom getter, so
                        // Kotlin cannot smart-cast it.
                        val timeShift = (playback as TsPlayback).timeShift

                        binding?.timeCurrent?.text = timeShift.startTime.plusMillis(newPosition).toString(SEEK_BAR_TIME_FORMAT)
                    }
                    is LivePlayback -> {
                        val playback = playback as LivePlayback
                        val program = playback.playable.program

                        program?.let {
                            binding?.timeCurrent?.text = it.startTime?.plusMillis(newPosition)?.toString(SEEK_BAR_TIME_FORMAT)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
