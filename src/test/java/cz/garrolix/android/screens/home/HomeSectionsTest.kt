/*
 * Checks HomeScreenSectionAdapter, which holds the home screen's rows. Sections given through
 * setupUniqueSection and setupRecommendations end in one fixed row order whatever order they are
 * set in, and empty data removes its section. shownTitles binds every position into a freshly
 * created holder and reads its title view, as a RecyclerView would when showing each row.
 */
package cz.garrolix.android.screens.home

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import cz.garrolix.android.screens.home.adapter.ChannelCardAdapter
import cz.garrolix.android.screens.home.adapter.PartnerLogoAdapter
import cz.garrolix.android.screens.home.adapter.ProgramCardAdapter
import cz.garrolix.android.screens.home.model.ChannelProgram
import cz.garrolix.android.screens.home.model.RecommendationCategory
import cz.garrolix.android.screens.home.model.section.ContinueWatchingSection
import cz.garrolix.android.screens.home.model.section.FavoriteChannelsSection
import cz.garrolix.android.screens.home.model.section.PartnerLogoSection
import cz.garrolix.androidapi.model.IpChannel
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeSectionsTest {

    /**
     * Each Provider creates a new inner adapter each time it is asked.
     */
    private val adapter = HomeScreenSectionAdapter(Provider { PartnerLogoAdapter() }, Provider { ProgramCardAdapter() }, Provider { ChannelCardAdapter() })
    /**
     * One card list reused by every non-empty section.
     */
    private val cards = listOf(ChannelProgram(IpChannel(), null))

    /** Title of each row as shown, "-" for a row whose title is hidden. */
    private fun shownTitles(): List<String> {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            // Hidden titles become "-", so rows without a title still keep their place in the
            // list.
            holder.binding.title.run { if (visibility == View.VISIBLE) text.toString() else "-" }
        }
    }

    @Test
    fun sectionsKeepTheirPlaceWhateverOrderTheAnswersArriveIn() {
        adapter.setupRecommendations(listOf(RecommendationCategory("Top films", cards), RecommendationCategory("News", cards)))
        adapter.setupUniqueSection(FavoriteChannelsSection("Favourite channels", cards))
        adapter.setupUniqueSection(ContinueWatchingSection("Continue watching", cards))
        adapter.setupUniqueSection(PartnerLogoSection("http://127.0.0.1/logo.png"))

        // The partner logo row comes first with no title, then continue watching, favourites and
        // the recommendations in their given order. This holds even though they were set in
        // roughly the opposite order.
        assertEquals(listOf("-", "Continue watching", "Favourite channels", "Top films", "News"), shownTitles())
    }

    @Test
    fun anEmptyAnswerRemovesItsSection() {
        adapter.setupUniqueSection(PartnerLogoSection("http://127.0.0.1/logo.png"))
        adapter.setupUniqueSection(ContinueWatchingSection("Continue watching", cards))

        // A null logo URL removes the logo section.
        adapter.setupUniqueSection(PartnerLogoSection(null))
        // An empty list removes continue watching.
        adapter.setupUniqueSection(ContinueWatchingSection("Continue watching", emptyList()))
        // An empty recommendation list adds no rows.
        adapter.setupRecommendations(emptyList())

        assertEquals(emptyList<String>(), shownTitles())
    }
}
