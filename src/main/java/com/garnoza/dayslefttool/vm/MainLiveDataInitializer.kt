/*
 * Builds the starting user-info LiveData, seeded with the repository's cached user or, when that
 * is null, an empty UserInfoBean.
 */
package com.garnoza.dayslefttool.vm

import androidx.lifecycle.MutableLiveData
import com.my.common.repository.CommonRepository
import bean.UserInfoBean

object MainLiveDataInitializer : Function0<MutableLiveData<UserInfoBean>> {
    override fun invoke(): MutableLiveData<UserInfoBean> {
        return MutableLiveData(
            CommonRepository.userInfo ?: UserInfoBean.empty()
        )
    }
}
