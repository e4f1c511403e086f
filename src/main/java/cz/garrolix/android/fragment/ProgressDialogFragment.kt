/*
 * Progress dialog that back presses and outside taps cannot close. Its view is the progress layout
 * inflated in onCreateView, which DialogFragment places inside its dialog.
 */
package cz.garrolix.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cz.garrolix.android.databinding.ProgressDialogBinding

/**
 * Modal spinner shown while a request runs; the caller dismisses it.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ProgressDialogBinding.inflate(inflater, container, false).root

    companion object {
        /**
         * Returns a fresh fragment with no arguments bundle.
         */
        fun newInstance() = ProgressDialogFragment()
    }
}
