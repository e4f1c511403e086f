/*
 * Applies the user's subtitle preferences to one subtitle view. connectView attaches the view.
 * update reads four preference indices, maps each to an enum entry, and sets the caption style,
 * text size and bottom padding. release drops the view, so later update calls do nothing.
 */
package cz.garrolix.android.screens.video

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.text.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView
import cz.garrolix.android.preferences.PreferenceUtil2
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubtitleConfigurationManager @Inject constructor(
    private val preferences: PreferenceUtil2
) {

    companion object {
        /**
         * Created once and shared by every style built in update.
         */
        private val TYPEFACE: Typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
    }

    private var view : SubtitleView? = null

    fun connectView(view : SubtitleView) {
        this.view = view
    }

    fun update() {
        val view = this.view ?: return
        val context = view.context

        // Each stored value is an index into its enum's declaration order and must lie within that
        // enum's range.
        val color = SubtitleTextColor.values()[preferences.subtitlesColor.toInt()]
        val size = SubtitleTextSize.values()[preferences.subtitlesTextSize.toInt()]
        val backgroundColor = SubtitleBackgroundColor.values()[preferences.subtitlesBackgroundColor.toInt()]
        val position = SubtitlePosition.values()[preferences.subtitlesPosition.toInt()]

        // Window and edge colours are transparent with no edge, so only the text and background
        // colours show.
        val style = CaptionStyleCompat(
            ContextCompat.getColor(context, color.color),
            ContextCompat.getColor(context, backgroundColor.color),
            Color.TRANSPARENT,
            CaptionStyleCompat.EDGE_TYPE_NONE,
            Color.TRANSPARENT,
            TYPEFACE
        )
        view.setStyle(style)

        view.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, context.resources.getDimension(size.sizeSp))

        view.setBottomPaddingFraction(position.fraction)
    }

    fun release() {
        this.view = null
    }
}
