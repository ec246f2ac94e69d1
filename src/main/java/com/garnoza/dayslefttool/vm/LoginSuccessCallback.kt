/*
 * On login success, stores the user info and updates the push flag, then calls block(true) after
 * both.
 */
package com.garnoza.dayslefttool.vm

import com.my.common.repository.CommonRepository
import com.garnoza.dayslefttool.model.AppRepository
import bean.UserInfoBean

internal class LoginSuccessCallback(private val block: (Boolean) -> Unit) {
    operator fun invoke(userInfo: UserInfoBean) {
        CommonRepository.updateUserInfo(userInfo)
        AppRepository.updatePushFlag()
        block(true)
    }
}
