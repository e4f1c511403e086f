/*
 * Validates a voucher code, submits it to the API and turns the outcome into LiveData events for
 * the activation dialog. activate raises the progress flag and runs the request on the schedulers
 * from RxUtil. Both result handlers clear the flag before publishing either the activated service
 * or a localized error message. Scanned QR text is reduced to its last path segment and published
 * through setCode.
 */
package cz.garrolix.android.fragment

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.isNotNullOrBlank
import cz.garrolix.android.common.rx.RxUtil
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.exception.ErrorResponseException
import cz.garrolix.androidapi.model.ActivatedServiceInfo
import cz.garrolix.androidtv.mvvm.SingleLiveEvent
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ActivateVoucherViewModel @Inject constructor(
        private val api: ApiCalls,
        private val resources: Resources
) : ViewModel() {

    val showInvalidCode = SingleLiveEvent<Unit>()
    val progressBarDisplayed = MutableLiveData(false)
    val showVoucherActivatedScreen = SingleLiveEvent<ActivatedServiceInfo>()
    val showVoucherActivationErrorScreen = SingleLiveEvent<String>()
    val setCode = SingleLiveEvent<String>()

    private val disposables = CompositeDisposable()

    fun isValidCode(code: String): Boolean {
        return code.isNotNullOrBlank()
    }

    fun activate(code: String) {
        // Checked again here because activate is public and may receive text that the button state
        // has not filtered.
        if (!isValidCode(code)) {
            showInvalidCode.call()
            return
        }

        progressBarDisplayed.value = true

        doActivateVoucher(code)
    }

    private fun doActivateVoucher(code: String) {
        // The subscription is kept in disposables so onCleared can drop it, and no callback
        // reaches LiveData after the ViewModel is cleared.
        disposables.add(activateVoucherApi(code)
            .compose(RxUtil.applySingleSchedulers())
            .subscribe(
                this::onVoucherActivated,
                this::onVoucherActivationError
            ))
    }

    private fun activateVoucherApi(code: String): Single<ActivatedServiceInfo> {
        // singleOrError turns an empty or multi-item response into an error. That error is not an
        // ErrorResponseException, so it ends with a null message.
        return api.activateVoucher(code).singleOrError()
    }

    private fun onVoucherActivated(service: ActivatedServiceInfo) {
        progressBarDisplayed.value = false

        showVoucherActivatedScreen.value = service
    }

    private fun onVoucherActivationError(throwable: Throwable) {
        progressBarDisplayed.value = false

        showVoucherActivationErrorScreen.value = getVoucherActivationErrorMessage(throwable)
    }

    private fun getVoucherActivationErrorMessage(throwable: Throwable): String? {
        if (throwable is ErrorResponseException) {
            val responseErrorMessage: String? = throwable.message

            // Maps known server error texts to localized strings; any other text, or a null
            // message, returns null, so observers receive null in place of a message.
            val resourceId = when (responseErrorMessage) {
                "invalid activation" -> R.string.voucher_error_invalid_activation
                "expired" -> R.string.voucher_error_expired
                "already used" -> R.string.voucher_error_already_used
                "not published" -> R.string.voucher_error_not_published
                "country not allowed" -> R.string.voucher_error_country_not_allowed
                "bad code" -> R.string.voucher_error_bad_code
                else -> return null
            }

            return resources.getString(resourceId)
        }

        return null
    }

    fun onVoucherQrCodeScanned(url: String) {
        // For example, the scanned text x/y/ab12 gives the segment ab12 and sets AB12; text with
        // no path gives null, which is published as is.
        val uri = Uri.parse(url)
        val code= uri.lastPathSegment

        setCode.value = code?.toUpperCase()
    }

    override fun onCleared() {
        disposables.clear()

        super.onCleared()
    }
}
