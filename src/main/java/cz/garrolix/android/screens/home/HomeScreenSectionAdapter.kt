package cz.garrolix.android.screens.home

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setSpaceBetweenItems
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.components.ArrayRecyclerAdapter
import cz.garrolix.android.components.SectionRow
import cz.garrolix.android.databinding.SectionBinding
import cz.garrolix.android.screens.home.adapter.ChannelCardAdapter
import cz.garrolix.android.screens.home.adapter.PartnerLogoAdapter
import cz.garrolix.android.screens.home.adapter.ProgramCardAdapter
import cz.garrolix.android.screens.home.model.RecommendationCategory
import cz.garrolix.android.screens.home.model.section.ContinueWatchingSection
import cz.garrolix.android.screens.home.model.section.FavoriteChannelsSection
import cz.garrolix.android.screens.home.model.section.PartnerLogoSection
import cz.garrolix.android.screens.home.model.section.RecommendationSection
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class HomeScreenSectionAdapter @Inject constructor(

    private val partnerLogoAdapterProvider: Provider<PartnerLogoAdapter>,
    private val programCardAdapterProvider: Provider<ProgramCardAdapter>,
    private val channelCardAdapterProvider: Provider<ChannelCardAdapter>,

    ) : ArrayRecyclerAdapter<SectionRow<*>, SectionBinding>() {

    @LayoutRes
    override val itemLayoutRes = R.layout.section

    var onNestedItemClickListener: ((Any, SectionRow<*>, View, ViewDataBinding, Int) -> Unit)? = null

    private val nestedAdapters = mutableMapOf<SectionRow<*>, ArrayRecyclerAdapter<*, *>>()

    /**
     * Setups section that should be unique in adapter's data. E.g. there can be only one "Continue watching" section.
     * If a section with given class exists in data, it is removed and then replaced with the new one.
     *
     * @param section section to be set up
     */
    fun setupUniqueSection(section: SectionRow<*>) {
        Timber.d("#HS setting up ${section::class.java.simpleName}")
        val existingSection = getSectionByClass(section)

        // if both old and new sections exist and are not empty and the old one has a nested adapter, just replace the data instead of recreating the section
        if (existingSection != null && existingSection.items.isNotEmpty() && section.items.isNotEmpty() && nestedAdapters.containsKey(existingSection)) {
            (nestedAdapters[existingSection] as? ArrayRecyclerAdapter<Any, *>)?.setData(section.items.filterNotNull())
        } else {
            // Runs when either the old or the new section is empty, none exists yet, or the old one has no nested adapter yet. An empty
            // new section therefore just removes the old one of its class.
            removeIfClass(section)
            if (section.items.isNotEmpty()) {
                Timber.d("#HS -> Section not empty, adding")
                addSection(section)
            }
            sortSections()
        }
    }

    fun setupRecommendations(recommendations: List<RecommendationCategory>) {
        // remove all previous recommendation sections
        data.filterIsInstance<RecommendationSection>().forEach(this::removeSection)

        // add all new recommendation sections
        val sections = recommendations.mapIndexed { index, cat -> RecommendationSection(index, cat.title, cat.events) }
        // An empty list leaves no recommendation sections, since all old ones were removed above.
        addSections(sections)
        sortSections()
    }

    /**
     * Notifies all recommendation sections that their views should be refreshed, used when recommendation cards should be updated.
     */
    fun refreshRecommendationViews() {
        // Rebinds every card without changing the data, e.g. 10 cards gives
        // notifyItemRangeChanged(0, 10).
        nestedAdapters.filterKeys { it is RecommendationSection }.forEach { (_, adapter) -> adapter.notifyItemRangeChanged(0, adapter.itemCount) }
    }

    private fun removeIfClass(section: SectionRow<*>) {
        val existingSection = getSectionByClass(section)
        if (existingSection != null) {
            removeSection(existingSection)
            Timber.d("#HS -> Removed section of ${existingSection::class.java.simpleName}")
        }
    }

    private fun removeSection(section: SectionRow<*>) {
        data.remove(section)
        nestedAdapters.remove(section)
    }

    private fun addSection(section: SectionRow<*>) {
        // Called before adding so that an unsupported section type throws before data changes. The
        // nested adapter actually used is created and cached on bind in getOrCreateNestedAdapter.
        createAdapterForSection(section)
        add(section)
    }

    private fun addSections(sections: Collection<SectionRow<*>>) {
        sections.forEach(this::createAdapterForSection)
        addAll(sections)
    }

    private fun getSectionByClass(section: SectionRow<*>): SectionRow<*>? {
        // Matches the exact runtime class, so a subclass does not count as the same section.
        return data.firstOrNull { item -> item::class.java == section::class.java }
    }

    private fun sortSections() {
        if (data.size > 1) {
            data.sortBy { it.order }
        }
        // Always notifies, even with zero or one section. removeSection and add paths change data
        // without their own notification and rely on this call.
        notifyDataSetChanged()
    }

    private fun createAdapterForSection(section: SectionRow<*>): ArrayRecyclerAdapter<*, *> {
        return when (section) {
            is PartnerLogoSection -> partnerLogoAdapterProvider.get()
            is ContinueWatchingSection, is RecommendationSection -> programCardAdapterProvider.get()
            is FavoriteChannelsSection -> channelCardAdapterProvider.get()
            else -> throw IllegalArgumentException("Adapter for section type is not specified")
        }
    }

    override fun onItemBind(item: SectionRow<*>, position: Int, binding: SectionBinding) {
        binding.title.text = item.title
        binding.title.setVisibleOrGone(item !is PartnerLogoSection)

        binding.items.also {
            it.layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false).apply {
                    // Lets the horizontal row prefetch its first 5 cards while the row scrolls
                    // into view.
                    initialPrefetchItemCount = 5
                }
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            it.adapter = getOrCreateNestedAdapter(item)
            // Rows are recycled, so adding the decoration on every bind would stack the spacing.
            if (it.itemDecorationCount == 0) {
                it.setSpaceBetweenItems(32)
            }
        }
    }

    private fun getOrCreateNestedAdapter(item: SectionRow<*>): ArrayRecyclerAdapter<*, *> {
        // Cached per section so rebinding a recycled row reuses the same adapter and its items.
        // setupUniqueSection looks adapters up here.
        val nestedAdapter = nestedAdapters[item]
        if (nestedAdapter != null) {
            return nestedAdapter
        }

        return (createAdapterForSection(item) as ArrayRecyclerAdapter<Any, *>).apply {
            nestedAdapters[item] = this
            addAll(item.items.filterNotNull())
            // Forwards clicks with the owning section, so the listener knows which row the item
            // came from.
            onItemClickListener = { nestedItem, view, viewBinding, position ->
                onNestedItemClickListener?.invoke(
                    nestedItem,
                    item,
                    view,
                    viewBinding,
                    position
                )
            }
        }
    }
}
