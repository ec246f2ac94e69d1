/*
 * Sorts DaysBean items by isExpired in ascending order, so lower values come first.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.bean.DaysBean

class ExpiredStateComparator : Comparator<DaysBean> {
    override fun compare(o: DaysBean, o1: DaysBean): Int {
        return compareValues(o.isExpired, o1.isExpired)
    }
}
