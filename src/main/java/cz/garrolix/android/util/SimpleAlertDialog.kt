/*
 * setUp must run before the dialog is shown, because onCreateDialog reads the title and message
 * back with requireArguments, which throws when no arguments are set.
 */
package cz.garrolix.android.util

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Title and message with an OK button; the dismiss listener runs however the dialog closes.
 */
class SimpleAlertDialog : DialogFragment() {

    private var onDismissListener: Runnable? = null

    fun setUp(title: String, message: String) {
        // Fragment arguments are restored when the fragment is recreated, so the texts come back
        // after a configuration change. The dismiss listener is a plain field and is not restored.
        arguments = Bundle().apply {
            putString(TITLE, title)
            putString(MESSAGE, message)
        }
    }

    fun setOnDismissListener(listener: Runnable) {
        onDismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(TITLE))
                .setMessage(requireArguments().getString(MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.run()
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
    }
}
