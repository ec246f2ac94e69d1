package com.garnoza.dayslefttool.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.my.common.base.BaseViewModel
import com.my.common.repository.CommonRepository
import com.garnoza.dayslefttool.model.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.UserInfoBean

class MainVModel: BaseViewModel() {

    val themeTypes = loadingLiveData<UserInfoBean>()

    fun toLogin(block: (Boolean) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loader(AppRepository.login(), {
                    // Stored info is updated first so the read below returns the fresh login data.
                    CommonRepository.updateUserInfo(it)
                    AppRepository.updatePushFlag()
                    themeTypes.postValue(CommonRepository.getUserInfo() ?: UserInfoBean.empty())
                    block(true)
                }, {
                    // On failure observers still get the cached user info, or an empty one when
                    // none is stored.
                    themeTypes.postValue(CommonRepository.getUserInfo() ?: UserInfoBean.empty())
                    block(false)
                })
            }
        }
    }

    fun getUserInfo(block: (Boolean) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loader(AppRepository.fetchUserInfo(), {
                    CommonRepository.updateUserInfo(it)
                    AppRepository.updatePushFlag()
                    themeTypes.postValue(it)
                    block(true)
                }, {
                    block(false)
                })
            }
        }
    }

    val isLoading by lazy { MutableLiveData(false) }

    // Copies the currently edited detail onto the matching item of the days list.
    fun refreshModifyData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                daysList?.value?.let { list ->
                    list.firstOrNull { item ->
                        val detail = AppRepository.currentDetail
                        // Both the local flag and the id must match, so a local and a remote
                        // record sharing an id are never confused.
                        detail != null && item.isLocalData == detail.isLocalData &&
                            item.recordId == AppRepository.currentDetail?.id
                    }?.let { bean ->
                        AppRepository.currentDetail?.let { detail ->
                            bean.title = detail.title
                            bean.tagImage = detail.tagImage
                            // Local items show the next occurrence, remote items the stored record
                            // time.
                            bean.recordTime =
                                if (bean.isLocalData) detail.nextTime else detail.recordTime
                            bean.calculateDay = detail.calculateDay
                            // A negative day count like "-3" marks the item expired (1), while
                            // "12" gives 0.
                            bean.expired = if (detail.calculateDay.contains("-")) 1 else 0
                            // The same list instance is reposted after its item was changed in
                            // place.
                            daysList.postValue(list)
                        }
                    }
                }
            }
        }
    }

    fun getThemeTypeList() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loader(AppRepository.fetchThemeTypes(), { }, { })
            }
        }
    }
}
