/*
 * Picks where a new days entry is saved: the server path when the device reports a network
 * connection, and the local path otherwise, with block passed to either.
 */
package com.garnoza.dayslefttool.vm

import com.blankj.utilcode.util.NetworkUtils

fun AddDaysVModel.toAddDaysCoroutine(
    tagId: String,
    tagImage: String,
    title: String,
    setTime: String,
    repeatState: String,
    remindDay: Int,
    block: (Boolean) -> Unit
) {
    // Both branches get identical arguments; NetworkUtils.isConnected() only picks the storage target.
    if (NetworkUtils.isConnected()) {
        toAddDaysByServer(tagId, tagImage, title, setTime, repeatState, remindDay, block)
    } else {
        toAddDaysByLocal(tagId, tagImage, title, setTime, repeatState, remindDay, block)
    }
}
