package com.obraren.tool.network.response;

/**
 * Answer of a request made through NetworkManager, delivered on the main thread.
 */
public interface IResponse<T> {
    void onSuccess(T response);

    /**
     * code is the server's code as text, or "-1" for a failure on this side.
     */
    void onFailure(String code, String msg);
}
