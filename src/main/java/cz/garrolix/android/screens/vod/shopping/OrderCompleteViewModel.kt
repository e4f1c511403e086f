/*
 * Holds whether an order counts as paid, as observable state for the order status dialog.
 */
package cz.garrolix.android.screens.vod.shopping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemPresenter
import javax.inject.Inject

class OrderCompleteViewModel @Inject constructor() : ViewModel() {

    val isPaid = MutableLiveData<Boolean>()

    fun setOrderStatus(orderStatus: String) {
        // Only an exact, case-sensitive match with ORDER_STATUS_PAID gives true. Setting value
        // must happen on the main thread.
        isPaid.value = orderStatus == VodShoppingItemPresenter.ORDER_STATUS_PAID
    }
}
