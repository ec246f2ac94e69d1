/*
 * Each call returns a new MutableLiveData that starts with its own empty ArrayList.
 */
package com.garnoza.dayslefttool.vm

import androidx.lifecycle.MutableLiveData
import com.garnoza.dayslefttool.bean.DaysBean

object LiveDayListFactory : () -> MutableLiveData<List<DaysBean>> {
    override fun invoke(): MutableLiveData<List<DaysBean>> {
        return MutableLiveData(ArrayList())
    }
}
