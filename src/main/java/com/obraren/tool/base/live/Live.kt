package com.obraren.tool.base.live

import androidx.lifecycle.LiveData

/**
 * Observes a LiveData for as long as the LiveData itself lives (its owner's view model).
 */
object Live {
    fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        // observeForever is never removed here, so the observer lives as long as the LiveData.
        liveData.observeForever { observer(it) }
    }
}
