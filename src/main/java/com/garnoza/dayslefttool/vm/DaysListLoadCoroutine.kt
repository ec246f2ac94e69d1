/*
 * Loads the day list from the server when NetworkUtils reports a connection, and from the local
 * database otherwise, passing the same loadType either way.
 */
package com.garnoza.dayslefttool.vm

import com.blankj.utilcode.util.NetworkUtils
import state.LoadType

class DaysListLoadCoroutine(private val model: MainVModel, private val loadType: LoadType) {
    suspend operator fun invoke() {
        if (NetworkUtils.isConnected()) {
            model.loadDaysFromServer(loadType)
        } else {
            model.loadDaysFromDb(loadType)
        }
    }
}
