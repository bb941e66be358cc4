/*
 * Keeps two word lists for the search screen. loadHotWords fetches hot words from the server into
 * a LiveData and sets an empty list on failure. loadHistory reads the stored history from MMVK as
 * a JSON array into historyList. addHistory and saveHistory write the list back as JSON and
 * publish it, and toAdapterData turns words into tag entries for PaperBaseAdapter.
 */
package com.quavafen.wallpaper.realpage.search.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.network.NetworkManager
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.realpage.middlepage.adapter.PaperBaseAdapter
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import com.quavafen.wallpaper.utils.MMVK

/**
 * Hot words from the API and the search history, which is kept in MMVK.
 */
class SearchViewModel : AbstractViewModel() {

    companion object {
        private const val KEY_HISTORY = "search_history"
    }

    private val hotWords = MutableLiveData<List<String>>()
    private val historyLiveData = MutableLiveData<List<String>>()
    private val historyList = ArrayList<String>()

    fun getHotWords(): LiveData<List<String>> = hotWords

    fun loadHotWords() {
        NetworkManager.request("api/hotWords", JSONObject(), object : TypeReference<List<String>>() {}.type,
            object : IResponse<List<String>> {
                override fun onSuccess(response: List<String>?) {
                    hotWords.value = response ?: emptyList()
                }

                override fun onFailure(code: String?, msg: String?) {
                    hotWords.value = emptyList()
                }
            })
    }

    fun toAdapterData(words: List<String>): List<AdapterData<String>> {
        return words.map { AdapterData(PaperBaseAdapter.VIEW_TYPE_TAG, it) }
    }

    fun getHistoryLiveData(): LiveData<List<String>> = historyLiveData

    fun loadHistory() {
        historyList.clear()
        val json = MMVK.getString(KEY_HISTORY)
        // An empty stored string means there is no history yet, so the list stays empty.
        if (json.isNotEmpty()) {
            historyList.addAll(JSON.parseArray(json, String::class.java))
        }
        // historyLiveData is given historyList itself, not a copy, so observers holding it see
        // later changes even before a new value is posted.
        historyLiveData.value = historyList
    }

    /**
     * Puts the word first in the history, once.
     */
    fun addHistory(keyword: String) {
        if (keyword.isBlank()) return
        // Removing the word first keeps each word only once: with history [a, b, c], adding b
        // gives [b, a, c].
        historyList.remove(keyword)
        historyList.add(0, keyword)
        saveHistory()
    }

    /**
     * Callers can change this list directly, but saveHistory must follow for the change to be
     * stored and published.
     */
    fun getHistoryList(): MutableList<String> = historyList

    /**
     * Stores the history list as it is now and tells its observers.
     */
    fun saveHistory() {
        MMVK.putString(KEY_HISTORY, JSON.toJSONString(historyList))
        historyLiveData.value = historyList
    }
}
