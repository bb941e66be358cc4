/*
 * Shows a collection's title and reports clicks through notifyClick; release removes the click
 * listener.
 */
package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder

import com.quavafen.wallpaper.bean.CollectionBean
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleChosenBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

/**
 * A chosen collection in the 4D list.
 */
class ChosenHolder(private val binding: AdapterHolder4dMiddleChosenBinding) : BasePaperHolder(binding.root) {

    override fun bind(item: AdapterData<*>) {
        binding.tvTitle.text = (item.data as? CollectionBean)?.title
        // The position is read when the click happens, so it stays correct after items move
        // without a rebind.
        binding.root.setOnClickListener { notifyClick(item, bindingAdapterPosition) }
    }

    override fun release() {
        binding.root.setOnClickListener(null)
    }
}
