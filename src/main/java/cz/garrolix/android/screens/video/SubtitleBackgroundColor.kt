/*
 * Background colour resources picked by the stored preference index, so entry order must stay
 * stable.
 */
package cz.garrolix.android.screens.video

import cz.garrolix.android.R

enum class SubtitleBackgroundColor(val color: Int) {
    TRANSPARENT(R.color.player_subtitles_background_transparent),
    BLACK(R.color.player_subtitles_background_black),
    WHITE(R.color.player_subtitles_background_white);
}
