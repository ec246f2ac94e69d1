/*
 * Reports failure to the caller by invoking block with false.
 */
package com.garnoza.dayslefttool.vm

/**
 * 用户信息请求失败
 */
internal fun userInfoFailure(block: (Boolean) -> Unit) {
    block.invoke(false)
}
