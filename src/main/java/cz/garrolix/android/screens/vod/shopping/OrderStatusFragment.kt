/*
 * Dialog that tells whether an order was paid and lets the user go back to the screen they came
 * from. onCreate injects dependencies and feeds the ORDER_STATUS argument to the view model. The
 * view observes the paid flag to choose its icon and texts, and the continue button posts the
 * ORIGIN_SCREEN argument on the bus.
 */
package cz.garrolix.android.screens.vod.shopping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cz.garrolix.android.R
import cz.garrolix.android.databinding.FragmentOrderStatusBinding
import cz.garrolix.android.dependencies.ComponentUtil
import cz.garrolix.android.event.ContinueFromCompletedOrderEvent
import cz.garrolix.android.mobile.core.util.MainThreadBus
import cz.garrolix.android.screenmanager.ScreenType
import javax.inject.Inject

class OrderStatusFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var bus: MainThreadBus

    lateinit var viewModel: OrderCompleteViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the next lines read viewModelFactory, and reading an unset
        // lateinit field throws.
        ComponentUtil.createActivitySubcomponent(this).inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(OrderCompleteViewModel::class.java)
        // The !! throws if the arguments lack ORDER_STATUS. ViewModelProvider keeps the same view
        // model across recreation, so the status is set again on each onCreate.
        viewModel.setOrderStatus(requireArguments().getString(ORDER_STATUS)!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOrderStatusBinding.inflate(inflater, container, false)
        // Observing with viewLifecycleOwner drops the observer with the view. The current value
        // comes at once, so the texts are set when the view first shows.
        viewModel.isPaid.observe(viewLifecycleOwner, Observer { isPaid ->
            binding.statusIcon.setImageResource(if (isPaid) R.drawable.ic_play else R.drawable.ic_shopping_cart)
            binding.statusText.setText(if (isPaid) R.string.order_paid else R.string.order_unpaid)
            binding.description.setText(if (isPaid) R.string.order_paid_description else R.string.order_unpaid_description)
        })
        binding.continueButton.setOnClickListener {
            // The cast throws if ORIGIN_SCREEN is missing or is not a ScreenType; the argument is
            // read at click time.
            bus.post(ContinueFromCompletedOrderEvent(requireArguments().getSerializable(ORIGIN_SCREEN) as ScreenType))
        }
        return binding.root
    }

    companion object {
        const val ORIGIN_SCREEN = "ORIGIN_SCREEN"
        const val ORDER_STATUS = "ORDER_STATUS"

        @JvmStatic
        fun newInstance(bundle: Bundle) = OrderStatusFragment().apply { arguments = bundle }
    }
}
