/*
 * Shows a list of VOD entries whose kind and filter come from the fragment's argument bundle.
 * onCreate injects dependencies, obtains the view model and copies the type, category, search
 * string and shopping package id into it. onViewCreated binds views, wires view model LiveData to
 * view visibility and the adapter, forwards entry clicks to the view model and then starts
 * loading. Between onResume and onPause the fragment is on the bus, turning loading failure events
 * into message events.
 */
package cz.garrolix.android.screens.vod.vod_entries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.squareup.otto.Subscribe
import cz.garrolix.android.R
import cz.garrolix.android.dependencies.ComponentUtil
import cz.garrolix.android.event.ToolbarTitleChangedEvent
import cz.garrolix.android.mobile.core.event.ShowMessageEvent
import cz.garrolix.android.mobile.core.util.MainThreadBus
import cz.garrolix.android.mobile.vod.event.LoadingFailedEvent
import cz.garrolix.android.mobile.vod.screens.OnEntryClickListener
import cz.garrolix.android.mobile.vod.viewmodels.VodEntriesViewModel
import cz.garrolix.androidapi.model.vod.VodCategory
import cz.garrolix.androidapi.model.vod.VodEntry
import javax.inject.Inject

class VodEntriesFragment : Fragment() {
    companion object {

        @JvmStatic
        var TAG: String = VodEntriesFragment::class.simpleName!!

        /**
         * Bundle keys that callers fill before calling newInstance; onCreate reads them back.
         */
        const val CATEGORY_KEY = "CATEGORY_KEY"
        const val SEARCH_STRING_KEY = "SEARCH_STRING_KEY"
        const val TYPE_KEY = "TYPE_KEY"
        const val SHOPPING_PACKAGE_KEY = "SHOPPING_PACKAGE_KEY"

        /**
         * The bundle becomes the fragment's arguments, so it is kept across recreation and read
         * again in each onCreate.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): VodEntriesFragment {
            val vodEntriesFragment = VodEntriesFragment()
            vodEntriesFragment.arguments = bundle
            return vodEntriesFragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var adapter: VodEntriesAdapter
    @Inject
    lateinit var bus: MainThreadBus

    @BindView(R.id.vod_category_entries_list)
    lateinit var content: RecyclerView

    @BindView(R.id.vod_category_entries_no_items)
    lateinit var emptyContent: View

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    lateinit var viewModel: VodEntriesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the view model lookup below, which reads the lateinit
        // viewModelFactory and would throw if it were unset.
        ComponentUtil.createActivitySubcomponent(this).inject(this)
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment, so a recreated fragment gets the same
        // instance and the arguments are simply copied into it again.
        viewModel = ViewModelProvider(this, viewModelFactory).get(VodEntriesViewModel::class.java)
        if (arguments != null) {
            // The bundle must hold TYPE_KEY; a missing value gives null, and the cast to a
            // non-null type then throws.
            viewModel.type = arguments!!.getSerializable(TYPE_KEY) as VodEntriesViewModel.Type
            // Only CATEGORY screens carry a category; the view model reads it only for them.
            arguments!!.getParcelable<VodCategory>(CATEGORY_KEY)?.let { viewModel.category = it }
            // Stays null when no search string was passed.
            viewModel.searchString = arguments!!.getString(SEARCH_STRING_KEY, null)
            // Becomes -1 when no shopping package id was passed.
            viewModel.shoppingPackageId = arguments!!.getLong(SHOPPING_PACKAGE_KEY, -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vod_entries, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views must be bound before observers are attached, because the observers write to the
        // bound views.
        ButterKnife.bind(this, view)

        observeData()

        content.adapter = adapter
        adapter.setOnEntryClickListener(object : OnEntryClickListener {
            override fun onClick(entry: VodEntry) {
                viewModel.onEntryClick(entry)
            }
        })

        if (viewModel.type === VodEntriesViewModel.Type.SHOPPING_PACKAGE) {
            // With clip-to-padding off, list items can scroll into the bottom padding rather than
            // being cut off above it.
            content.setClipToPadding(false)
            val scale = resources.displayMetrics.density
            // Converts 60 dp to pixels, rounding to the nearest pixel: at density 2.0, 60 * 2.0 +
            // 0.5 = 120.5, which truncates to 120.
            val height = (60 * scale + 0.5f).toInt()
            content.setPadding(0, 0, 0, height)
        }

        // Start fetching data
        viewModel.loadEntries()
    }

    private fun observeData() {
        // Each flag switches a view between VISIBLE and GONE; a null value would throw at the !!.
        viewModel.isProgressBarDisplayed.observe(this, androidx.lifecycle.Observer { aBoolean ->
            if (aBoolean!!) {
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
            }
        })

        viewModel.isContentDisplayed.observe(this, androidx.lifecycle.Observer { aBoolean ->
            if (aBoolean!!) {
                content.visibility = View.VISIBLE
            } else {
                content.visibility = View.GONE
            }
        })

        viewModel.isEmptyContentDisplayed.observe(this, androidx.lifecycle.Observer { aBoolean ->
            if (aBoolean!!) {
                emptyContent.visibility = View.VISIBLE
            } else {
                emptyContent.visibility = View.GONE
            }
        })

        // The header value itself is not used; only an empty title change event is posted.
        viewModel.header.observe(this, androidx.lifecycle.Observer { aString ->
            bus.post(ToolbarTitleChangedEvent())
        })

        // A null list leaves the adapter's current entries unchanged.
        viewModel.vodEntries.observe(this, androidx.lifecycle.Observer { entries ->
            if (entries != null) {
                adapter.setEntries(entries)
            }
        })
    }

    override fun onPause() {
        // Unregisters here to pair with register in onResume, so events are received only while
        // the fragment is resumed.
        bus.unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bus.register(this)
    }

    @Subscribe
    fun onLoadingFailed(event: LoadingFailedEvent) {
        // Passes the failure's throwable on as a message event over the same bus.
        bus.post(ShowMessageEvent(event.throwable))
    }
}
