/*
 * Sorts DaysBean items in ascending order of calculateDay, read as a number after dashes are
 * removed, so "1-02" compares as 102.
 */
package com.garnoza.dayslefttool.vm

import android.text.TextUtils
import com.garnoza.dayslefttool.bean.DaysBean

class CalculateDayComparator : Comparator<DaysBean> {
    override fun compare(o: DaysBean, o1: DaysBean): Int {
        val d0 = if (!TextUtils.isEmpty(o.calculateDay))
            o.calculateDay.replace("-", "").toInt()
        else 999999
        val d1 = if (!TextUtils.isEmpty(o1.calculateDay))
            o1.calculateDay.replace("-", "").toInt()
        else 999999
        return compareValues(d0, d1)
    }
}
