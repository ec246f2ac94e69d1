/*
 * Builds the list of theme image URLs: getList fetches every theme type from AppRepository, skips
 * types with an empty imageUrl, flattens them into one list and posts it to listLiveData.
 */
package com.garnoza.dayslefttool.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.my.common.base.BaseViewModel
import com.garnoza.dayslefttool.model.AppRepository

class ThemePhotoVModel : BaseViewModel() {
    /**
     * The LiveData is created on first access by ListLiveDataFactory.
     */
    private val listLazy: Lazy<MutableLiveData<List<String>>> = lazy(ListLiveDataFactory)
    val listLiveData: MutableLiveData<List<String>>
        get() = listLazy.value

    fun getList() {
        launch {
            runIo {
                // 1. 使用 AppRepository 获取所有主题类型
                val allThemeTypes = AppRepository.getThemeTypeList()
                val newList: MutableList<String> = mutableListOf()

                // 2. 遍历过滤，处理 imageUrl
                for (itemBean in allThemeTypes) {
                    val imageUrl = itemBean.imageUrl

                    if (!TextUtils.isEmpty(imageUrl)) {

                        // Type 6 holds several comma-separated URLs, and they are inserted at
                        // index 0. For example, types [2:"a", 6:"b,c"] give [b, c, a], which
                        // becomes ["", b, c, a] once the leading empty entry is added.
                        if (itemBean.id.toString() == "6") {
                            // id 为 6 的主题，将逗号分隔的多个图片URL插入到列表最前面
                            newList.addAll(0, imageUrl.split(","))
                        } else {
                            // 其他主题类型，直接添加
                            newList.add(imageUrl)
                        }
                    }
                }

                // 在列表的最前面添加一个空字符串
                newList.add(0, "")

                // 3. 提交结果到 LiveData
                listLiveData.postValue(newList)
            }
        }
    }
}
