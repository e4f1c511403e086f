// Stand-in for text.CaptionStyleCompat of the ExoPlayer build the app was written against; 2.14.2
// has the class, final, in package ui, and SubtitleView takes only that one. Builds 2.14.2's
// ui.CaptionStyleCompat.
package com.google.android.exoplayer2.text

import android.graphics.Typeface

object CaptionStyleCompat {

    const val EDGE_TYPE_NONE = com.google.android.exoplayer2.ui.CaptionStyleCompat.EDGE_TYPE_NONE

    operator fun invoke(foregroundColor: Int, backgroundColor: Int, windowColor: Int, edgeType: Int,
                        edgeColor: Int, typeface: Typeface?) =
        com.google.android.exoplayer2.ui.CaptionStyleCompat(
            foregroundColor, backgroundColor, windowColor, edgeType, edgeColor, typeface)
}
