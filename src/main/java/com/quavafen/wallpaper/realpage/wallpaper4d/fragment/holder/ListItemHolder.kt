package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder

import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleListItemBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

/**
 * One wallpaper entry of the 4D list.
 */
class ListItemHolder(private val binding: AdapterHolder4dMiddleListItemBinding) : BasePaperHolder(binding.root) {

    /**
     * Does nothing while the root has no layout params yet; assigning them back is what requests
     * the new layout.
     */
    fun setItemHeight(height: Int) {
        val lp = binding.root.layoutParams
        if (lp != null) {
            lp.height = height
            binding.root.layoutParams = lp
        }
    }

    override fun bind(item: AdapterData<*>) {
        // Data of any other type leaves the title empty instead of throwing.
        val record = item.data as? WallPaperSourceBean.RecordsBean
        binding.tvTitle.text = record?.title
        binding.root.setOnClickListener { notifyClick(item, bindingAdapterPosition) }
    }

    override fun release() {
        binding.tvTitle.text = null
        binding.root.setOnClickListener(null)
    }
}
