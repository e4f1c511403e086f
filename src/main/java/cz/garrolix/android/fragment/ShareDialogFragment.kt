/*
 * Shows a confirm dialog that starts playback of a channel or a time-shifted programme. A
 * newInstance factory stores the channel and an optional timeShift in the arguments bundle, and
 * onCreate reads them back into fields. onCreateView picks the message and button behaviour from
 * which of the two are present. The Play button builds a Playable and posts it on the main-thread
 * bus as a RequestPlaybackEvent. Dependencies are injected in onAttach, before any of this runs.
 */
package cz.garrolix.android.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import cz.garrolix.android.R
import cz.garrolix.android.common.media.model.Playable
import cz.garrolix.android.common.media.model.PlayableFactory
import cz.garrolix.android.databinding.FragmentDialogMobileDataBinding
import cz.garrolix.android.dependencies.ComponentUtil
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainThreadBus
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.TimeShift

import javax.inject.Inject

class ShareDialogFragment : DialogFragment() {
    @Inject
    lateinit var playableFactory: PlayableFactory
    @Inject
    lateinit var bus: MainThreadBus
    private var channel: Channel? = null
    private var timeShift: TimeShift? = null
    companion object {
        @JvmStatic
        val TAG: String = ShareDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(timeShift: TimeShift?, channel: Channel?): ShareDialogFragment {
            // These keys must match the ones read in onCreate; a null channel or timeShift is
            // stored as null.
            return ShareDialogFragment().apply { arguments = Bundle().apply {
                putParcelable("SHARE_DIALOG_CHANNEL", channel)
                putParcelable("SHARE_DIALOG_TS", timeShift)
            }}
        }

        @JvmStatic
        fun newInstance(channel: Channel?): ShareDialogFragment {
            return ShareDialogFragment().apply { arguments = Bundle().apply {
                putParcelable("SHARE_DIALOG_CHANNEL", channel)
            }}
        }

        /**
         * With no arguments both fields stay null, so the dialog shows the cannot-play message.
         */
        @JvmStatic
        fun newInstance() = ShareDialogFragment()
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes bus and playableFactory ready before any click can
        // use them.
        ComponentUtil.getActivityNativeSubcomponent(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle: Bundle? = arguments
        if (bundle != null) {
            channel = bundle.getParcelable<Channel>("SHARE_DIALOG_CHANNEL")
            timeShift = bundle.getParcelable<TimeShift?>("SHARE_DIALOG_TS")
        }
        isCancelable = true
        // Retaining the instance keeps channel and timeShift across configuration changes.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentDialogMobileDataBinding.inflate(inflater, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.negative.setOnClickListener { dialog?.dismiss() }
        // With nothing to play, both buttons only dismiss.
        if (channel == null && timeShift == null) {
            binding.message.text = getString(R.string.err_cannot_play)
            binding.positive.text = getString(R.string.dialog_ok)
            binding.positive.setOnClickListener{ dialog?.dismiss() }
        } else {
            var title = ""
            // The title comes from the EPG event title if the time shift has one. Otherwise it is
            // the generic share text when there is no channel, or else the channel title. A null
            // title leaves the message empty. For example, a timeShift without eventEpg plus a
            // channel shows the channel title.
            if (timeShift != null && timeShift?.eventEpg != null) {
                timeShift?.eventEpg?.title?.let { title = it }
            } else if (channel == null) {
                title = getString(R.string.share_dialog_text)
            } else if (channel != null) {
                channel?.title?.let { title = it }
            }
            binding.message.text = title
            binding.positive.text = getString(R.string.play)
            binding.positive.setOnClickListener { setPositiveButtonOnClick() }
        }
        return binding.root
    }

    private fun setPositiveButtonOnClick() {
        // When both are present this builds a time-shift playable, and a channel alone builds a
        // live one. A timeShift alone posts nothing and only dismisses.
        if (channel != null && timeShift != null) {
            val bus = bus
            val playableFactory = playableFactory
            // If eventEpg is null, the elvis return leaves the method before dismiss, so the
            // dialog stays open.
            val playable: Playable = playableFactory.createTsPlayable(
                channel ?: return,
                timeShift?.eventEpg ?: return
            )
            bus.post(RequestPlaybackEvent(playable))
        } else if (channel != null) {
            val bus = bus
            val playableFactory = playableFactory
            val playable: Playable = playableFactory.createLivePlayable(channel ?: return)
            bus.post(RequestPlaybackEvent(playable))
        }
        dialog?.dismiss()
    }


}
