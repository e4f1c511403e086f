/*
 * Hosts a dialog where the user types or scans a voucher code and submits it for activation, while
 * ActivateVoucherViewModel does the work. Clicks, text edits and scan results go to the model, and
 * the fragment reacts only through the LiveData observers set up in observeData. Those observers
 * show the progress dialog, error alerts or the success screen, or fill the code field. The
 * ViewModel factory must be injected in onAttach before onCreate builds the model. The observers
 * are tied to the view lifecycle, so each new view registers them again.
 */
package cz.garrolix.android.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import cz.garrolix.android.R
import cz.garrolix.android.databinding.FragmentDialogActivateVoucherBinding
import cz.garrolix.android.dependencies.getActivitySubcomponent
import cz.garrolix.androidapi.model.ActivatedServiceInfo
import javax.inject.Inject
import timber.log.Timber

class ActivateVoucherFragment : DialogFragment() {

    /**
     * Built in onCreate through the injected factory and scoped to this fragment, so an activation
     * in progress survives configuration changes.
     */
    lateinit var model: ActivateVoucherViewModel

    private lateinit var binding: FragmentDialogActivateVoucherBinding
    /**
     * Kept so hideProgressBar can dismiss the same instance; it is set while this fragment shows a
     * progress dialog and reset to null on hide.
     */
    private var progressDialogFragment: ProgressDialogFragment? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = ViewModelProvider(this, viewModelFactory)[ActivateVoucherViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This runs before onCreate in the fragment lifecycle, which lets onCreate use
        // viewModelFactory once it is initialized.
        getActivitySubcomponent().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The dialog window exists by this point, so the keyboard can be asked to open together
        // with the dialog.
        val window = dialog!!.window!!
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )

        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogActivateVoucherBinding.inflate(inflater, container, false)

        binding.positive.run {
            setOnClickListener {
                model.activate(binding.voucherCode.text.toString())
            }
            // Starts disabled until the TextWatcher below sees text that the model accepts.
            isEnabled = false
        }

        binding.negative.setOnClickListener {
            dialog?.dismiss()
        }

        binding.voucherCode.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                // This also fires when setCode fills the field from a scan, so a scanned code
                // enables the button without any typing.
                binding.positive.isEnabled = model.isValidCode(s.toString())
            }
        })

        binding.readQrButton.setOnClickListener {
            scanQrCode()
        }

        observeData()

        return binding.root
    }

    private fun scanQrCode() {
        IntentIntegrator.forSupportFragment(this).apply {
            setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
            setPrompt("Scan voucher qr code")
            setBeepEnabled(false)
            setOrientationLocked(false)
        }.initiateScan()
    }

    private fun observeData() {
        model.run {
            showInvalidCode.observe(viewLifecycleOwner, Observer {
                showEmptyTextDialog()
            })
            // MutableLiveData hands its current value to each new observer, so a fresh view gets
            // false at once (a hide that does nothing) or true while a request is still running.
            progressBarDisplayed.observe(viewLifecycleOwner, Observer { displayed ->

                if (displayed) {
                    displayProgressBar()
                } else {
                    hideProgressBar()
                }
            })
            showVoucherActivatedScreen.observe(viewLifecycleOwner, Observer { service ->
                showVoucherActivatedScreen(service!!)
            })
            showVoucherActivationErrorScreen.observe(viewLifecycleOwner, Observer { message ->
                showVoucherActivationErrorMessage(message)
            })
            setCode.observe(viewLifecycleOwner, Observer { code ->
                binding.voucherCode.setText(code)
            })
        }
    }

    private fun showEmptyTextDialog() {
        AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.Background)).run {
            setMessage(R.string.voucher_code_empty_msg)
            setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }

    private fun showVoucherActivatedScreen(service: ActivatedServiceInfo) {
        VoucherActivatedFragment.newInstance(service)
            .show(childFragmentManager, "voucher-activated")
    }

    private fun showVoucherActivationErrorMessage(message: String?) {
        AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.Background)).run {
            setTitle(R.string.voucher_activation_error_msg)
            setMessage(message)
            setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }

    private fun displayProgressBar() {
        // Prevents a second progress dialog from stacking when true arrives while one is already
        // showing.
        if (progressDialogFragment != null) return

        progressDialogFragment = ProgressDialogFragment.newInstance().also {
            it.show(childFragmentManager, "progress-dialog")
        }
    }

    private fun hideProgressBar() {
        // Clearing the field lets a later request show a fresh dialog; when no dialog is shown
        // this does nothing.
        progressDialogFragment?.apply {
            dismiss()
            progressDialogFragment = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns null for results that did not come from the scanner, and those are passed on to
        // super. A non-null result with null contents means the scan returned nothing, for example
        // because it was cancelled, and it is ignored.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                Timber.d("Scanned: " + result.contents)
                model.onVoucherQrCodeScanned(result.contents)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): ActivateVoucherFragment {
            return ActivateVoucherFragment()
        }
    }
}
