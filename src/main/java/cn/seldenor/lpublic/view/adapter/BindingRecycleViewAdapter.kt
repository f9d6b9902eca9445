/*
 * Shows a list of BaseListItem. Each item's layout id serves as the view type, so
 * onCreateViewHolder inflates that layout through data binding. onBindViewHolder puts the item
 * into the binding's variable. When the list is an ObservableList, changes callback turns its
 * changes into adapter notifications. setItems moves that callback from the old list to the new
 * one.
 */
package cn.seldenor.lpublic.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.common.bean.BaseListItem
import app.base.common.bean.IBean

/**
 * Shows a list of items, each bound to its own layout through its binding variable, and follows
 * the list's changes.
 */
class BindingRecycleViewAdapter : RecyclerView.Adapter<BindingRecycleViewAdapter.Holder>() {

    /**
     * Receives the tapped row's item.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(iBean: IBean)
    }

    /**
     * Keeps the binding so that each rebind can set its variable.
     */
    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts empty, so the count is 0 until setItems is called.
     */
    private var items: List<BaseListItem> = emptyList()
    private var listener: OnItemSelectedListener? = null

    /**
     * Moves refresh the whole list rather than being mapped to single move notifications.
     */
    private val changes = object : ObservableList.OnListChangedCallback<ObservableList<BaseListItem>>() {
        override fun onChanged(sender: ObservableList<BaseListItem>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<BaseListItem>, start: Int, count: Int) = notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<BaseListItem>, start: Int, count: Int) = notifyItemRangeInserted(start, count)
        override fun onItemRangeMoved(sender: ObservableList<BaseListItem>, from: Int, to: Int, count: Int) = notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<BaseListItem>, start: Int, count: Int) = notifyItemRangeRemoved(start, count)
    }

    /**
     * Only rows bound after this call get a click handler.
     */
    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    @Suppress("UNCHECKED_CAST")
    fun setItems(items: List<BaseListItem>?) {
        // Passing the same list again does nothing and does not add a second callback.
        if (this.items === items) return
        (this.items as? ObservableList<BaseListItem>)?.removeOnListChangedCallback(changes)
        // Null is treated as an empty list.
        this.items = items ?: emptyList()
        (items as? ObservableList<BaseListItem>)?.addOnListChangedCallback(changes)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly.
     */
    override fun getItemViewType(position: Int) = items[position].getLayout()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Each item names its own variable id, so one adapter can serve layouts with different
        // variable names.
        holder.binding.setVariable(item.getvariableId(), item)
        // Binding at once means the row shows this item before it is drawn, instead of waiting for
        // a later frame.
        holder.binding.executePendingBindings()
        // The item is captured per bind, so a reused row reports the item it currently shows.
        listener?.let { selected -> holder.itemView.setOnClickListener { selected.onItemSelected(item) } }
    }
}
