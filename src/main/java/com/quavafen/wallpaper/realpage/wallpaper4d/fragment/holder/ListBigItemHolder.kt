package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder

import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleListBigItemBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

/**
 * The big item of the 4D list: shows the first three entries of the list it is given.
 * sourceType is the list's source when the holder was made.
 */
class ListBigItemHolder(
    private val binding: AdapterHolder4dMiddleListBigItemBinding,
    val sourceType: Int
) : BasePaperHolder(binding.root) {

    private val slots = arrayOf(binding.tvFirst, binding.tvSecond, binding.tvThird)

    fun setItemHeight(height: Int) {
        val lp = binding.root.layoutParams
        // Layout params are null until the view is laid into a parent, and then the height is not
        // applied.
        if (lp != null) {
            lp.height = height
            binding.root.layoutParams = lp
        }
    }

    fun bindList(list: List<AdapterData<*>>) {
        // With fewer than three entries, the spare slots are cleared and not clickable. The index
        // passed on a click is the slot index, 0 to 2.
        slots.forEachIndexed { index, slot ->
            val item = list.getOrNull(index)
            slot.text = (item?.data as? WallPaperSourceBean.RecordsBean)?.title
            slot.setOnClickListener(if (item == null) null else ({ notifyClick(item, index) }))
        }
    }

    override fun release() {
        // Clears texts and click listeners, so a recycled holder shows nothing stale and sends no
        // clicks.
        slots.forEach {
            it.text = null
            it.setOnClickListener(null)
        }
    }
}
