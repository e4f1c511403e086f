/*
 * Builds a Picture-in-Picture RemoteAction that sends a broadcast with the given intent action
 * when tapped. Subclasses supply the icon, the label resource, the content description and the
 * action.
 */
package cz.garrolix.android.media.pip

import android.annotation.TargetApi
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import androidx.appcompat.app.AppCompatActivity

/**
 * RemoteAction exists only from API 26.
 */
@TargetApi(Build.VERSION_CODES.O)
open class PipBasePlayerAction(activity: AppCompatActivity,
                          icon: Int,
                          description: Int,
                          contentDescription: String,
                          intentAction: String) {

    companion object {
        /**
         * Shared by all actions; because their Intent actions differ, their PendingIntents stay
         * distinct.
         */
        const val REQUEST_CODE = 112105112 // request code of the broadcast PendingIntent
    }

    /**
     * With FLAG_IMMUTABLE, whoever fires the PendingIntent cannot alter the broadcast Intent.
     */
    val remoteAction: RemoteAction = RemoteAction(
        Icon.createWithResource(activity, icon),
        activity.resources.getString(description),
        contentDescription,
        PendingIntent.getBroadcast(activity, REQUEST_CODE, Intent(intentAction), PendingIntent.FLAG_IMMUTABLE))
}
