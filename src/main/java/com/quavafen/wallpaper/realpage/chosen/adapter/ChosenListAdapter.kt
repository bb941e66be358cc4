/*
 * Lists collections in a RecyclerView. setNewData replaces the adapter's own copy of the list and
 * redraws, and each row binds its collection's title into an inflated item layout.
 */
package com.quavafen.wallpaper.realpage.chosen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.bean.CollectionBean
import com.quavafen.wallpaper.databinding.ItemCollectionNewDetailBinding

/**
 * The chosen collections, one row each with its title; fromPage names the page that shows them.
 */
class ChosenListAdapter(private val context: Context, private val fromPage: String) :
    RecyclerView.Adapter<ChosenListAdapter.CollectionHolder>() {

    private val data = ArrayList<CollectionBean>()

    fun setNewData(list: List<CollectionBean>?) {
        // The entries are copied into data, so later changes to the caller's list do not reach the
        // adapter. A null list leaves the adapter empty and shows no rows.
        data.clear()
        if (list != null) {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionHolder {
        return CollectionHolder(ItemCollectionNewDetailBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: CollectionHolder, position: Int) {
        holder.binding.tvTitle.text = data[position].title
    }

    class CollectionHolder(val binding: ItemCollectionNewDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
