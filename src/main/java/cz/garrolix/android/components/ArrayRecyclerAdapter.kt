/*
 * Keeps a list of items and binds each one to a data-binding view that is inflated from the layout
 * a subclass supplies. onCreateViewHolder wraps the inflated binding in a BindingViewHolder.
 * onBindViewHolder copies the adapter's click listener into the holder, and bind then records the
 * item, wires the row click and calls onItemBind. setData, add and addAll change the list and send
 * the matching RecyclerView notifications, so subclasses that edit data directly must notify the
 * adapter themselves.
 */
package cz.garrolix.android.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter that manages data binding.
 * @param I type of item we use for binding
 * @param B type of data binding for item layout
 */
abstract class ArrayRecyclerAdapter<I : Any, B : ViewDataBinding> : RecyclerView.Adapter<ArrayRecyclerAdapter.BindingViewHolder<I, B>>() {

    class BindingViewHolder<I, B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set only by bind, so it stays null until the holder is first bound, then holds the
         * latest item.
         */
        var boundItem: I? = null
            private set

        var onItemClickListener: ((item: I, view: View, binding: B, position: Int) -> Unit)? = null

        fun bind(item: I, callback: (item: I) -> Unit) {
            boundItem = item
            // The item is captured when the row is bound, but the position is read with
            // adapterPosition when the click happens, so the two can differ after later list
            // changes.
            itemView.setOnClickListener {
                onItemClickListener?.invoke(item, itemView, binding, adapterPosition)
            }
            callback(item)
        }
    }

    var onItemClickListener: ((item: I, view: View, binding: B, position: Int) -> Unit)? = null

    protected val data = mutableListOf<I>()

    fun setData(newData: Collection<I>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    fun add(item: I) {
        data.add(item)
        // The new item is last, so with 4 items already present it lands at index 4.
        notifyItemInserted(data.size - 1)
    }

    fun addAll(items: Collection<I>) {
        data.addAll(items)
        // The start is computed after the insert: 3 existing items plus 2 new gives size 5, so
        // start 5 - 2 = 3 and count 2.
        notifyItemRangeInserted(data.size - items.size, items.size)
    }

    fun addAll(items: Array<I>) {
        addAll(items.toList())
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<I, B> {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), itemLayoutRes, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<I, B>, position: Int) {
        // The listener is copied on every bind, so replacing the adapter's listener reaches a row
        // only when that row is next bound.
        holder.onItemClickListener = onItemClickListener
        holder.bind(data[position]) {
            onItemBind(data[position], position, holder.binding)
        }
    }

    @get:LayoutRes protected abstract val itemLayoutRes: Int

    abstract fun onItemBind(item: I, position: Int, binding: B)
}
