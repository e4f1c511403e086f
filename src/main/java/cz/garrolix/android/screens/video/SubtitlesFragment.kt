/*
 * Shows the player's audio tracks and subtitle tracks in two lists, marks the active entry in
 * each, and applies a tapped entry to the player. onCreate injects the player and preferences,
 * onViewCreated builds one TrackAdapter per list from the player's locale lists, and each bound
 * row gets a label from string arrays and a visible icon when isTrackActive holds. A tap goes
 * through setUpTrackOnClick, which changes the player and, for subtitles, the saved preference,
 * then calls hideTrack. hideTrack is set only by the secondary constructor.
 */
package cz.garrolix.android.screens.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.R
import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.tracks.AudioTrack
import cz.garrolix.android.common.media.tracks.SubtitleTrack
import cz.garrolix.android.common.media.tracks.Track
import cz.garrolix.android.components.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.FragmentSubtitlesBinding
import cz.garrolix.android.databinding.RowTrackBinding
import cz.garrolix.android.dependencies.createActivitySubcomponent
import cz.garrolix.android.preferences.PreferenceUtil2
import javax.inject.Inject

@ActivityScope
class SubtitlesFragment() : Fragment() {
    @Inject
    lateinit var player: MediaController
    @Inject
    lateinit var preferenceUtil2: PreferenceUtil2
    private var hideTrack: (() -> Unit)? = null
    /**
     * Audio rows match by locale string against the locale at the player's selected index; with no
     * selection or an out-of-range index the right side is null and the check is false.
     */
    private val isTrackActive: (Track) -> Boolean = {
        if (it is AudioTrack) {
            val selectedPosition = player.getSelectedAudioTrack()
            val selectedLanguage = selectedPosition?.let { player.getAudioTrackLocales().getOrNull(it) }
            it.locale.toString() == selectedLanguage?.toString()
        } else {
            // Subtitle state is read from the saved locale string, not from a selected index on
            // the player.
            val languages = player.getSubtitleTrackLocales().map{ it.toString() }
            val selectedSubtitle = preferenceUtil2.selectedSubtitleTrack
            when(it) {
                is SubtitleTrack.Disabled -> {
                    // "off" is active when subtitles are disabled or the saved track is not available
                    !player.isSubtitlesEnabled() || !languages.contains(selectedSubtitle)
                }
                is SubtitleTrack.Enabled -> {
                    val subtitleLocale = it.locale
                    // The first player locale whose string equals the saved one is the current
                    // subtitle. Example: saved "en", locales [en, cs] gives Enabled(0, en) active
                    // and Enabled(1, cs) not. Matching is by locale, so two entries with the same
                    // locale would both show active.
                    val currentSubtitle = player.getSubtitleTrackLocales().firstOrNull { locale ->
                        locale.toString() == selectedSubtitle
                    }
                    player.isSubtitlesEnabled() &&
                            player.getSubtitleTrackLocales().contains(subtitleLocale) &&
                            subtitleLocale == currentSubtitle
                }
                else -> false
            }
        }
    }
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls.
     */
    private var binding: FragmentSubtitlesBinding? = null

    constructor(hideTrack: () -> Unit) : this() {
        this.hideTrack = hideTrack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so player and preferenceUtil2 are set before the view methods read
        // them.
        createActivitySubcomponent()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentSubtitlesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.trackBack?.setOnClickListener {
            hideTrack?.invoke()
        }
        setUpTrackAdapter()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Both lists are filled once from the player's current tracks; rows are not rebuilt when the
     * selection changes.
     */
    private fun setUpTrackAdapter() {
        val audioAdapter = TrackAdapter()
        binding?.audioList?.adapter = audioAdapter
        binding?.audioList?.layoutManager = LinearLayoutManager(context)
        audioAdapter.setData(prepareAudio())
        val subtitlesAdapter = TrackAdapter()
        binding?.subtitlesList?.adapter = subtitlesAdapter
        binding?.subtitlesList?.layoutManager = LinearLayoutManager(context)
        subtitlesAdapter.setData(prepareTracks())
    }

    private fun prepareAudio(): List<AudioTrack> {
        return player.getAudioTrackLocales()
            .mapIndexed { index, locale -> AudioTrack(index, locale) }
            .toMutableList()
    }

    /**
     * The off entry is inserted at position 0, so row positions are shifted by one from track
     * indexes. Example: locales [en, de] give [Disabled, Enabled(0, en), Enabled(1, de)].
     */
    private fun prepareTracks(): List<SubtitleTrack> {
        return player.getSubtitleTrackLocales()
            .mapIndexedTo(ArrayList<SubtitleTrack>()) { index, locale ->
                SubtitleTrack.Enabled(index, locale)
            }
            .also { it.add(0, SubtitleTrack.Disabled()) }
    }

    /**
     * Subtitle choices write the preference that isTrackActive reads back; audio choices change
     * only the player.
     */
    internal fun setUpTrackOnClick(item: Track) {
        when (item) {
            is SubtitleTrack.Disabled -> {
                player.setSubtitlesEnabled(false)
                preferenceUtil2.selectedSubtitleTrack = null
            }
            is SubtitleTrack.Enabled -> {
                player.setSubtitlesEnabled(true)
                player.selectSubtitleTrack(item.index)

                // save locale
                preferenceUtil2.selectedSubtitleTrack = item.locale.toString()
            }
            is AudioTrack -> {
                // The index is looked up again by locale, so with duplicate locales the first
                // match is chosen, and indexOf gives -1 if the locale is no longer listed.
                val index = player.getAudioTrackLocales().indexOf(item.locale)
                player.selectAudioTrack(index)
            }
        }
    }

    private fun getTextFromLocale(track: Track): String {
        return when (track) {
            is SubtitleTrack.Disabled -> context?.getString(R.string.subtitles_off).orEmpty()
            is SubtitleTrack.Enabled -> translateLanguageCode(track.locale.toString())
            is AudioTrack -> translateLanguageCode(track.locale.toString())
            else -> ""
        }
    }

    /**
     * The two string arrays are parallel: a code's position in the values array picks its display
     * name; an unknown code yields an empty label.
     */
    private fun translateLanguageCode(locale: String): String {
        val languages = resources.getStringArray(R.array.pref_language_entry_values)
        val index = languages.indexOf(locale)
        return if (index != -1) resources.getStringArray(R.array.pref_language_entries)[index] else ""
    }

    inner class TrackAdapter : ArrayRecyclerAdapter<Track, RowTrackBinding>() {

        override val itemLayoutRes = R.layout.row_track

        override fun onItemBind(item: Track, position: Int, binding: RowTrackBinding) {
            // Applies the choice first, then closes the screen through hideTrack if one was given.
            binding.trackBackground.setOnClickListener {
                setUpTrackOnClick(item)
                hideTrack?.invoke()
            }

            binding.trackText.text = getTextFromLocale(item)
            binding.trackIcon.setVisibleOrGone(isTrackActive(item))
        }

    }

}
