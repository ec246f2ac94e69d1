/*
 * Routes an edit of the current days entry. A missing current detail, or one flagged as local
 * data, goes to the local modify path; every other entry goes to the server path.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.model.AppRepository

fun AddDaysVModel.toModifyDaysCoroutine(
    tagId: String,
    tagImage: String,
    title: String,
    setTime: String,
    repeatState: String,
    remindDay: Int,
    block: (Boolean) -> Unit
) {
    val currentDaysDetail = AppRepository.currentDetail
    if (currentDaysDetail == null || currentDaysDetail.isLocalData) {
        toModifyDaysByLocal(tagId, tagImage, title, setTime, repeatState, remindDay, block)
    } else {
        toModifyDaysByServer(tagId, tagImage, title, setTime, repeatState, remindDay, block)
    }
}
