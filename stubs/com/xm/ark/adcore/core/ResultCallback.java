/*
 * Ad stand-in for the ad SDK's callback com.xm.ark.adcore.core.ResultCallback.
 */
package com.xm.ark.adcore.core;

public interface ResultCallback<T> {

    void onResult(T result);
}
