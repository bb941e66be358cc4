package com.quavafen.wallpaper.utils;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;

/**
 * Sends a wallpaper record to the wallpaper API so the account's copy stays in step.
 */
public class WallpaperSyncHelper {
    private static final WallpaperSyncHelper INSTANCE = new WallpaperSyncHelper();

    public interface SyncCallback {
        void onResult(boolean success);
    }

    public static WallpaperSyncHelper getInstance() {
        return INSTANCE;
    }

    /**
     * bean and callback must not be null; the callback gets true on any success response, whatever
     * its body, and false on failure.
     */
    public void sync(WallPaperSourceBean.RecordsBean bean, boolean flag, SyncCallback callback) {
        JSONObject params = new JSONObject();
        params.put("id", bean.getId());
        params.put("type", bean.getType());
        params.put("sourceId", bean.getSourceId());
        params.put("flag", flag);
        NetworkManager.request("api/wallpaper/sync", params, JSONObject.class, new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                callback.onResult(true);
            }

            @Override
            public void onFailure(String code, String msg) {
                callback.onResult(false);
            }
        });
    }
}
