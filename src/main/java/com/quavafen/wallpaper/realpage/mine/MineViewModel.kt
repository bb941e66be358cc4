package com.quavafen.wallpaper.realpage.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braravel.room.Db
import com.braravel.room.data.FavoriteInfo

/**
 * The "mine" page: the user's favourite wallpapers (static and video), reloaded by [refresh].
 */
class MineViewModel : ViewModel() {

    val favorites = MutableLiveData<List<FavoriteInfo>>()

    fun refresh() {
        // Type 1 entries come first, then type 2. A null result from either query counts as empty.
        Db.executeWithCallback({ getFavoritesByType(1).orEmpty() + getFavoritesByType(2).orEmpty() }) {
            // postValue can be called from any thread.
            favorites.postValue(this.orEmpty())
        }
    }
}
