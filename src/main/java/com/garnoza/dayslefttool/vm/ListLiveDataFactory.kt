/*
 * Supplies new, empty list LiveData holders; because it is a Function0, it can be passed directly
 * to lazy as the initializer.
 */
package com.garnoza.dayslefttool.vm

import androidx.lifecycle.MutableLiveData

internal object ListLiveDataFactory : Function0<MutableLiveData<List<String>>> {
    fun createLiveData(): MutableLiveData<List<String>> {
        return MutableLiveData<List<String>>()
    }

    override fun invoke(): MutableLiveData<List<String>> {
        return createLiveData()
    }
}
