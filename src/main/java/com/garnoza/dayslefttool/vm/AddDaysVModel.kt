package com.garnoza.dayslefttool.vm

import com.my.common.base.BaseViewModel
import com.garnoza.dayslefttool.bean.ThemeTypeBean
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.util.DefaultThemeImages
import state.LoadState

class AddDaysVModel : BaseViewModel() {
    inner class SaveThemeListCoroutine(
        private val pageType: String,
        private val url: String,
        private val block: (List<ThemeTypeBean>) -> Unit
    ) : suspend (List<ThemeTypeBean>) -> Unit {
        /**
         * A non-empty list is saved to AppRepository and used as is; an empty one falls back to
         * the saved list instead. Page types other than add and modify get the list with no
         * changes.
         */
        override suspend fun invoke(list: List<ThemeTypeBean>) {
            if (list.isNotEmpty()) {
                AppRepository.setThemeTypeList(list)
                if (pageType == "ADD_DAYS_PAGE_TYPE_ADD") {
                    // The id is compared as text, so entry 6 matches whatever type the id has.
                    val bean = list.find { it.id.toString() == "6" }
                    if (bean != null) {
                        // In add mode, entry 6 gets the first default image derived from its
                        // current imageUrl.
                        bean.imageUrl = DefaultThemeImages.getFirstImageUrl(bean.imageUrl)
                    }
                } else if (pageType == "ADD_DAYS_PAGE_TYPE_MODIFY") {
                    //修改时 如果用户已经设置过 背景 使用网络请求到的列表
                    val bean = list.find { it.id.toString() == "6" }
                    bean?.imageUrl = url
                }
                // block always runs on the main thread, after entry 6 has been adjusted.
                launchJob {
                    runMain {
                        block.invoke(list)
                    }
                }
            } else {
                //空 使用本地的
                launchJob {
                    val localList = AppRepository.getThemeTypeList()
                    if (pageType == "ADD_DAYS_PAGE_TYPE_ADD") {
                        val bean = localList.find { it.id.toString() == "6" }
                        if (bean != null) {
                            bean.imageUrl = DefaultThemeImages.getFirstImageUrl(bean.imageUrl)
                        }
                    } else if (pageType == "ADD_DAYS_PAGE_TYPE_MODIFY") {
                        val bean = localList.find { it.id.toString() == "6" }
                        bean?.imageUrl = url
                    }
                    runMain {
                        block.invoke(localList)
                    }
                }
            }
        }
    }

    inner class ApplyImageUrlFallbackCoroutine(
        private val pageType: String,
        private val url: String,
        private val block: (List<ThemeTypeBean>) -> Unit
    ) : suspend (LoadState) -> Unit {
        /**
         * loadState is never read. Any state leads to the saved list, with the same entry-6 change
         * as the non-empty path.
         */
        override suspend fun invoke(loadState: LoadState) {
            val localList = AppRepository.getThemeTypeList()
            if (pageType == "ADD_DAYS_PAGE_TYPE_ADD") {
                val bean = localList.find { it.id.toString() == "6" }
                if (bean != null) {
                    bean.imageUrl = DefaultThemeImages.getFirstImageUrl(bean.imageUrl)
                }
            } else if (pageType == "ADD_DAYS_PAGE_TYPE_MODIFY") {
                val bean = localList.find { it.id.toString() == "6" }
                bean?.imageUrl = url
            }
            runMain {
                block.invoke(localList)
            }
        }
    }
}
