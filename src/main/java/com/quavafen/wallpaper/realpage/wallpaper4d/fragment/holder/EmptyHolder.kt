package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a place in the 4D list with a view of no height.
 */
class EmptyHolder(context: Context, group: ViewGroup) : BasePaperHolder(View(context).apply {
    /**
     * Full width and 0 height, so the entry takes no visible space.
     */
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
})
