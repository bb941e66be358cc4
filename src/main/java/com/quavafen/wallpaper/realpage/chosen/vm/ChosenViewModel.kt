package com.quavafen.wallpaper.realpage.chosen.vm

import androidx.lifecycle.MutableLiveData
import com.quavafen.wallpaper.bean.CollectionBean
import com.quavafen.wallpaper.bean.HomePosterBean
import com.obraren.tool.base.viewmodel.AbstractViewModel
import unnamed.ChosenRepository

class ChosenViewModel : AbstractViewModel() {

    private val repository = ChosenRepository()

    val banners = MutableLiveData<List<HomePosterBean>?>()
    val collections = MutableLiveData<List<CollectionBean>?>()

    fun getBanner() {
        repository.fetchBanner(1,
            { res ->
                banners.postValue(res)
            },
            {
                banners.postValue(emptyList())
            })
    }

    fun getCollection() {
        repository.fetchCollection(3, 4,
            { res ->
                collections.postValue(res)
            },
            {
                collections.postValue(emptyList())
            })
    }
}
