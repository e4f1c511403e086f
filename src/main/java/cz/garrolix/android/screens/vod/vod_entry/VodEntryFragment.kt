/*
 * Shows the detail screen for one video-on-demand entry. onCreate injects dependencies, gets the
 * fragment-scoped VodEntryViewModel and copies the entry and shopping flag from the arguments into
 * it. onViewCreated binds the views, wires the two horizontal lists and the more-info button,
 * subscribes to the view model's LiveData, and then asks it to load the entry. Each vodEntryDetail
 * emission fills the rows, hides rows whose data is null or empty, and rebuilds the action
 * buttons, while a separate isFavorite LiveData restyles the favorites button in place. Bus events
 * arrive only between onResume and onPause and are turned into favorites-changed and message
 * events.
 */
package cz.garrolix.android.screens.vod.vod_entry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.squareup.otto.Subscribe
import com.squareup.picasso.Picasso
import cz.garrolix.android.R
import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.dependencies.ComponentUtil
import cz.garrolix.android.event.ToolbarTitleChangedEvent
import cz.garrolix.android.mobile.core.event.FavoritesChangedEvent
import cz.garrolix.android.mobile.core.event.ShowMessageEvent
import cz.garrolix.android.mobile.core.util.MainThreadBus
import cz.garrolix.android.mobile.core.util.WebServiceUrlUtil
import cz.garrolix.android.mobile.vod.event.AddedToFavoritesEvent
import cz.garrolix.android.mobile.vod.event.FavoriteActionFailedEvent
import cz.garrolix.android.mobile.vod.event.LoadingFailedEvent
import cz.garrolix.android.mobile.vod.event.RemovedFromFavoritesEvent
import cz.garrolix.android.mobile.vod.screens.OnEntryClickListener
import cz.garrolix.android.mobile.vod.viewmodels.VodEntryViewModel
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter
import cz.garrolix.androidapi.model.vod.VodEntry
import javax.inject.Inject

@ActivityScope
class VodEntryFragment : Fragment() {
    @Inject
    lateinit var bus: MainThreadBus
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var relatedEntriesAdapter: VodEntriesAdapter
    @Inject
    lateinit var buttonsAdapter: VodEntryFABAdapter
    @Inject
    lateinit var webServiceUrlUtil: WebServiceUrlUtil
    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.scrollView)
    lateinit var content: ScrollView
    @BindView(R.id.entry_backdrop)
    lateinit var backdrop: ImageView
    @BindView(R.id.entry_backdrop_space)
    lateinit var backdropSpace: View
    @BindView(R.id.entry_poster)
    lateinit var poster: ImageView
    @BindView(R.id.entry_title)
    lateinit var title: TextView
    @BindView(R.id.entry_poster_catalog)
    lateinit var catalogName: TextView
    @BindView(R.id.entry_item_more_info_link)
    lateinit var moreInfoButton: Button
    @BindView(R.id.entry_year)
    lateinit var year: TextView
    @BindView(R.id.entry_genres)
    lateinit var genres: TextView
    @BindView(R.id.entry_genres_layout)
    lateinit var genresContainer: View
    @BindView(R.id.entry_score_layout)
    lateinit var scoreContainer: View
    @BindView(R.id.stream_duration)
    lateinit var duration: TextView
    @BindView(R.id.stream_duration_layout)
    lateinit var durationContainer: View
    @BindView(R.id.entry_parental_rating)
    lateinit var parentalRating: TextView
    @BindView(R.id.entry_score)
    lateinit var score: RatingBar
    @BindView(R.id.entry_description)
    lateinit var description: TextView
    @BindView(R.id.entry_director)
    lateinit var director: TextView
    @BindView(R.id.entry_director_container)
    lateinit var directorContainer: View
    @BindView(R.id.entry_actors)
    lateinit var actors: TextView
    @BindView(R.id.entry_actors_container)
    lateinit var actorsContainer: View
    @BindView(R.id.entry_music)
    lateinit var music: TextView
    @BindView(R.id.entry_music_container)
    lateinit var musicContainer: View
    @BindView(R.id.buttons)
    lateinit var buttonsContainer: RecyclerView
    @BindView(R.id.related_entries)
    lateinit var relatedEntries: RecyclerView
    @BindView(R.id.related_entries_container)
    lateinit var relatedEntriesContainer: View

    /**
     * Obtained with this fragment as the ViewModelProvider owner, so it is scoped to the fragment
     * and holds the entry and shopping flag that the observers read later.
     */
    lateinit var viewModel: VodEntryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because the next lines use viewModelFactory.
        ComponentUtil.createActivitySubcomponent(this).inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(VodEntryViewModel::class.java)
        val arguments = arguments
        // Without arguments, viewModel.entry is left untouched. With arguments but no VodEntry
        // under ENTRY, an IllegalArgumentException is thrown.
        if (arguments != null) {
            viewModel.entry = arguments.getParcelable<VodEntry>(ENTRY)
                    ?: throw IllegalArgumentException("Please provide vod entry")
            // A missing flag reads as false, which adds the favorites and play or buy buttons when
            // the detail is rendered.
            viewModel.isShoppingDetail = arguments.getBoolean(IS_SHOPPING_DETAIL_KEY, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vod_entry, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fills every @BindView field from the inflated view, and it must run before the
        // observers registered below touch those fields.
        ButterKnife.bind(this, view)
        // Both lists scroll horizontally and are not reversed.
        buttonsContainer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        buttonsContainer.adapter = buttonsAdapter
        relatedEntries.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        relatedEntries.adapter = relatedEntriesAdapter
        // A tap on a related entry is passed to the view model, which decides what happens next.
        relatedEntriesAdapter.setOnEntryClickListener(object : OnEntryClickListener {
            override fun onClick(entry: VodEntry) {
                viewModel.onRelatedEntryClicked(entry)
            }
        })

        moreInfoButton.setOnClickListener { viewModel.onWebDetailButtonClicked() }
        // The observers are registered before loadVodEntry, with the fragment as lifecycle owner,
        // so the loaded values reach views that are already bound.
        observeData()
        viewModel!!.loadVodEntry()
    }

    private fun observeData() {
        // The value is force-unwrapped, so a null posted to isProgressBarDisplayed throws instead
        // of hiding the bar.
        viewModel!!.isProgressBarDisplayed.observe(this, Observer { isDisplayed ->
            progressBar!!.visibility = if (isDisplayed!!) View.VISIBLE else View.GONE
        })

        viewModel!!.isContentDisplayed.observe(this, Observer { isDisplayed ->
            content!!.visibility = if (isDisplayed!!) View.VISIBLE else View.GONE
        })

        viewModel!!.vodEntryDetail.observe(this, Observer { vodEntryFull ->

            if (vodEntryFull != null) {
                // Posted with no arguments on every non-null detail emission.
                bus!!.post(ToolbarTitleChangedEvent())
                title!!.text = vodEntryFull.vodEntry!!.name
                // When year is null the year view is neither cleared nor hidden, so it keeps any
                // earlier text.
                if (vodEntryFull.vodEntry!!.year != null) {
                    val year = vodEntryFull.vodEntry!!.year!!
                    this@VodEntryFragment.year!!.text = year.toString()
                }
                // The placeholder shows while the poster loads and also when loading fails.
                picasso!!.load(vodEntryFull.vodEntry!!.poster)
                        .placeholder(R.drawable.entry_poster_placeholder)
                        .error(R.drawable.entry_poster_placeholder)
                        .into(poster)
                // A null orders list throws here. An empty list hides the catalog name, and
                // otherwise only the first order's catalog name is shown.
                val orders = vodEntryFull.vodEntry!!.orders!!
                if (orders.isEmpty()) {
                    catalogName!!.visibility = View.GONE
                } else {
                    catalogName!!.visibility = View.VISIBLE
                    catalogName!!.text = vodEntryFull.vodEntry!!.orders!!.first().catalogName
                }
                // The button is labelled with the web service's display base URL, not with
                // anything taken from the entry.
                moreInfoButton!!.text = webServiceUrlUtil.baseUrlForDisplay

                // Exactly one of backdrop and backdropSpace ends up visible, so the layout keeps
                // its spacing when there is no backdrop image.
                if (vodEntryFull.vodEntry!!.backdrop != null) {
                    backdrop!!.visibility = View.VISIBLE
                    backdropSpace!!.visibility = View.GONE
                    picasso!!.load(vodEntryFull.vodEntry!!.backdrop)
                            .error(R.drawable.backdrop_error)
                            .into(backdrop)
                } else {
                    backdropSpace!!.visibility = View.VISIBLE
                    backdrop!!.visibility = View.GONE
                }

                val genresString = vodEntryFull.vodEntry!!.getGenresStr()
                if (genresString != null) {
                    genresContainer!!.visibility = View.VISIBLE
                    genres!!.text = genresString
                } else {
                    genresContainer!!.visibility = View.GONE
                }

                // An empty events list hides the row. The value is divided by 60 with integer
                // division before " min" is appended, so 5400 shows "90 min" and 5459 also shows
                // "90 min".
                val minutes = vodEntryFull.events.firstOrNull()?.duration
                if (minutes != null) {
                    val minutesCompat = minutes
                    val minutesString = (minutesCompat / 60).toString() + " min"
                    durationContainer!!.visibility = View.VISIBLE
                    duration!!.text = minutesString
                } else {
                    durationContainer!!.visibility = View.GONE
                }

                // The score goes straight into the RatingBar as a float, for example 3 becomes
                // 3.0f. The bar's own star count and step size then limit what is drawn.
                val scoreNumber = vodEntryFull.vodEntry!!.score
                if (scoreNumber != null) {
                    scoreContainer!!.visibility = View.VISIBLE
                    score!!.rating = scoreNumber.toFloat()
                } else {
                    scoreContainer!!.visibility = View.GONE
                }

                val parentalRatingNumber = vodEntryFull.vodEntry!!.parentalRating
                if (parentalRatingNumber != null) {
                    // A rating of 12 is shown as "12+".
                    parentalRating!!.text = parentalRatingNumber.toString() + "+"
                    parentalRating!!.visibility = View.VISIBLE
                } else {
                    parentalRating!!.visibility = View.GONE
                }

                val descriptionString = vodEntryFull.vodEntry!!.description
                if (descriptionString != null) {
                    description!!.visibility = View.VISIBLE
                    description!!.text = descriptionString
                } else {
                    description!!.visibility = View.GONE
                }

                // Director, actor and music rows follow one rule: a null or empty list hides the
                // row, and otherwise the names are joined with ", ", so two directors A and B show
                // "A, B".
                val directorCreators = vodEntryFull.vodEntry!!.creators.director
                if (directorCreators == null || directorCreators.isEmpty()) {
                    directorContainer!!.visibility = View.GONE
                } else {
                    directorContainer!!.visibility = View.VISIBLE
                    val directorString = directorCreators.joinToString(", ") { it.name }
                    director!!.text = directorString
                }

                val actorsCreator = vodEntryFull.vodEntry!!.creators.actor
                if (actorsCreator == null || actorsCreator.isEmpty()) {
                    actorsContainer!!.visibility = View.GONE
                } else {
                    actorsContainer!!.visibility = View.VISIBLE
                    val actorsString = actorsCreator.joinToString(", ") { it.name }
                    actors!!.text = actorsString
                }

                val musicCreator = vodEntryFull.vodEntry!!.creators.music
                if (musicCreator == null || musicCreator.isEmpty()) {
                    musicContainer!!.visibility = View.GONE
                } else {
                    musicContainer!!.visibility = View.VISIBLE
                    val musicString = musicCreator.joinToString(", ") { it.name }
                    music!!.text = musicString
                }

                // The button list is rebuilt on each emission in a fixed order of favorites,
                // trailer, then play or buy. A non-shopping entry the user can access yields
                // [FAVORITES, TRAILER, PLAY], and a shopping detail yields only [TRAILER].
                val buttons = ArrayList<VodEntryFABItem>()
                // postValue defers the isFavorite observer to a later main-thread pass, after
                // setData below has put the new favorites button into the adapter for its lookup.
                viewModel!!.isFavorite.postValue(vodEntryFull.vodEntry!!.isFavorite())
                if (!viewModel!!.isShoppingDetail) {
                    val favoriteButton = VodEntryFABItem(VodEntryFABItem.Type.FAVORITES)
                    favoriteButton.onClickListener = View.OnClickListener { viewModel.onFavoriteButtonClicked() }
                    buttons.add(favoriteButton)
                }

                val trailerButton = VodEntryFABItem(VodEntryFABItem.Type.TRAILER)
                trailerButton.onClickListener = View.OnClickListener { viewModel.onTrailerButtonClicked() }
                // The trailer button is always present, but it is disabled when the entry has no
                // trailer event.
                trailerButton.enabled = vodEntryFull.vodEntry!!.trailerEvent != null
                buttons.add(trailerButton)

                if (!viewModel!!.isShoppingDetail) {
                    // isAccessible decides between the play button and the buy button, and only
                    // one of them is ever added.
                    if (vodEntryFull.vodEntry!!.isAccessible()) {
                        val playButton = VodEntryFABItem(VodEntryFABItem.Type.PLAY)
                        playButton.onClickListener = View.OnClickListener { viewModel.onPlayButtonClicked() }
                        buttons.add(playButton)
                    } else {
                        val buyButton = VodEntryFABItem(VodEntryFABItem.Type.BUY)
                        buyButton.onClickListener = View.OnClickListener { viewModel.onBuyButtonClicked() }
                        buttons.add(buyButton)
                    }
                }
                buttonsAdapter.setData(buttons)

                // An empty list only hides the container and does not reset the adapter, so it
                // keeps the entries it had before.
                if (vodEntryFull.relatedEntries.isEmpty()) {
                    relatedEntriesContainer!!.visibility = View.GONE
                } else {
                    relatedEntriesContainer!!.visibility = View.VISIBLE
                    relatedEntriesAdapter.setEntries(vodEntryFull.relatedEntries)
                }
            }
        })

        // A true value gives the filled star and a false value the outlined one. When the adapter
        // has no favorites button, as in a shopping detail, nothing changes. Only that button's
        // row is redrawn.
        viewModel!!.isFavorite.observe(this, Observer { isFavorite ->
            val drawableId = if (isFavorite!!) R.drawable.ic_star_white_24dp else R.drawable.ic_star_border_white_24dp
            val favoriteButton = buttonsAdapter!!.getItem(VodEntryFABItem.Type.FAVORITES)
            if (favoriteButton != null) {
                favoriteButton.drawableId = drawableId
                val position = buttonsAdapter!!.getItemPosition(favoriteButton)
                buttonsAdapter!!.notifyItemChanged(position)
            }
        })
    }

    override fun onPause() {
        bus!!.unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bus!!.register(this)
    }

    @Subscribe
    fun onAddedToFavorites(event: AddedToFavoritesEvent) {
        bus!!.post(FavoritesChangedEvent())
        bus!!.post(ShowMessageEvent(ShowMessageEvent.Type.NOTICE, getString(R.string.added_to_favorites)))
    }

    @Subscribe
    fun onRemovedFromFavorites(event: RemovedFromFavoritesEvent) {
        bus!!.post(FavoritesChangedEvent())
        bus!!.post(ShowMessageEvent(ShowMessageEvent.Type.NOTICE, getString(R.string.removed_from_favorites)))
    }

    @Subscribe
    fun onLoadingFailed(event: LoadingFailedEvent) {
        // The failure's throwable is handed to ShowMessageEvent, which builds the message shown to
        // the user.
        bus!!.post(ShowMessageEvent(event.throwable))
    }

    @Subscribe
    fun onFavoriteActionFailed(event: FavoriteActionFailedEvent) {
        // Favorite add or remove failures are reported the same way as loading failures.
        bus!!.post(ShowMessageEvent(event.throwable))
    }

    companion object {
        /**
         * These are the argument keys that onCreate reads. The shopping flag is optional, but the
         * entry is required.
         */
        const val ENTRY = "entry"
        const val IS_SHOPPING_DETAIL_KEY = "is_shopping_detail"
        /**
         * Holds this class's simple name.
         */
        @JvmStatic
        var TAG: String = VodEntryFragment::class.simpleName!!

        @JvmStatic
        fun newInstance(bundle: Bundle): VodEntryFragment {
            val fragment = VodEntryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
