/*
 * Saves the user info and updates the push flag before invoking block with true, so success is
 * reported after both.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.model.AppRepository
import com.my.common.repository.CommonRepository
import bean.UserInfoBean

/**
 * 用户信息请求成功
 */
internal suspend fun userInfoSuccess(userInfo: UserInfoBean, block: (Boolean) -> Unit) {
    //保存用户信息到本地，并更新全 局userInfo
    CommonRepository.updateUserInfo(userInfo)
    //更新推送开关配置
    AppRepository.updatePushFlag()
    block.invoke(true)
}
