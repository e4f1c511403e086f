package cz.garrolix.android.media.pip

import android.annotation.TargetApi
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import cz.garrolix.android.R

/**
 * RemoteAction for PlayerActivity in PiP.
 */
@TargetApi(Build.VERSION_CODES.O)
class PipPlayAction(activity: AppCompatActivity) : PipBasePlayerAction(activity,
    R.drawable.ic_play_arrow_white_24dp,
    R.string.cast_play,
    ACTION_NAME,
    INTENT_ACTION) {

    /**
     * INTENT_ACTION is broadcast when play is tapped in the PiP window; receivers must filter on
     * this exact string.
     */
    companion object {
        /**
         * Named action for work with RemoteAction.
         */
        const val ACTION_NAME = "PLAY"

        /**
         * Intent action for PIP_PLAY.
         */
        const val INTENT_ACTION = "cz.garrolix.android.PIP_PLAY"
    }
}
