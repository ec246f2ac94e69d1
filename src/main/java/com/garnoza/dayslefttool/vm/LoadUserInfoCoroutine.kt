/*
 * Fetches user info and reports to block whether it succeeded, via userInfoSuccess or
 * userInfoFailure as chosen by handleResult.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.model.AppRepository

/**
 * 获取用户信息
 */
internal suspend fun loadUserInfoCoroutine(viewModel: DaysDetailVModel, block: (Boolean) -> Unit) {
    val result = AppRepository.fetchUserInfo()
    viewModel.handleResult(result, { userInfo ->
        userInfoSuccess(userInfo, block)
    }, {
        userInfoFailure(block)
    })
}
