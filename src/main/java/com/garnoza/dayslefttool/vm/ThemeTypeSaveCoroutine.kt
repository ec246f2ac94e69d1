/*
 * Passes the theme type list to AppRepository.setThemeTypeList.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.bean.ThemeTypeBean
import com.garnoza.dayslefttool.model.AppRepository

class ThemeTypeSaveCoroutine {
    suspend operator fun invoke(data: List<ThemeTypeBean>) {
        AppRepository.setThemeTypeList(data)
    }
}
