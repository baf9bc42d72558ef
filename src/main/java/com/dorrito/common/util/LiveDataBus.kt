package com.dorrito.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Event bus on LiveData, one channel per key. A value reaches the observers present when it is
 * set; it is never replayed to an observer that comes later.
 */
class LiveDataBus private constructor() {

    private val channels = HashMap<String, BusLiveData<Any?>>()

    /** type only fixes T for the caller. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> = synchronized(channels) {
        channels.getOrPut(key) { BusLiveData() } as MutableLiveData<T>
    }

    /** Counts the values set; each observer only takes values newer than its start. */
    private class BusLiveData<T> : MutableLiveData<T>() {
        var version = 0
            private set

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val startVersion = version
            super.observe(owner, Observer<T> { value ->
                if (version > startVersion) {
                    observer.onChanged(value)
                }
            })
        }
    }

    companion object {
        private val bus = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = bus
    }
}
