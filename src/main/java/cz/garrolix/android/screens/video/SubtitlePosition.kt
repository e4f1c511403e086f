package cz.garrolix.android.screens.video

/**
 * Bottom padding as a fraction of view height; larger values lift subtitles higher.
 */
enum class SubtitlePosition(val fraction: Float) {
    TOP(0.8f),
    MIDDLE(0.45f),
    BOTTOM_UP(0.1f),
    BOTTOM_CENTER(0.05f),
    BOTTOM_DOWN(0.01f)
}
