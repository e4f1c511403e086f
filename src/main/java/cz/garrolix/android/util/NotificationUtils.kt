/*
 * All three public calls rebuild the same broadcast PendingIntent through alarmIntent. The system
 * matches PendingIntents by the intent's target and data URI and ignores extras, so a
 * FLAG_NO_CREATE lookup finds the one set by createScheduledNotification. When the alarm fires,
 * ReminderReceiver reads the title extra and posts the notification.
 */
package cz.garrolix.android.util

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import cz.garrolix.android.R
import cz.garrolix.androidapi.model.Program

/**
 * Reminders of a program's start: an alarm at the start time whose broadcast shows a notification.
 * The alarm is identified by the program's channel and start time.
 */
object NotificationUtils {

    private const val CHANNEL_ID = "program_reminders"
    private const val EXTRA_TITLE = "title"

    @JvmStatic
    fun isNotificationScheduled(context: Context, program: Program): Boolean =
            alarmIntent(context, program, PendingIntent.FLAG_NO_CREATE) != null

    @JvmStatic
    fun createScheduledNotification(context: Context, program: Program) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // startTime is forced with !!, so scheduling a program without a start time throws
        // NullPointerException.
        alarmManager.set(AlarmManager.RTC_WAKEUP, program.startTime!!.millis,
                alarmIntent(context, program, PendingIntent.FLAG_UPDATE_CURRENT)!!)
    }

    @JvmStatic
    fun cancelScheduledAlarm(context: Context, program: Program) {
        val pendingIntent = alarmIntent(context, program, PendingIntent.FLAG_NO_CREATE) ?: return
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
        // Cancelling the PendingIntent as well as the alarm makes a later isNotificationScheduled
        // for this program return false.
        pendingIntent.cancel()
    }

    private fun alarmIntent(context: Context, program: Program, flags: Int): PendingIntent? {
        val intent = Intent(context, ReminderReceiver::class.java)
                .setData(Uri.parse("program://${program.channelId}/${program.startTime?.millis}"))
                .putExtra(EXTRA_TITLE, program.title)
        // Request code 0 is shared by all programs, so the data URI alone keeps reminders apart.
        // Two programs on one channel with the same start time map to one PendingIntent.
        return PendingIntent.getBroadcast(context, 0, intent, flags or PendingIntent.FLAG_IMMUTABLE)
    }

    class ReminderReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Notification channels exist only from API 26. Creating one whose id already exists
            // does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                        NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
            }
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                    .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                    .setContentIntent(PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE))
                    .setAutoCancel(true)
                    .build()
            // The notification id is the hash of the data URI, so a repeat for the same program
            // replaces its notification, while other programs normally get their own.
            NotificationManagerCompat.from(context).notify(intent.dataString.hashCode(), notification)
        }
    }
}
