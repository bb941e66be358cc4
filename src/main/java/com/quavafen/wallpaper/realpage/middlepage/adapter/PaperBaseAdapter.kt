/*
 * Builds a mixed list from AdapterData entries. getItemViewType returns each entry's viewType,
 * onCreateViewHolder picks the layout from it, and onBindViewHolder fills the holder from the
 * entry's data. setNewData replaces the whole list and redraws. data is public, so a direct change
 * to it needs its own notify call.
 */
package com.quavafen.wallpaper.realpage.middlepage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.databinding.ItemTagBinding
import com.quavafen.wallpaper.databinding.ItemWatchCollectionDetail1Binding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

/**
 * Shows AdapterData entries: words as tags (VIEW_TYPE_TAG) and wallpaper records
 * (VIEW_TYPE_RECORD) with their title and a mark for video and 4D ones.
 */
class PaperBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_TAG = 1
        const val VIEW_TYPE_RECORD = 2
    }

    val data = ArrayList<AdapterData<*>>()

    fun setNewData(list: List<AdapterData<*>>?) {
        data.clear()
        if (list != null) {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than VIEW_TYPE_RECORD gets a tag holder, including unknown types.
        return if (viewType == VIEW_TYPE_RECORD) {
            RecordHolder(ItemWatchCollectionDetail1Binding.inflate(inflater, parent, false))
        } else {
            TagHolder(ItemTagBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position].data
        // A record holder whose entry is not a RecordsBean is left unchanged. Both marks are set
        // on every bind so a reused holder drops old ones: type 2 shows only ivSmallIcon, type 3
        // only ivSmallIcon4d, and any other type hides both.
        if (holder is RecordHolder && item is WallPaperSourceBean.RecordsBean) {
            holder.binding.tvTitle.text = item.title
            holder.binding.ivSmallIcon.visibility = if (item.type == 2) View.VISIBLE else View.GONE
            holder.binding.ivSmallIcon4d.visibility = if (item.type == 3) View.VISIBLE else View.GONE
        } else if (holder is TagHolder) {
            // Tags show the data's toString, which is the word itself for a String entry and the
            // text "null" for null data.
            holder.binding.text.text = item.toString()
        }
    }

    class TagHolder(val binding: ItemTagBinding) : RecyclerView.ViewHolder(binding.root)

    class RecordHolder(val binding: ItemWatchCollectionDetail1Binding) : RecyclerView.ViewHolder(binding.root)
}
