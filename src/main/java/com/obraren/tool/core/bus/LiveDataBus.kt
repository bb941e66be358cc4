package com.obraren.tool.core.bus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Event bus over LiveData: a value posted under a key reaches the callbacks registered under that
 * key while their owner is started.
 */
object LiveDataBus {
    private val channels = HashMap<String, MutableLiveData<Any>>()

    /**
     * Synchronized so two threads asking for a new key share one channel instead of each making
     * its own.
     */
    @Synchronized
    private fun channel(key: String): MutableLiveData<Any> {
        return channels.getOrPut(key) { MutableLiveData<Any>() }
    }

    fun register(key: String, owner: LifecycleOwner, callback: (String) -> Unit) {
        // Callbacks get the value's toString(). Like any LiveData, a new registrant also gets the
        // last value posted under the key once its owner starts.
        channel(key).observe(owner) { callback(it.toString()) }
    }

    fun post(key: String, value: Any) {
        // setValue is allowed only on the main thread. Other threads use postValue, where several
        // quick posts may reach observers as only the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel(key).value = value
        } else {
            channel(key).postValue(value)
        }
    }
}
