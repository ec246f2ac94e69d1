/*
 * Supplies a new MutableLiveData for a detail list with no initial value, so observers receive
 * nothing until a value is posted.
 */
package com.garnoza.dayslefttool.vm

import androidx.lifecycle.MutableLiveData
import com.garnoza.dayslefttool.bean.DaysDetailListBean

object DetailListLiveDataFactory {
    operator fun invoke(): MutableLiveData<DaysDetailListBean> {
        return createLiveData()
    }

    private fun createLiveData(): MutableLiveData<DaysDetailListBean> {
        return MutableLiveData()
    }

}
