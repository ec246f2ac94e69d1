/*
 * Creates detail-item LiveData that starts out holding an empty mutable list instead of null.
 */
package com.garnoza.dayslefttool.vm

import androidx.lifecycle.MutableLiveData
import com.garnoza.dayslefttool.bean.DaysDetailItemBean

object DetailItemsLiveDataFactory {
    operator fun invoke(): MutableLiveData<List<DaysDetailItemBean>> {
        return MutableLiveData(mutableListOf())
    }
}
