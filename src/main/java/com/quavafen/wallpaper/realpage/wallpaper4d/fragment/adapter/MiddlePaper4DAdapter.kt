/*
 * Feeds a staggered-grid RecyclerView with wallpaper entries held as AdapterData items. Positions
 * 0 and 1 get an empty holder, and position 2 gets the big-item holder fed the first three items.
 * Positions from 3 on use the view type stored on each item. Callers replace or extend the list
 * through resetItems, updateItems or appendItems, and the first two also clear bigItems. Each bind
 * gives the holder its height, source page and listener before its data, then reports a record
 * event, and holders are released when detached or recycled.
 */
package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleAdBinding
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleChosenBinding
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleListBigItemBinding
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleListItemBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.AdHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.BasePaperHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.ChosenHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.EmptyHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.ListBigItemHolder
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.ListItemHolder
import com.tools.base.utils.StatUtils

import unnamed.ItemListener

/**
 * fromPage is fixed for the adapter's lifetime and handed to every holder on each bind.
 */
class MiddlePaper4DAdapter(private val context: Context, private val fromPage: Int) : RecyclerView.Adapter<BasePaperHolder>() {

    companion object {
        const val VIEW_TYPE_EMPTY = 0//代替实际需要的视图
        /**
         * onCreateViewHolder has no branch for VIEW_TYPE_1, VIEW_TYPE_5 or VIEW_TYPE_6, so an item
         * carrying one of these gets an EmptyHolder.
         */
        const val VIEW_TYPE_1 = 1
        const val VIEW_TYPE_LIST_ITEM = 2//列表条目
        const val VIEW_TYPE_AD = 3//广告视图
        const val VIEW_TYPE_CHOSEN = 4 //精选
        const val VIEW_TYPE_5 = 5
        const val VIEW_TYPE_6 = 6
        const val VIEW_TYPE_LIST_BIG_ITEM = 7 //大图item
    }

    private var listener: ItemListener? = null
    private var items = ArrayList<AdapterData<*>>()
    /**
     * Rebuilt on every big-item bind to hold items 0, 1 and 2, the list that ListBigItemHolder
     * renders.
     */
    private var bigItems = ArrayList<AdapterData<*>>()
    /**
     * Pixel sizes from dimension resources, truncated by toInt; listItemHeight can be replaced
     * through setListItemHeight, while bigItemHeight stays as loaded.
     */
    private var listItemHeight = context.resources.getDimension(R.dimen.base_dp_198).toInt()
    private var bigItemHeight = context.resources.getDimension(R.dimen.base_dp_405).toInt()
    /**
     * Stays -1 until appendItems or resetItems runs, and is read only when a ListBigItemHolder is
     * created, so existing holders keep the value they were built with.
     */
    private var sourceType = -1

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Position 1 maps to empty whatever its item says, and position 5 returns items[5].viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_EMPTY
            2 -> VIEW_TYPE_LIST_BIG_ITEM
            else -> if (position > 2) items[position].viewType else VIEW_TYPE_EMPTY
        }
    }

    fun getBigItems(): ArrayList<AdapterData<*>> {
        return bigItems
    }

    fun setBigItems(bigItems: ArrayList<AdapterData<*>>) {
        this.bigItems = bigItems
    }

    /**
     * 让条目在瀑布流布局中占满整行
     */
    fun makeFullSpan(holder: RecyclerView.ViewHolder) {
        // Only staggered-grid layout params get the full-span flag; other params are left
        // untouched.
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    override fun onViewDetachedFromWindow(holder: BasePaperHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.release()
    }

    /**
     * Shares the adapter's lock with resetItems and updateItems. ps is the old size, so 10
     * existing plus 4 new items notifies an insert at positions 10 to 13.
     */
    @Synchronized
    fun appendItems(newItems: ArrayList<AdapterData<*>>, sourceType: Int) {
        val ps = items.size
        items.addAll(newItems)
        this.sourceType = sourceType
        notifyItemRangeInserted(ps, newItems.size)
    }

    override fun onViewRecycled(holder: BasePaperHolder) {
        super.onViewRecycled(holder)
        holder.release()
    }

    /**
     * 刷新列表
     */
    @Synchronized
    fun resetItems(newItems: ArrayList<AdapterData<*>>, sourceType: Int) {
        // bigItems is cleared so the next bind of the big item starts from the new first three
        // entries.
        bigItems.clear()
        // The old list object is emptied before the reference is swapped, so a list obtained
        // earlier from getItems ends up empty too.
        items.clear()
        items = newItems
        this.sourceType = sourceType
        notifyDataSetChanged()
    }

    fun setListItemHeight(listHeight: Int) {
        this.listItemHeight = listHeight
    }

    /**
     * Unlike resetItems, this keeps sourceType and leaves the old list's contents intact.
     */
    @Synchronized
    fun updateItems(newItems: ArrayList<AdapterData<*>>) {
        bigItems.clear()
        items = newItems
        notifyDataSetChanged()

    }

    /**
     * Swaps the list without notifying RecyclerView, so the caller has to trigger a refresh.
     */
    fun setItems(items: ArrayList<AdapterData<*>>) {
        this.items = items
    }

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    fun getContext(): Context {
        return context
    }

    override fun onViewAttachedToWindow(holder: BasePaperHolder) {
        super.onViewAttachedToWindow(holder)
        // Only ad holders receive an attach callback.
        if (holder is AdHolder) {
            holder.onAttached()
        }
    }

    /**
     * Height, page and listener are set before bind so the holder has them when it lays out its
     * data.
     */
    override fun onBindViewHolder(holder: BasePaperHolder, position: Int) {
        if (holder is ListItemHolder) {
            holder.setItemHeight(listItemHeight)//设置列表条目的高度
        } else if (holder is ListBigItemHolder) {
            holder.setItemHeight(bigItemHeight)
        }
        holder.setFromPage(fromPage)
        holder.setListener(listener)

        // Guards the bind against a position beyond the current list.
        if (position < items.size) {
            if (holder is ListBigItemHolder) {
                // The big holder always shows items 0 to 2, whatever position it sits at.
                bigItems.clear()
                bigItems.add(items[0])
                bigItems.add(items[1])
                bigItems.add(items[2])
                holder.bindList(bigItems)
            } else {
                val item = items[position]
                holder.bind(item)
            }
        }

        // This read skips the size guard. Any exception, including a failed cast when data is not
        // a RecordsBean, is swallowed, so the bind above still stands.
        try {
            val data = items[position].data
            data?.run {
                val recordsBean = data as WallPaperSourceBean.RecordsBean
                // The event name is decrypted at call time and sent with the record's sourceId and
                // id.
                StatUtils.reportRecord(StringDecryptor.decrypt("V8Xy321DTpjtYhjgju8fiQ=="), recordsBean.sourceId, recordsBean.id)
            }
        } catch (e: Exception) {
            //处理空指针
        }
    }

    fun getItems(): ArrayList<AdapterData<*>> {
        return items
    }

    /**
     * Returns the same list object as getItems.
     */
    fun getItemList(): ArrayList<AdapterData<*>> {
        return items
    }

    /**
     * Each layout is inflated against the parent without attaching, so the RecyclerView can add
     * the view itself.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BasePaperHolder {
        val inflater = LayoutInflater.from(group.context)
        return when (viewType) {
            VIEW_TYPE_LIST_BIG_ITEM -> {
                // sourceType is captured here at creation, not on bind.
                ListBigItemHolder(
                    AdapterHolder4dMiddleListBigItemBinding.bind(
                        inflater.inflate(
                            R.layout.adapter_holder_4d_middle_list_big_item,
                            group,
                            false
                        )
                    ), sourceType
                )
            }

            VIEW_TYPE_LIST_ITEM -> {
                ListItemHolder(
                    AdapterHolder4dMiddleListItemBinding.bind(
                        inflater.inflate(
                            R.layout.adapter_holder_4d_middle_list_item,
                            group,
                            false
                        )
                    )
                )
            }

            VIEW_TYPE_AD -> {
                AdHolder(
                    AdapterHolder4dMiddleAdBinding.bind(
                        inflater.inflate(
                            R.layout.adapter_holder_4d_middle_ad,
                            group,
                            false
                        )
                    )
                )
            }

            VIEW_TYPE_CHOSEN -> {
                ChosenHolder(
                    AdapterHolder4dMiddleChosenBinding.bind(
                        inflater.inflate(
                            R.layout.adapter_holder_4d_middle_chosen,
                            group,
                            false
                        )
                    )
                )
            }

            else -> EmptyHolder(context, group)
        }
    }

    fun getFromPage(): Int {
        return fromPage
    }
}
