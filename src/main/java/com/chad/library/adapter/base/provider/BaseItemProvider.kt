package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import unnamed.ViewInflater

abstract class BaseItemProvider<T> {
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null
    private val clickViewIds = arrayListOf<Int>()
    private val longClickViewIds = arrayListOf<Int>()

    lateinit var context: Context

    private val clickViewIdList get() = clickViewIds

    private val longClickViewIdList get() = longClickViewIds

    open fun getAdapter(): BaseProviderMultiAdapter<T>? = adapterRef?.get()

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterRef = WeakReference(adapter)
    }

    /**
     * Return the item view type.
     */
    abstract val itemViewType: Int

    /**
     * Return the layout resource of item view type.
     */
    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Create a view holder
     * By default, layoutId is used to inflate a standard view holder.
     * Override this function to provide your own view holder.
     */
    open fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(ViewInflater.inflate(parent, layoutId))
    }

    /**
     * Click on the item view of the BaseViewHolder.
     *
     * @param helper BaseViewHolder
     * @param view The BaseViewHolder itemView
     * @param data T
     */
    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Long click on the item view of the BaseViewHolder.
     *
     * @param helper BaseViewHolder
     * @param view The BaseViewHolder itemView
     * @param data T
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int) = false

    /**
     * Click on a child view of the item view of the BaseViewHolder.
     *
     * @param helper BaseViewHolder
     * @param view The BaseViewHolder click's child view
     * @param data T
     */
    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Long click on a child view of the item view of the BaseViewHolder.
     *
     * @param helper BaseViewHolder
     * @param view The BaseViewHolder click's child view
     * @param data T
     */
    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int) = false

    /**
     * Hook for when the holder's view is attached to a window.
     *
     * @param holder The holder of the view that is attached to the window.
     */
    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    /**
     * Hook for when the holder's view is detached from its window.
     *
     * @param holder The holder of the view that is detached from the window.
     */
    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    /**
     * Binds the item to the view holder.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    /**
     * Hook for a recycled holder; extra cleanup can be done here.
     *
     * @param viewHolder The holder of the view that is recycled.
     * @param viewType The view type of the holder.
     */
    open fun onItemViewRecycled(viewHolder: BaseViewHolder, viewType: Int) {

    }

    fun addClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            clickViewIdList.add(it)
        }
    }

    fun addLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            longClickViewIdList.add(it)
        }
    }

    fun getClickViewIds(): ArrayList<Int> {
        return clickViewIdList
    }

    fun getLongClickViewIds(): ArrayList<Int> {
        return longClickViewIdList
    }

}
