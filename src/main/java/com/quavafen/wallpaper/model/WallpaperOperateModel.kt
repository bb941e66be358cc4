/*
 * Sends wallpaper actions to the server as JSON requests through NetworkManager. updateState posts
 * id, type, userId and a flag to the state path, and reportUse posts id, type and userId to the
 * use path.
 */
package com.quavafen.wallpaper.model

import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.NetworkManager
import com.obraren.tool.network.response.IResponse

/**
 * Tells the wallpaper API what the user did with a wallpaper.
 */
object WallpaperOperateModel {

    /**
     * Stands in when reportUse gets no callback, so that request still has a handler; it drops
     * both the result and the error.
     */
    private val IGNORE = object : IResponse<JSONObject> {
        override fun onSuccess(response: JSONObject?) {}
        override fun onFailure(code: String?, msg: String?) {}
    }

    fun updateState(id: Int, type: Int, userId: String?, flag: Boolean, callback: IResponse<JSONObject>) {
        val params = JSONObject()
        params["id"] = id
        params["type"] = type
        params["userId"] = userId
        params["flag"] = flag
        NetworkManager.request("api/wallpaper/state", params, JSONObject::class.java, callback)
    }

    fun reportUse(id: Int, type: Int, userId: String?, callback: IResponse<JSONObject>?) {
        val params = JSONObject()
        params["id"] = id
        params["type"] = type
        params["userId"] = userId
        NetworkManager.request("api/wallpaper/use", params, JSONObject::class.java, callback ?: IGNORE)
    }
}
