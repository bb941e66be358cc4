/*
 * Shows the search results of one type as a three-column grid. newInstance stores the type in the
 * arguments, and onViewCreated sets up the list and subscribes to keywords on LiveDataBus. Every
 * keyword received starts a search whose response replaces the adapter's contents. Each search
 * asks only for the first page, holding up to PAGE_SIZE results.
 */
package com.quavafen.wallpaper.realpage.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.network.NetworkManager
import com.obraren.tool.network.response.IResponse
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.realpage.middlepage.adapter.PaperBaseAdapter
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

/**
 * One result page of the search screen: the wallpapers of one type (1 static, 2 dynamic) that the
 * server finds for the keyword the screen sends.
 */
class SearchResultFragment : Fragment() {

    companion object {
        private const val ARG_TYPE = "type"
        private const val PAGE_SIZE = 30

        fun newInstance(type: Int): SearchResultFragment {
            val fragment = SearchResultFragment()
            fragment.arguments = Bundle().apply { putInt(ARG_TYPE, type) }
            return fragment
        }
    }

    private val adapter = PaperBaseAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's root view must be the RecyclerView itself, or this cast fails.
        val list = view as RecyclerView
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        // The adapter is created with the fragment, so its list survives the view being recreated
        // and is attached again here.
        list.adapter = adapter
        // The screen posts the keyword under its search key followed by its own hash code.
        LiveDataBus.register(
            StringDecryptor.decrypt("") + requireActivity().hashCode(),
            viewLifecycleOwner
        ) { search(it) }
    }

    private fun search(keyword: String) {
        val params = JSONObject()
        params["keyword"] = keyword
        // requireArguments throws if the fragment has no arguments; newInstance always sets them.
        params["type"] = requireArguments().getInt(ARG_TYPE)
        params["page"] = 1
        params["size"] = PAGE_SIZE
        NetworkManager.request("api/search", params, WallPaperSourceBean::class.java,
            object : IResponse<WallPaperSourceBean> {
                override fun onSuccess(response: WallPaperSourceBean?) {
                    // A null response or null records passes null to setNewData, which empties the
                    // grid, just as a failure does below.
                    adapter.setNewData(response?.records?.map { AdapterData(PaperBaseAdapter.VIEW_TYPE_RECORD, it) })
                }

                override fun onFailure(code: String?, msg: String?) {
                    adapter.setNewData(null)
                }
            })
    }
}
