package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.ItemListener

/**
 * Holder of the 4D page's list: knows the page it is shown on and whom to tell of a click.
 */
abstract class BasePaperHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The page stays 0 until setFromPage is called.
     */
    private var page = 0
    private var itemListener: ItemListener? = null

    fun setFromPage(fromPage: Int) {
        page = fromPage
    }

    fun setListener(listener: ItemListener?) {
        itemListener = listener
    }

    open fun bind(item: AdapterData<*>) {}

    /**
     * Frees what the holder shows once it leaves the window or is recycled.
     */
    open fun release() {}

    protected fun notifyClick(item: AdapterData<*>, position: Int) {
        // With no listener the click is ignored. The page is passed along with the click.
        itemListener?.onItemClick(item, position, page)
    }
}
