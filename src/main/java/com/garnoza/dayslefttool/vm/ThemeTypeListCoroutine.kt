package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.bean.ThemeTypeBean
import com.garnoza.dayslefttool.model.AppRepository

suspend fun AddDaysVModel.themeTypeListCoroutine(
    pageType: String,
    url: String,
    block: (MutableList<ThemeTypeBean>?) -> Unit
) {
    // Both outcomes receive pageType, url and block; errors go to the image-url fallback.
    AppRepository.fetchThemeTypes().handleResult(
        onSuccess = this::SaveThemeListCoroutine.asParams(pageType, url, block),
        onError = this::ApplyImageUrlFallbackCoroutine.asParams(pageType, url, block)
    )
}
