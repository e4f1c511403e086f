/*
 * Builds the dialog shown after a crash, asking the user to send feedback. onCreateDialog injects
 * a style provider and builds an AlertDialog. Its Send button passes the stored crash message to
 * DebugReporter, and Cancel only closes it. The dialog is then shown, and its message and title
 * views are restyled.
 */
package cz.garrolix.android.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import cz.garrolix.android.R
import cz.garrolix.android.collector.reporter.DebugReporter
import cz.garrolix.android.dependencies.ComponentUtil
import cz.garrolix.android.mobile.core.util.StyledResourceProvider
import cz.garrolix.android.preferences.CollectorPreferences

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * collectorPreferences is optional; when it is null, Send passes a null message to
 * DebugReporter.sendReport.
 */
class CrashDialogFragment(val collectorPreferences: CollectorPreferences? = null) : DialogFragment() {

    @Inject @Named("activity")
    lateinit var styledResourceProvider: StyledResourceProvider

    companion object {
        val TAG: String? = CrashDialogFragment::class.simpleName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Injection must run first, because styledResourceProvider is read further down to colour
        // the title.
        ComponentUtil.createActivitySubcomponent(this).inject(this)

        Timber.d("show CrashDialogFragment")

        val alert = AlertDialog.Builder(activity).create()
        val appName = getString(R.string.app_name)
        alert.setTitle(getString(R.string.application_crashed_unexpectedly, appName))
        alert.setMessage(getString(R.string.application_crashed_feedback_message))
        alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.send)) { _, _ ->
            DebugReporter.sendReport(collectorPreferences?.crashMessage)
        }
        alert.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel)) { _, _ -> }
        // The dialog is shown before the lookups below because its content views exist only once
        // it is shown.
        alert.show()
        val header = alert.findViewById<View>(android.R.id.message) as TextView
        header.textSize = 13.0f
        // The title view has no public id, so its id is resolved by name at runtime.
        val title = alert.findViewById<View>(
            alert.context.resources.getIdentifier("android:id/alertTitle", null, null)
        ) as TextView
        val titleColor = styledResourceProvider.getTextColorResource(R.style.Text_Selected_CrashDialogFragmentHeader)
        title.setTextColor(titleColor)

        return alert
    }
}
