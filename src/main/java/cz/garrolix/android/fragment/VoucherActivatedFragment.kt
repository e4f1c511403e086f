/*
 * Shows a dialog describing a service that a voucher has activated, and restarts through the
 * injected RestartWrapper when the dialog closes. Callers create it with newInstance, which stores
 * the ActivatedServiceInfo in the arguments. onAttach injects restartWrapper before onCreateView
 * reads that argument and fills the name, description and duration rows. Each row's title and
 * content are hidden together when the value is absent.
 */
package cz.garrolix.android.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.fixNewlines
import cz.garrolix.android.common.extensions.isNotNullOrBlank
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.databinding.FragmentDialogVoucherActivatedBinding
import cz.garrolix.android.dependencies.getActivitySubcomponent
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.androidapi.model.ActivatedServiceInfo
import cz.garrolix.androidapi.model.ActivatedServiceInfoDuration
import cz.garrolix.androidapi.model.ActivatedServiceInfoDurationInterval
import javax.inject.Inject

/**
 * newInstance writes the service info under this key and onCreateView reads it back, so both must
 * use the same key.
 */
private const val ACTIVATED_SERVICE_INFO = "activated-service-info"

/**
 * Fragment with activated service information.
 */
class VoucherActivatedFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; fillServiceInfo runs after that assignment and relies on it.
     */
    private lateinit var binding: FragmentDialogVoucherActivatedBinding

    @Inject
    lateinit var restartWrapper: RestartWrapper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here guarantees restartWrapper is set before onCreateView installs the dismiss
        // listener that uses it.
        getActivitySubcomponent(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogVoucherActivatedBinding.inflate(inflater, container, false)

        // If the fragment has no dialog, the !! throws a NullPointerException.
        dialog!!.setOnDismissListener { restartWrapper.restart() }

        binding.positive.setOnClickListener { dismiss() }

        // A fragment created without arguments, or without the parcelable, fails here with
        // IllegalStateException.
        val arguments = arguments ?: throw IllegalStateException("missing arguments")
        val serviceInfo = arguments.getParcelable<ActivatedServiceInfo>(ACTIVATED_SERVICE_INFO)
                ?: throw IllegalStateException("missing ActivatedServiceInfo argument")

        fillServiceInfo(serviceInfo)

        return binding.root
    }

    private fun fillServiceInfo(serviceInfo: ActivatedServiceInfo) {
        val name = serviceInfo.name
        // A null or blank name hides both views; the text is still assigned.
        listOf(binding.serviceNameTitle, binding.serviceNameContent).setVisibleOrGone(name.isNotNullOrBlank())
        binding.serviceNameContent.text = name

        val description = serviceInfo.description
        listOf(binding.serviceDescriptionTitle, binding.serviceDescriptionContent).setVisibleOrGone(description.isNotNullOrBlank())
        // fixNewlines runs only on a non-null description, and a null description leaves the text
        // null.
        binding.serviceDescriptionContent.text = description?.run { description.fixNewlines() }

        // Null when there is no duration or its interval type has no plural mapping, which hides
        // the length rows.
        val duration = serviceInfo.duration?.let { duration -> getDurationString(duration) }
        listOf(binding.serviceLengthTitle, binding.serviceLengthContent).setVisibleOrGone(duration != null)
        binding.serviceLengthContent.text = duration
    }

    private fun getDurationString(duration: ActivatedServiceInfoDuration): String? {
        // Only DAY, MONTH and YEAR map to plural resources; any other type returns null.
        val pluralId = when (duration.intervalType) {
            ActivatedServiceInfoDurationInterval.DAY -> R.plurals.day
            ActivatedServiceInfoDurationInterval.MONTH -> R.plurals.month
            ActivatedServiceInfoDurationInterval.YEAR -> R.plurals.year
            else -> null
        }

        if (pluralId != null) {
            // The interval picks the plural form and fills the placeholder; for example, 3 with
            // MONTH gives the quantity form for 3 with 3 inserted.
            return resources.getQuantityString(pluralId, duration.interval, duration.interval)
        }
        return null
    }

    /**
     * Restarts on every dismissal, whether it comes from the positive button or elsewhere.
     */
    override fun onDismiss(dialog: DialogInterface) {
        restartWrapper.restart()
    }

    companion object {

        /**
         * Creates new instance of VoucherActivatedFragment.
         *
         * @param activatedServiceInfo service info
         */
        fun newInstance(activatedServiceInfo: ActivatedServiceInfo): VoucherActivatedFragment {
            // The info travels in the arguments Bundle, so it is still there when the fragment is
            // recreated.
            val args = Bundle()
            args.putParcelable(ACTIVATED_SERVICE_INFO, activatedServiceInfo)

            val fragment = VoucherActivatedFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
