package cz.garrolix.android.screens.video

import cz.garrolix.android.R

/**
 * Text colour resources for subtitles; the stored colour preference indexes values(), so
 * reordering entries changes saved choices.
 */
enum class SubtitleTextColor(val color: Int) {
    BLACK(R.color.player_subtitles_text_black),
    WHITE(R.color.player_subtitles_text_white),
    RED(R.color.player_subtitles_text_red),
    YELLOW(R.color.player_subtitles_text_yellow),
    GREEN(R.color.player_subtitles_text_green),
    BLUE(R.color.player_subtitles_text_blue);
}
