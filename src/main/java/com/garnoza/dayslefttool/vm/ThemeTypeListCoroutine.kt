/*
 * Fetches theme types and hands the result to handleResult, paired with a list-saving handler and
 * an image-URL fallback handler that share pageType, url and block.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.bean.ThemeTypeBean
import com.garnoza.dayslefttool.model.AppRepository

suspend fun AddDaysVModel.themeTypeListCoroutine(
    pageType: String,
    url: String,
    block: (List<ThemeTypeBean>) -> Unit
) {
    handleResult(
        AppRepository.fetchThemeTypes(),
        SaveThemeListCoroutine(pageType, url, block),
        ApplyImageUrlFallbackCoroutine(pageType, url, block)
    )
}
