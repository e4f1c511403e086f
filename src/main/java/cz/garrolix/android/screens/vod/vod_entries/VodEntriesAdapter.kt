/*
 * Binds VodEntry items to poster cards. setEntries replaces the held list and redraws, and
 * onCreateViewHolder picks the card layout from entryWidth. Each holder's bind fills the title and
 * year, loads the poster with Picasso and sets a click handler. That handler reaches whichever
 * listener is set when the click happens. The layout is chosen only when holders are created, so
 * entryWidth must be set before the list creates its first holders.
 */
package cz.garrolix.android.screens.vod.vod_entries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import cz.garrolix.android.R
import cz.garrolix.android.mobile.vod.screens.OnEntryClickListener
import cz.garrolix.android.mobile.vod.util.Validator
import cz.garrolix.androidapi.model.vod.VodEntry
import javax.inject.Inject

/**
 * Cards of VOD entries: AUTO cards fill their grid cell, FIXED cards keep one width for
 * horizontal rows.
 */
class VodEntriesAdapter @Inject constructor(
        private val layoutInflater: LayoutInflater,
        validator: Validator,
        private val picasso: Picasso
) : RecyclerView.Adapter<VodEntriesAdapter.VodEntryViewHolder>() {

    enum class EntryWidth {
        FIXED, AUTO
    }

    /**
     * Defaults to AUTO. Changing it later leaves existing holders with their old layout, because
     * the layout is only chosen in onCreateViewHolder.
     */
    var entryWidth = EntryWidth.AUTO

    private val entries = mutableListOf<VodEntry>()
    private var onEntryClickListener: OnEntryClickListener? = null

    fun setEntries(newEntries: List<VodEntry>) {
        entries.clear()
        entries.addAll(newEntries)
        notifyDataSetChanged()
    }

    fun clear() {
        entries.clear()
    }

    fun setOnEntryClickListener(listener: OnEntryClickListener) {
        onEntryClickListener = listener
    }

    override fun getItemCount() = entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodEntryViewHolder {
        // viewType is not used, so every holder gets the same layout. A FIXED adapter yields
        // vod_entry_fixed_width cards, and an AUTO one yields vod_entry_auto_width cards.
        val layout = if (entryWidth == EntryWidth.FIXED) R.layout.vod_entry_fixed_width else R.layout.vod_entry_auto_width
        return VodEntryViewHolder(layoutInflater.inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: VodEntryViewHolder, position: Int) {
        holder.bind(entries[position])
    }

    inner class VodEntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val poster: ImageView = itemView.findViewById(R.id.entry_poster)
        private val title: TextView = itemView.findViewById(R.id.entry_title)
        private val year: TextView = itemView.findViewById(R.id.entry_year)

        fun bind(entry: VodEntry) {
            title.text = entry.name
            // A missing year gives empty text and 2004 gives "2004". The year is always
            // overwritten, so a recycled card never keeps the previous entry's year.
            year.text = entry.year?.toString() ?: ""
            // The placeholder shows while the image loads and also when loading fails, so a
            // recycled card does not keep showing the previous entry's poster.
            picasso.load(entry.poster)
                    .placeholder(R.drawable.entry_poster_placeholder)
                    .error(R.drawable.entry_poster_placeholder)
                    .into(poster)
            // Captures this entry and looks up the listener at click time. With no listener set,
            // the click does nothing.
            itemView.setOnClickListener { onEntryClickListener?.onClick(entry) }
        }
    }
}
