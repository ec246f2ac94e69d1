/*
 * Picks local or server deletion for the model's current item.
 */
package com.garnoza.dayslefttool.vm

internal class DeleteDaysCoroutine(
    private val model: DaysDetailVModel,
    private val block: (Boolean) -> Unit
) {
    operator fun invoke(){
        // A null bean or null flag counts as local; only an explicit false goes to the server.
        if (model.daysBean?.isLocalData != false){
            model.toDeleteDaysByLocal(block)
        }else{
            model.toDeleteDaysByServer(block)
        }
    }
}
