/*
 * Wraps two NetworkManager requests: banners filtered by type, and collections fetched by page and
 * page size. Each turns the IResponse callbacks into the ok and fail lambdas the caller passes, so
 * callers never see IResponse.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.obraren.tool.network.NetworkManager
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.bean.CollectionBean
import com.quavafen.wallpaper.bean.HomePosterBean

/**
 * Loads the chosen page's banners and collections from the wallpaper API.
 */
class ChosenRepository {

    fun fetchBanner(type: Int, ok: (List<HomePosterBean>?) -> Unit, fail: () -> Unit) {
        val params = JSONObject()
        params["type"] = type
        // The anonymous TypeReference subclass keeps the generic List element type at runtime, so
        // the response can be parsed into HomePosterBean items.
        NetworkManager.request("api/banners", params,
            object : TypeReference<List<HomePosterBean>>() {}.type,
            object : IResponse<List<HomePosterBean>?> {
                override fun onSuccess(response: List<HomePosterBean>?) = ok(response)
                // The error code and message are dropped; fail takes no arguments.
                override fun onFailure(code: String?, msg: String?) = fail()
            })
    }

    fun fetchCollection(page: Int, size: Int, ok: (List<CollectionBean>?) -> Unit, fail: () -> Unit) {
        val params = JSONObject()
        params["page"] = page
        params["size"] = size
        // Same pattern as fetchBanner, with page and size as the only parameters, e.g. page 1 and
        // size 20 send {"page":1,"size":20}.
        NetworkManager.request("api/collections", params,
            object : TypeReference<List<CollectionBean>>() {}.type,
            object : IResponse<List<CollectionBean>?> {
                override fun onSuccess(response: List<CollectionBean>?) = ok(response)
                override fun onFailure(code: String?, msg: String?) = fail()
            })
    }
}
