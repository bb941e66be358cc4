package com.quavafen.wallpaper.realpage.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 pages over a fixed list of fragments; a page's fragment is created when the pager
 * first needs it.
 */
class LazyCommonViewPageFrgAdapter(activity: FragmentActivity, private val fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's own instance for the position. The fragments themselves are built by the
     * caller.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
