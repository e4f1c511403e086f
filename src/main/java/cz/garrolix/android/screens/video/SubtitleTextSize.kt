package cz.garrolix.android.screens.video

import cz.garrolix.android.R

/**
 * Dimension resources for subtitle text size, picked by the stored preference's index into
 * values().
 */
enum class SubtitleTextSize(val sizeSp: Int) {
    SMALL(R.dimen.player_subtitles_small),
    MEDIUM(R.dimen.player_subtitles_medium),
    LARGE(R.dimen.player_subtitles_large),
    XXL(R.dimen.player_subtitles_xxl);
}
