package cz.garrolix.android.media.pip

import android.annotation.TargetApi
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import cz.garrolix.android.R

/**
 * RemoteAction for PlayerActivity in PiP.
 */
@TargetApi(Build.VERSION_CODES.O)
class PipPauseAction(activity: AppCompatActivity) : PipBasePlayerAction(activity,
    R.drawable.ic_pause_white_24dp,
    R.string.cast_pause,
    ACTION_NAME,
    INTENT_ACTION) {

    /**
     * INTENT_ACTION is broadcast when pause is tapped in the PiP window; receivers must filter on
     * this exact string.
     */
    companion object {
        /**
         * Named action for work with RemoteAction.
         */
        const val ACTION_NAME = "PAUSE"

        /**
         * Intent action for PIP_PAUSE.
         */
        const val INTENT_ACTION = "cz.garrolix.android.PIP_PAUSE"
    }
}
