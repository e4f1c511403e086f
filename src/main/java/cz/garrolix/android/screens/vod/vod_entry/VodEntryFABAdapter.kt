/*
 * Shows a list of floating action button items in a RecyclerView, one button per item. setData
 * replaces the whole list, and getItem and getItemPosition let callers locate an item. Each
 * holder's bind copies the icon, enabled state, theme colours and click listener onto its button.
 */
package cz.garrolix.android.screens.vod.vod_entry

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import cz.garrolix.android.R
import cz.garrolix.android.common.di.ActivityScope
import cz.garrolix.android.mobile.core.util.StyledResourceProvider

import javax.inject.Inject
import javax.inject.Named

@ActivityScope
class VodEntryFABAdapter @Inject constructor(
    private val layoutInflater: LayoutInflater,
    @Named("activity") private val styledResourceProvider: StyledResourceProvider
) : RecyclerView.Adapter<VodEntryFABAdapter.VodEntryFABViewHolder>() {
    private val dataSet: MutableList<VodEntryFABItem> = mutableListOf()

    /**
     * Copies the given items, so later changes to the caller's list are not seen, then redraws
     * every row.
     */
    fun setData(newDataSet: List<VodEntryFABItem>) {
        dataSet.clear()
        dataSet.addAll(newDataSet)
        notifyDataSetChanged()
    }

    /**
     * Returns the first item of that type, or null when none is present.
     */
    fun getItem(type: VodEntryFABItem.Type): VodEntryFABItem? {
        return dataSet.firstOrNull {item -> item.type == type}
    }

    /**
     * Uses data class equality, which compares only type, so a new VodEntryFABItem(Type.PLAY)
     * finds the stored PLAY item; returns -1 when absent.
     */
    fun getItemPosition(item: VodEntryFABItem) = dataSet.indexOf(item)

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodEntryFABViewHolder {
        return VodEntryFABViewHolder(
            layoutInflater.inflate(
                R.layout.vod_entry_button_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VodEntryFABViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    inner class VodEntryFABViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val button: FloatingActionButton

        fun bind(item: VodEntryFABItem) {
            // Set before tinting so the tint below colours the new icon, not one left from an
            // earlier bind.
            button.setImageResource(item.drawableId)
            button.isEnabled = item.enabled
            // install theme dependent attributes on button
            styledResourceProvider.changeDrawableColor(button.drawable, R.style.Color_VODEntryFloatingButton_Icon)
            button.backgroundTintList = ContextCompat.getColorStateList(itemView.context, styledResourceProvider.getGenericColorResourceId(if(item.enabled) R.style.Color_VODEntryFloatingButton else R.style.Color_VODEntryFloatingButton_Disabled))
            // Holders are recycled, so a null listener must clear one set for a previous item.
            if (item.onClickListener != null) {
                button.setOnClickListener(item.onClickListener)
            } else {
                button.setOnClickListener(null)
            }
        }

        init {
            button = itemView.findViewById(R.id.vod_entry_fab)
        }
    }

}
