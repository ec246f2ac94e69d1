/*
 * Fetches the theme type list straight from the ad API, with no wrapping.
 */
package com.garnoza.dayslefttool.model

import com.garnoza.dayslefttool.bean.ThemeTypeBean
import api.ApiResult

suspend fun requestThemeTypes(): ApiResult<List<ThemeTypeBean>> {
    return AppRepository.adApi.getThemeTypeList()
}
