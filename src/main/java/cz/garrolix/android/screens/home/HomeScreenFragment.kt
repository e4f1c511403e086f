/*
 * Shows the home screen as a vertical list of sections built by an injected adapter and filled
 * from a view model's LiveData streams. The view model loads data once in onCreate and again on
 * each swipe-to-refresh. Its periodic data updates run between onResume and onPause, and also
 * between onShow and onHide. A separate one-minute UI timer refreshes the recommendation views,
 * and onPause stops it. Taps on nested items, the rate-app message buttons and store-page requests
 * are all passed to the view model or acted on here.
 */
package cz.garrolix.android.screens.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setSpaceBetweenItems
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.components.SectionRow
import cz.garrolix.android.databinding.FragmentHomeScreenBinding
import cz.garrolix.android.dependencies.ComponentUtil
import cz.garrolix.android.screens.home.model.ChannelProgram
import cz.garrolix.android.screens.home.model.section.ContinueWatchingSection
import cz.garrolix.android.screens.home.model.section.FavoriteChannelsSection
import cz.garrolix.android.screens.home.model.section.PartnerLogoSection
import cz.garrolix.android.screens.home.model.section.RecommendationSection
import cz.garrolix.android.utils.AppInfoUtil
import cz.garrolix.android.utils.ToastFactory

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Provider

import timber.log.Timber

class HomeScreenFragment : Fragment() {

    /* Dependencies */

    @Inject lateinit var appInfoUtil: AppInfoUtil
    @Inject lateinit var toastFactory: ToastFactory
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var sectionAdapterProvider: Provider<HomeScreenSectionAdapter>

    /* Variables */

    private var binding: FragmentHomeScreenBinding? = null
    lateinit var viewModel: HomeScreenViewModel
    lateinit var sectionAdapter: HomeScreenSectionAdapter
    private val uiUpdateDisposables: CompositeDisposable = CompositeDisposable()

    /* Lifecycle events */

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first, because the lateinit dependencies read below throw if they
        // are used before they are set.
        ComponentUtil.createActivitySubcomponent(this)
                .inject(this)

        super.onCreate(savedInstanceState)
        // The adapter is taken from the provider once per fragment instance, so it outlives view
        // recreation and keeps its sections; onCreateView only reattaches it to the new
        // RecyclerView.
        sectionAdapter = sectionAdapterProvider.get()
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeScreenViewModel::class.java)
        // load runs once per fragment, not once per view, so a recreated view gets its data from
        // the LiveData observers registered in observeData.
        viewModel.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentHomeScreenBinding>(
                inflater, R.layout.fragment_home_screen, container, false
        )

        this.binding = binding

        binding.sections.also { sectionRecyclerView ->
            sectionRecyclerView.layoutManager = LinearLayoutManager(binding.sections.context, RecyclerView.VERTICAL, false)
            sectionRecyclerView.adapter = sectionAdapter
            sectionRecyclerView.setSpaceBetweenItems(64)
        }

        // Only ChannelProgram data is acted on. A program from FavoriteChannelsSection plays live,
        // and one from a recommendation or continue-watching section goes to playTsOrPvrFallback.
        // Any other data type or section is ignored.
        sectionAdapter.onNestedItemClickListener = { data: Any, section: SectionRow<*>, _: View, _: ViewDataBinding, _: Int ->
            when (data) {
                is ChannelProgram -> {
                    if (section is FavoriteChannelsSection) {
                        viewModel.playLive(data)
                    } else if (section is RecommendationSection || section is ContinueWatchingSection) {
                        viewModel.playTsOrPvrFallback(data)
                    }
                }
                else -> {
                }
            }
        }

        // The swipe indicator is turned off at once and does not follow the reload.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.load()
        }

        return binding.root
    }

    /**
     * These calls use binding and viewLifecycleOwner, which exist only after onCreateView, so they
     * must run here rather than in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRateMessage()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("#HS onResume")
        // This pairs with pauseDataUpdate in onPause, so updates run only while the fragment is
        // resumed.
        viewModel.rescheduleDataUpdate()
        scheduleUpdateShadowOverlay()
    }

    override fun onPause() {
        viewModel.pauseDataUpdate()
        // clear, rather than dispose, leaves the CompositeDisposable usable, so the timer
        // scheduled in the next onResume can be added to it again.
        uiUpdateDisposables.clear()
        Timber.d("#HS onPause")
        super.onPause()
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }

    /**
     * These let a host start or stop the view model's updates when it shows or hides this fragment
     * without a lifecycle change.
     */
    fun onShow() {
        viewModel.rescheduleDataUpdate()
    }

    fun onHide() {
        viewModel.pauseDataUpdate()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed with the view and registered
     * again on each onViewCreated, with no duplicates.
     */
    private fun observeData() {
        viewModel.userInfo.observe(viewLifecycleOwner, Observer { userInfo ->
            sectionAdapter.setupUniqueSection(
                    PartnerLogoSection(userInfo.partner?.logo)
            )
        })
        viewModel.continueWatchingEvents.observe(viewLifecycleOwner, Observer { continueWatchingEvents ->
            sectionAdapter.setupUniqueSection(
                    ContinueWatchingSection(getString(R.string.header_continue_playback), continueWatchingEvents)
            )
        })

        viewModel.favoriteChannels.observe(viewLifecycleOwner, Observer { events ->
            sectionAdapter.setupUniqueSection(
                    FavoriteChannelsSection(getString(R.string.favorite_channels), events)
            )
        })

        viewModel.recommendations.observe(viewLifecycleOwner, Observer { recommendations ->
            sectionAdapter.setupRecommendations(recommendations)
        })

        // The progress bar and the content are always opposite: when dataReady is true the content
        // shows and the progress bar is gone, and when it is false the reverse holds.
        viewModel.dataReady.observe(viewLifecycleOwner, Observer { dataReady ->
            binding?.progressBar?.setVisibleOrGone(!dataReady)
            binding?.contentFrame?.setVisibleOrGone(dataReady)
        })

        viewModel.rateMessageDisplayed.observe(viewLifecycleOwner, Observer { rateMessageDisplayed ->
            binding?.rateAppMsg?.setVisibleOrGone(rateMessageDisplayed)
        })

        viewModel.toastEvent.observe(viewLifecycleOwner, Observer { toastId ->
            toastId?.let { showToast(it) }
        })

        viewModel.showStorePageEvent.observe(viewLifecycleOwner, Observer {
            showStorePage()
        })
    }

    private fun setupRateMessage() {
        viewModel.setupRateMessage()
        // Each button only reports the click; the view model decides what happens and whether
        // rateMessageDisplayed changes.
        binding?.rateAppDialog?.rateNowButton?.setOnClickListener { viewModel.onRateNowButtonClicked() }
        binding?.rateAppDialog?.rateNeverButton?.setOnClickListener { viewModel.onRateNeverButtonClicked() }
        binding?.rateAppDialog?.closeRateMessageButton?.setOnClickListener { viewModel.onCloseRateButtonClicked() }
    }

    private fun scheduleUpdateShadowOverlay() {
        // With SHADOW_OVERLAY_UPDATE_INTERVAL_MS at 60,000, the first refresh comes 60 s after
        // resume and then every 60 s. Registering in uiUpdateDisposables lets onPause cancel it.
        Rx.scheduleUI(
                task = {
                    sectionAdapter.refreshRecommendationViews()
                },
                initialDelayInMillis = SHADOW_OVERLAY_UPDATE_INTERVAL_MS,
                delayInMillis = SHADOW_OVERLAY_UPDATE_INTERVAL_MS,
                disposables = uiUpdateDisposables
        )
    }

    private fun showToast(messageId: Int) {
        toastFactory
                .make(messageId, Toast.LENGTH_LONG)
                .show()
    }

    /**
     * The market: URI is tried first. If no app can handle it, the ActivityNotFoundException leads
     * to the web store page with the same package id.
     */
    private fun showStorePage() {
        val packageName = appInfoUtil.getPackageName()
        val mainStoreUri = Uri.parse("market://details?id=$packageName")
        try {
            startActivity(Intent(Intent.ACTION_VIEW, mainStoreUri))
        } catch (e: ActivityNotFoundException) {
            val backupStoreUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            startActivity(Intent(Intent.ACTION_VIEW, backupStoreUri))
        }
    }

    companion object {
        /**
         * This one value serves as both the initial delay and the repeat period of the
         * recommendation refresh.
         */
        private const val SHADOW_OVERLAY_UPDATE_INTERVAL_MS = 60_000L
    }
}
