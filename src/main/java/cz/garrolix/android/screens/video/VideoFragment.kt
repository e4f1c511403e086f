/*
 * Hosts the shared media player's render surface, subtitle layer, image overlays and a child
 * controls fragment, and keeps them in step with VideoViewModel LiveData and bus events. onCreate
 * injects dependencies and obtains the view model; onCreateView inflates the binding and puts the
 * controller's surface view at index 0 of videoRoot; onViewCreated wires subtitles, observers and
 * tap-to-toggle fullscreen. Fullscreen state lives in viewModel.isInFullscreenMode: leaving it
 * starts a 5 s timer that re-enters it when allowed, and the controls fragment is shown only
 * outside fullscreen. @Subscribe handlers run only between onStart and onStop, and onDestroyView
 * undoes the view setup step by step.
 */
package cz.garrolix.android.screens.video

import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe
import cz.garrolix.android.R
import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.media.model.BroadcastPlayable
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.Playable
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.databinding.FragmentVideoBinding
import cz.garrolix.android.dependencies.ComponentUtil
import cz.garrolix.android.event.ForceFullscreenModeInVideoEvent
import cz.garrolix.android.event.FullscreenModeAllowedEvent
import cz.garrolix.android.event.FullscreenModeChangedEvent
import cz.garrolix.android.event.RightDrawerOpenableChangedEvent
import cz.garrolix.android.event.ToolbarIconsChangedEvent
import cz.garrolix.android.event.ToolbarTitleChangedEvent
import cz.garrolix.android.mobile.core.containers.CastingStatus
import cz.garrolix.android.mobile.core.event.ChangeFromChromecastPlayerEvent
import cz.garrolix.android.mobile.core.event.ChangeToChromecastPlayerEvent
import cz.garrolix.android.mobile.core.event.LockScreenEvent
import cz.garrolix.android.mobile.core.event.MusicNoisyEvent
import cz.garrolix.android.mobile.core.event.PausePlaybackEvent
import cz.garrolix.android.mobile.core.event.PauseVideoOnMobileDataActiveEvent
import cz.garrolix.android.mobile.core.event.ResumePlaybackEvent
import cz.garrolix.android.mobile.core.event.ShowMessageEvent
import cz.garrolix.android.mobile.core.event.ShowMobileDataDialogEvent
import cz.garrolix.android.mobile.core.event.ShowPinDialogEvent
import cz.garrolix.android.mobile.core.event.StartPlaybackEvent
import cz.garrolix.android.mobile.core.event.StopPlaybackEvent
import cz.garrolix.android.mobile.core.event.UserLogoutEvent
import cz.garrolix.android.mobile.core.util.MainThreadBus
import cz.garrolix.android.mobile.core.util.StringUtil
import cz.garrolix.android.ui.PlayerControlsFragment
import cz.garrolix.android.util.VideoInfoFormatter
import cz.garrolix.android.utils.ScheduledTask
import cz.garrolix.android.videoinfo.VideoInfo
import cz.garrolix.android.videoinfo.VideoInfoChangeListener
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.vod.VodEvent
import timber.log.Timber
import javax.inject.Inject

@ActivityScope
class VideoFragment : Fragment()
{
    /**
     * Set in onCreateView and nulled in onDestroyView; every view access goes through ?. so
     * callbacks arriving after the view is gone do nothing.
     */
    private var binding: FragmentVideoBinding? = null
    /**
     * One instance per VideoFragment, added to and removed from the child fragment manager
     * repeatedly; isAdded guards both directions.
     */
    private val playerControlsFragment: PlayerControlsFragment = PlayerControlsFragment()
    lateinit var viewModel: VideoViewModel

    /**
     * Most recently created subtitle/audio panel, kept so hideSubtitleAudioFragment can remove
     * that same instance.
     */
    private var innerSubtitleFragment: SubtitlesFragment? = null

    /**
     * Attached to the surface view in initVideoPlayer and detached in onDestroyView; each relayout
     * of the video re-aligns the subtitle container with the new bounds.
     */
    private val subtitleLayoutListener = View.OnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
        setUpSubtitleContainer(left, right, top, bottom)
    }

    /**
     * Drives the delayed return to fullscreen; cancelled on pause, when hidden, in PiP mode and on
     * forced fullscreen so no stale timer fires.
     */
    @Inject lateinit var fullscreenModeInactiveTask: ScheduledTask
    @Inject lateinit var bus: MainThreadBus
    @Inject lateinit var mediaController: MediaController
    @Inject lateinit var pinInfo: PinInfo
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var subtitleConfigurationManager: SubtitleConfigurationManager
    @Inject lateinit var videoInfoFormatter: VideoInfoFormatter

    companion object
    {
        // Time after leaving fullscreen before it is entered again, if still allowed.
        private const val DELAY_WHILE_FULLSCREEN_INACTIVE_MS = 5000L

        fun newInstance(bundle: Bundle) = VideoFragment().apply {
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so viewModelFactory and the other lateinit fields are set before
        // the view model lookup below.
        ComponentUtil.createActivitySubcomponent(this).inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(VideoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        // initVideoPlayer reads the binding, so it must follow this inflate.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false)
        initVideoPlayer()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        setUpDemoText()

        // The same subtitle view goes to both the player and the configuration manager; update
        // then applies the current subtitle settings to it.
        binding?.subtitleView?.let { mediaController.setSubtitleView(it) }
        binding?.subtitleView?.let { subtitleConfigurationManager.connectView(it) }
        subtitleConfigurationManager.update()

        observeData()

        binding?.videoSurfaceContainer?.setOnClickListener {
            toggleFullscreen()
        }

        // Writes the formatter's text into videoInfoTextCustom whenever the player reports new
        // video info.
        val debugVideoInfoListener = object : VideoInfoChangeListener {
            override fun onVideoInfoChange(videoInfo: VideoInfo) {
                binding?.videoInfoTextCustom?.text = videoInfoFormatter.formatVideoInfo(videoInfo)
            }
        }
        // If the binding is missing, this return also skips the playback listener setup and the
        // keep-screen-on flag below.
        val videoInfoTextExo = binding?.videoInfoTextExo ?: return
        mediaController.setVideoInfoChangeListener(debugVideoInfoListener, videoInfoTextExo)

        viewModel.setUpPlaybackListener()

        // The screen stays on while this view exists; onDestroyView clears the flag.
        setWakeLock(true)
    }

    /**
     * After a rotation the subtitle style and the demo text size are reapplied, and any open
     * subtitle/audio panel is closed.
     */
    override fun onConfigurationChanged(newConfig: Configuration)
    {
        subtitleConfigurationManager.update()
        setUpDemoText()
        hideSubtitleAudioFragment()

        super.onConfigurationChanged(newConfig)
    }

    override fun onPause()
    {
        // Stops a pending auto-fullscreen so it cannot fire while the fragment is paused.
        fullscreenModeInactiveTask.cancel()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        // Paired with unregister in onStop, so bus handlers run only while the fragment is
        // started.
        bus.register(this)
    }

    override fun onStop()
    {
        // Pauses only if playing and this device is the active main device; otherwise playback
        // continues past onStop.
        if (isPlaying())
        {
            if (viewModel.isActiveMainDevice())
            {
                mediaController.pause()
            }
        }

        bus.unregister(this)

        super.onStop()
    }

    override fun onHiddenChanged(hidden: Boolean)
    {
        // A hidden fragment disallows fullscreen, reports non-fullscreen and drops the timer;
        // controls are removed when hidden and re-added when shown.
        if (hidden)
        {
            bus.post(FullscreenModeAllowedEvent(false))
            bus.post(FullscreenModeChangedEvent(false))
            fullscreenModeInactiveTask.cancel()
        }

        showOrHidePlayersControllerView(!hidden)
    }

    override fun onDestroyView()
    {
        setWakeLock(false)
        mediaController.playerUiListener = null
        viewModel.disposables.clear()
        // While casting, stop is skipped so the remote session keeps playing.
        if (!CastingStatus.isCasting())
        {
            mediaController.stop()
        }
        subtitleConfigurationManager.release()
        mediaController.surfaceRenderView?.removeOnLayoutChangeListener(subtitleLayoutListener)
        mediaController.releasePlayer()
        // Index 0 matches addView(surfaceRenderView, 0); detaching the shared surface view frees
        // it for the next layout, since a view can have only one parent.
        binding?.videoRoot?.removeViewAt(0)  // remove surface view from this layout
        binding = null
        super.onDestroyView()
    }

    private fun observeData()
    {
        // Observers are bound to viewLifecycleOwner, so they end with the view rather than the
        // fragment.
        viewModel.demoAccount.observe(viewLifecycleOwner, Observer {
            // A null demo account gives empty text and a gone message.
            binding?.videoDemoMessage?.text = it?.demoMessage ?: ""
            binding?.videoDemoMessage?.setVisibleOrGone(it != null)
        })

        viewModel.initVideo.observe(viewLifecycleOwner, Observer {
            if (it) binding?.videoRoot?.setVisible()
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            binding?.loadingProgress?.setVisibleOrGone(it)
        })

        viewModel.isError.observe(viewLifecycleOwner, Observer {
            setError(it)
        })

        // Overlays change only for non-null playback, but the drawer and toolbar events are posted
        // even for null.
        viewModel.playback.observe(viewLifecycleOwner, Observer {
            if (it != null)
            {
                switchAudioVideoUi(it)
            }

            bus.post(RightDrawerOpenableChangedEvent())
            bus.post(ToolbarTitleChangedEvent())
            bus.post(ToolbarIconsChangedEvent())
        })

        viewModel.isInFullscreenMode.observe(viewLifecycleOwner, Observer {
            // In PiP mode fullscreen changes have no effect on the UI or timer.
            if (viewModel.isInPipMode.value == true)
            {
                return@Observer
            }

            if (it)
            {
                bus.post(FullscreenModeChangedEvent(true))
            }
            else
            {
                // Cancelling first leaves at most one pending timer. Example: user taps out of
                // fullscreen at t=0; at t=5 s, if isFullscreenModeAllowed is true, the value
                // becomes true, this observer runs again and removes the controls.
                fullscreenModeInactiveTask.cancel()
                fullscreenModeInactiveTask.runDelayed(DELAY_WHILE_FULLSCREEN_INACTIVE_MS) {
                    if (viewModel.isFullscreenModeAllowed.value == true)
                    {
                        viewModel.isInFullscreenMode.postValue(true)
                    }
                }
                bus.post(FullscreenModeChangedEvent(false))
            }

            // Controls are visible exactly when not fullscreen.
            showOrHidePlayersControllerView(!it)
        })

        viewModel.isInPipMode.observe(viewLifecycleOwner, Observer {
            if (it)
            {
                // Entering PiP hides the demo message and drops the timer.
                binding?.videoDemoMessage?.setGone()
                fullscreenModeInactiveTask.cancel()
            }
            else
            {
                binding?.videoDemoMessage?.setVisibleOrGone(viewModel.demoAccount.value != null)
                // Leaving PiP posts false, which through the observer above shows controls and
                // restarts the 5 s timer.
                viewModel.isInFullscreenMode.postValue(false)
            }

            showOrHidePlayersControllerView(!it)
        })

        viewModel.isVideoInfoDisplayed.observe(viewLifecycleOwner, Observer {
            binding?.videoInfoTextLayout?.setVisibleOrGone(it)
        })

        viewModel.isFullscreenModeAllowed.observe(viewLifecycleOwner, Observer {
            // Only the change to allowed resets fullscreen to false, which starts the timer; a
            // change to disallowed is ignored here.
            if (it)
            {
                viewModel.isInFullscreenMode.postValue(false)
            }
        })
    }

    private fun setUpDemoText()
    {
        val orientation = resources.configuration.orientation
        // getDimension returns pixels, so COMPLEX_UNIT_PX below applies them without further
        // scaling.
        val textSize = if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            resources.getDimension(R.dimen.player_demo_text_size_landscape)
        }
        else
        {
            resources.getDimension(R.dimen.player_demo_text_size_portrait)
        }

        binding?.videoDemoMessage?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Clears all overlays first, then picks one by type. Example: casting a VOD audio item with a
     * poster first shows the poster in videoOverlayVodAudioPoster, then the casting branch calls
     * showBackground again, which hides that view and shows the poster in videoOverlayRadioLogo
     * instead.
     */
    private fun switchAudioVideoUi(playback: Playback)
    {
        hideImageBackground()

        if (playback is VodPlayback)
        {
            val poster = playback.playable.poster
            // An audio VOD shows its poster if non-blank, otherwise a music icon.
            if (playback.playable.vodEvent?.type == VodEvent.Type.AUDIO)
            {
                if (!StringUtil.isEmptyOrBlank(poster))
                {
                    showBackground(poster, R.dimen.streamview_vod_audio_poster, binding?.videoOverlayVodAudioPoster)
                }
                else
                {
                    showVodAudioIcon()
                }
            }

            if (CastingStatus.isCasting())
            {
                showBackground(poster, R.dimen.streamview_radio_logo, binding?.videoOverlayRadioLogo)
            }
        }
        else if (playback is BroadcastPlayback)
        {
            val playable = playback.playable
            // Radio channels show the channel logo.
            if (playable.channel.type == Channel.ChannelType.RADIO)
            {
                showBackground(playable.channel.logoUrl, R.dimen.streamview_radio_logo, binding?.videoOverlayRadioLogo)
            }

            if (CastingStatus.isCasting())
            {
                // While casting, the white logo is preferred and the plain logo is the fallback.
                val url = playback.playable.channel.whiteLogoUrl ?: playable.channel.logoUrl
                showBackground(url, R.dimen.streamview_radio_logo, binding?.videoOverlayRadioLogo)
            }
        }
    }

    /**
     * size is a dimension resource id; the image is scaled into a square of that many pixels with
     * centerInside. The background and target are shown and both overlays reset first, so only
     * targetView stays visible.
     */
    private fun showBackground(url: String?, size: Int, targetView: ImageView?)
    {
        binding?.imageBackground?.setVisibleOrGone(true)
        binding?.videoOverlayRadioLogo?.setVisibleOrGone(false)
        binding?.videoOverlayVodAudioPoster?.setVisibleOrGone(false)

        targetView?.setVisibleOrGone(true)

        val sizePx = resources.getDimensionPixelSize(size)
        Glide.with(requireContext())
            .load(url)
            .override(sizePx, sizePx)
            .centerInside()
            .apply {
                // The load starts only when into runs; with a null target nothing is loaded.
                targetView?.let { into(it) }
            }
    }

    private fun hideImageBackground()
    {
        binding?.imageBackground?.setVisibleOrGone(false)
        binding?.videoOverlayRadioLogo?.setVisibleOrGone(false)
        binding?.videoOverlayVodAudioPoster?.setVisibleOrGone(false)
    }

    /**
     * Reuses videoOverlayRadioLogo with a static drawable instead of loading a remote image.
     */
    private fun showVodAudioIcon()
    {
        binding?.imageBackground?.setVisibleOrGone(true)
        binding?.videoOverlayRadioLogo?.setVisibleOrGone(true)
        binding?.videoOverlayRadioLogo?.setImageResource(R.drawable.ic_music_note_transparent)
    }

    private fun initVideoPlayer()
    {
        val surfaceRenderView = mediaController.surfaceRenderView

        // Wrap-content and centered, so the surface keeps its own size within videoRoot.
        surfaceRenderView?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, // width
            FrameLayout.LayoutParams.WRAP_CONTENT, // height
            Gravity.CENTER)                        // gravity

        surfaceRenderView?.addOnLayoutChangeListener(subtitleLayoutListener)

        // Index 0 places the surface under the layout's other children, which FrameLayout draws
        // afterwards.
        binding?.videoRoot?.addView(surfaceRenderView, 0)
    }

    /**
     * Shows or hides {@link PlayerControlsFragment}.
     */
    internal fun showOrHidePlayersControllerView(show: Boolean)
    {
        if (show)
        {
            showPlayerControllerView()
        }
        else
        {
            hidePlayerControllerView()
        }
    }

    private fun showPlayerControllerView()
    {
        // The subtitles callback is reset on every call, even when the controls are already added.
        playerControlsFragment.setSubtitles {
            showSubtitleAudioFragment()
        }
        if (playerControlsFragment.isAdded)
        {
            return
        }

        childFragmentManager.beginTransaction()
                .apply {
                    setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
                    add(R.id.videoSurfaceContainer, playerControlsFragment)
                    // Committing immediately makes isAdded current right away, and allowing state
                    // loss avoids an exception after the state is saved.
                    commitNowAllowingStateLoss()
                }
    }

    private fun hidePlayerControllerView()
    {
        // Nothing to remove if the controls are not attached.
        if (!playerControlsFragment.isAdded)
        {
            return
        }

        childFragmentManager.beginTransaction()
                .apply {
                    setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
                    remove(playerControlsFragment)
                    commitNowAllowingStateLoss()
                }
    }

    /**
     * Clamps left and top to at least 0 and right to the screen width; bottom is used as given.
     * Example: on a 1080 px wide screen with bounds left=-40, top=0, right=1120, bottom=608, the
     * container goes to x=0, y=0 with size 1080×608.
     */
    private fun setUpSubtitleContainer(left: Int, right: Int, top: Int, bottom: Int)
    {
        // Returns when detached, since resources below needs a context.
        context ?: return

        val displayMetrics = resources.displayMetrics
        val ajustedLeft = if (left < 0) { 0 } else { left }
        val ajustedRight = if (right > displayMetrics.widthPixels) { displayMetrics.widthPixels } else { right }
        val ajustedTop = if (top < 0) { 0 } else { top }

        binding?.subtitleContainer?.x = ajustedLeft.toFloat()
        binding?.subtitleContainer?.y = ajustedTop.toFloat()
        // The new size is applied in a posted runnable, after the current layout pass.
        binding?.subtitleContainer?.post {
            binding?.subtitleContainer?.layoutParams = FrameLayout.LayoutParams(ajustedRight - ajustedLeft, bottom - ajustedTop)
            binding?.subtitleContainer?.requestLayout()
        }
    }

    private fun toggleFullscreen()
    {
        // Only a current false becomes true; true or null become false. postValue applies the
        // change asynchronously.
        viewModel.isInFullscreenMode.postValue(viewModel.isInFullscreenMode.value == false)
    }

    private fun showSubtitleAudioFragment()
    {
        // Set synchronously, so the observer hides the controls while the panel is open.
        viewModel.isInFullscreenMode.value = true

        // A new panel is made on each call; its close callback removes it through
        // hideSubtitleAudioFragment.
        innerSubtitleFragment = SubtitlesFragment { hideSubtitleAudioFragment() }
        innerSubtitleFragment?.let {
            childFragmentManager.beginTransaction()
                    .apply {
                        setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
                        add(R.id.videoSurfaceContainer, it)
                        commitNowAllowingStateLoss()
                    }
        }
    }

    private fun hideSubtitleAudioFragment()
    {
        innerSubtitleFragment?.let {
            childFragmentManager.beginTransaction()
                    .apply {
                        setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
                        remove(it)
                        commitNowAllowingStateLoss()
                    }
        }
    }

    /**
     * Only broadcast playables are checked. A PIN channel runs onIfUnlocked only after the PIN is
     * unlocked, otherwise posts a PIN dialog. NO_ACCESS and NETWORK_NOT_ALLOWED post a notice and
     * skip it, and every other case runs it.
     */
    private fun checkChannelLock(playable: Playable, onIfUnlocked: () -> Unit)
    {
        if (playable is BroadcastPlayable)
        {
            if (playable.channel.locked == Channel.Locked.PIN)
            {
                if (!pinInfo.isPinUnlocked)
                {
                    bus.post(ShowPinDialogEvent(playable))
                }
                else
                {
                    onIfUnlocked()
                }
            }
            else
            {
                when (playable.channel.locked)
                {
                    Channel.Locked.NO_ACCESS -> {
                        bus.post(ShowMessageEvent(ShowMessageEvent.Type.NOTICE,
                            getString(R.string.error_no_access)))
                    }

                    Channel.Locked.NETWORK_NOT_ALLOWED -> {
                        bus.post(ShowMessageEvent(ShowMessageEvent.Type.NOTICE,
                            getString(R.string.error_network_not_allowed)))
                    }

                    else -> {
                        onIfUnlocked()
                    }
                }
            }
        }
        else
        {
            onIfUnlocked()
        }
    }

    /**
     * An error ends the loading state and hides image overlays; the error overlay follows the flag
     * either way.
     */
    private fun setError(isError: Boolean)
    {
        if (isError)
        {
            viewModel.isLoading.value = false
            hideImageBackground()
        }

        binding?.videoOverlayError?.setVisibleOrGone(isError)
    }

    //  public methods -------------------------------------------------------------------------- //

    fun isPlaying() = mediaController.state == PlayerState.PLAYING

    /**
     * Releases the shared player without touching this fragment's views.
     */
    fun releasePlayer()
    {
        mediaController.releasePlayer()
    }

    /**
     * Delegates the PiP decision to the view model.
     */
    fun canEnterPipMode() = viewModel.canEnterPipMode()

    //  internal methods ------------------------------------------------------------------------= //

    private fun setWakeLock(set: Boolean)
    {
        // requireActivity throws when detached; callers are onViewCreated and onDestroyView, while
        // the fragment is still attached.
        if (set)
        {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        else
        {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    //  otto event -----------------------------------------------------------------------------= //

    @Subscribe
    fun onForceFullscreen(event: ForceFullscreenModeInVideoEvent)
    {
        // Cancels the timer and sets the value synchronously, so fullscreen applies at once.
        fullscreenModeInactiveTask.cancel()
        viewModel.isInFullscreenMode.value = true
    }

    @Subscribe
    fun startPlaybackEvent(event: StartPlaybackEvent)
    {
        // START playable
        videoInfoFormatter.resetCodecInfo()
        // Clears the codec text and info so details from the previous playable are not shown for
        // the new one.
        binding?.videoInfoTextCodec?.text = ""

        // Playback starts only if the channel lock check lets it through.
        checkChannelLock(event.playback.playable) {
            mediaController.play(event.playback.playable)
        }
    }

    @Subscribe
    fun onPauseVideoOnMobileDataActiveEvent(event: PauseVideoOnMobileDataActiveEvent)
    {
        // Does nothing when offline. On mobile data with warnings enabled and playing, it pauses
        // and asks the user; the dialog's first callback keeps playback paused and the second
        // resumes it.
        if (!viewModel.isConnected())
        {
            return
        }

        if (viewModel.isOnMobileData())
        {
            if (viewModel.isMobileDataWarnings() && isPlaying())
            {
                mediaController.pause()
                bus.post(ShowMobileDataDialogEvent(
                        { mediaController.pause() },
                        { mediaController.resume() }))
            }
        }
    }

    @Subscribe
    fun onPausePlayback(event: PausePlaybackEvent)
    {
        mediaController.pause()
        // Refreshes PiP actions so their buttons match the new player state.
        viewModel.postPipActionsRefreshEvent()
    }

    @Subscribe
    fun onResumePlayback(event: ResumePlaybackEvent)
    {
        mediaController.resume()
        viewModel.postPipActionsRefreshEvent()
    }

    @Subscribe
    fun onStopPlayback(event: StopPlaybackEvent)
    {
        mediaController.stop()
        viewModel.postPipActionsRefreshEvent()
    }

    @Subscribe
    fun onMusicNoisy(event: MusicNoisyEvent)
    {
        mediaController.pause()
    }

    @Subscribe
    fun onLockScreen(event: LockScreenEvent)
    {
        // doLock maps directly to fullscreen: locking enters it, unlocking leaves it.
        viewModel.isInFullscreenMode.postValue(event.doLock)
    }

    @Subscribe
    fun onFullscreenModeAllowed(event: FullscreenModeAllowedEvent)
    {
        // Posted asynchronously; the isFullscreenModeAllowed observer resets fullscreen to false
        // when this becomes true.
        viewModel.isFullscreenModeAllowed.postValue(event.isAllowed)
    }

    @Subscribe
    fun onUserLogout(event: UserLogoutEvent)
    {
        Timber.i("User logout")
        // Playback stops on logout whether or not casting.
        mediaController.stop()
    }

    @Subscribe
    fun changeToChromecastPlayer(@Suppress("UNUSED_PARAMETER") changeToChromecastPlayerEvent:
                                     ChangeToChromecastPlayerEvent)
    {
        // The switch to Chromecast is handled by the view model.
        viewModel.switchToChromecast()
    }

    @Subscribe
    fun changeFromChromecastPlayer(@Suppress("UNUSED_PARAMETER") changeFromChromecastPlayerEvent:
                                       ChangeFromChromecastPlayerEvent)
    {
        // The local player is paused before control returns to the main player.
        mediaController.pause()
        mediaController.changeToMainPlayer()
    }
}
