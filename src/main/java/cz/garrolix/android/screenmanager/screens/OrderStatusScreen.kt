/*
 * Sets up the order status dialog. AutoFactory injects Resources, while the caller passes the
 * origin screen and a status string. Both go into the fragment's argument Bundle, and the toolbar
 * shows a fixed order status title from resources.
 */
package cz.garrolix.android.screenmanager.screens

import android.content.res.Resources
import android.os.Bundle

import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

import cz.garrolix.android.R
import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.screenmanager.DialogScreen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.vod.shopping.OrderStatusFragment
import cz.garrolix.android.util.ToolbarTitle

@AutoFactory @ActivityScope
class OrderStatusScreen(
        @Provided private val resources: Resources,
        private val originScreen: ScreenType,
        private val orderStatus: String) : DialogScreen<OrderStatusFragment>() {

    override val tag = ScreenType.ORDER_COMPLETE

    /**
     * A new Bundle is built on each read, so newFragmentInstance always gets the current
     * constructor values.
     */
    override val arguments get() = Bundle().apply {
        putSerializable("ORIGIN_SCREEN", originScreen)
        putString("ORDER_STATUS", orderStatus)
    }

    override fun newFragmentInstance() = OrderStatusFragment.newInstance(arguments)

    override val toolbarTitle get() = ToolbarTitle(resources.getString(R.string.order_status))

}
