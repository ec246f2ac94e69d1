package com.garnoza.dayslefttool.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.my.common.base.BaseViewModel
import com.garnoza.dayslefttool.bean.DaysBean
import com.garnoza.dayslefttool.model.AppRepository
import entity.DaysEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import state.LoadType
import network.Result
import push.TokenStore
import state.LoadState
import user.UserInfoBean
import app.util.DateUtils

class MainVModel : BaseViewModel() {
    var pageIndex = 0
    var uploading = false
    var job: Job? = null
    val themeTypes: MutableLiveData<UserInfoBean> by lazy { MutableLiveData() }
    val daysList: MutableLiveData<MutableList<DaysBean>> by lazy { MutableLiveData() }
    val loading: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val loadingFlow = MutableStateFlow<Boolean>(false)
    var page = 1
    var pageSize = 20
    var enabled = true
    var threshold = 3
    var hasMore = true


    fun refreshModifyData() {
        launch {
            runIo {
                getDaysListByServer(LoadType.REFRESH)
            }
        }
    }

    // Retries after a one-second pause until the retry budget in threshold is used up.
    suspend fun reportPushToken(scope: CoroutineScope, token: String) {
        // A cancelled job stops the retry chain before another upload is made.
        if (!scope.isActive)
            return
        // Up to four uploads run per instance: threshold 3, 2, 1 and 0 pass this check, and -1
        // stops. The budget is never reset here, so later tokens share what is left.
        if (threshold < 0)
            return
        threshold--
        when (val result = AppRepository.uploadPushToken(token)) {
            is Result.Success -> {
                if (result.data.isSuccess()) {
                    return
                }
                delay(1000)
                reportPushToken(scope, token)
            }

            is Result.Error -> {
                delay(1000)
                reportPushToken(scope, token)
            }
        }
    }

    fun toLogin(block: (Boolean) -> Unit) {
        launch {
            runIo {
                val success = AppRepository.toLogin() != null
                block(success)
            }
        }
    }

    @Synchronized
    fun uploadData() {
        // Together with @Synchronized, this lets only one pass over localList run at a time. The
        // flag is cleared only after every item has been sent.
        if (uploading) return
        uploading = true
        launch {
            runIo {
                AppRepository.localList.forEach {
                    saveDaysBean(it)
                }
                uploading = false
            }
        }
    }

    suspend fun saveDaysBean(localDaysBean: DaysEntity) {
        runIo {
            AppRepository.uploadData(localDaysBean)
        }
    }

    fun getDaysList(loadType: LoadType) {
        launch {
            runIo {
                if (!AppRepository.isNetworkAvailable()) {
                    loadDaysFromDb(loadType)
                } else {
                    getDaysListByServer(loadType)
                }
            }
        }
    }

    fun loadDaysFromDb(loadType: LoadType) {
        // A refresh restarts the query at the first page and clears the list below.
        if (loadType == LoadType.REFRESH) {
            pageIndex = 0
        }

        // Reports an empty result for a refresh, a network issue for load-more, and a plain error
        // otherwise.
        fun failed() {
            when (loadType) {
                LoadType.REFRESH -> {
                    stateLiveData.postValue(LoadState(LoadType.NO_RESULT_ISSUE))
                }

                LoadType.LOAD_MORE -> {
                    stateLiveData.postValue(LoadState(LoadType.NO_NET_ISSUE))
                }

                else -> {
                    stateLiveData.postValue(LoadState(LoadType.ERROR))
                }
            }
        }


        // A missing database or DAO is treated like a failed query.
        val database = AppRepository.getDatabase() ?: run {
            failed()
            return
        }
        val daysDao = database.getDaysDao() ?: run {
            failed()
            return
        }
        val localList = daysDao.queryDays(pageIndex)
        if (localList != null) {
            val daysResultList = mutableListOf<DaysBean>()
            localList.forEach {
                val repeatDate = AppRepository.calculateRepeatDate(it.repeatType, it.date)
                val repeatDate1 = DateUtils.formatRepeat(repeatDate)
                val daysBean = DaysBean(
                    it.id,
                    it.name,
                    it.type,
                    repeatDate,
                    repeatDate1,
                    if (repeatDate1.contains("-")) 1 else 0,
                    true
                )
                daysResultList.add(daysBean)
            }
            // daysList.value is the list already posted, so the changes below alter it in place
            // before it is posted again.
            var listCopy: MutableList<DaysBean> = daysList.value ?: mutableListOf()
            if (pageIndex == 0) {
                listCopy.clear()
            }
            // Cut off an incomplete last page before the new page is appended.
            val size = listCopy.size
            if (listCopy.size % pageSize != 0) {
                if (size > pageSize) {
                    listCopy = listCopy.subList(0, size - (listCopy.size % pageSize) - 1)
                } else {
                    listCopy.clear()
                }
            }
            // page only advances when a full page comes back from the database.
            if (daysResultList.size == pageSize) {
                page += 1
            }
            listCopy.addAll(daysResultList)
            // hasMore is computed before expired items are filtered out, so hidden items still
            // count toward the maximum.
            hasMore = listCopy.size < AppRepository.getMaxCount()
            if (!AppRepository.isShowExpired2) {
                listCopy = listCopy.filter { it.isExpired == 0 }.toMutableList()
            }
            if (listCopy.size > 0) {
                // sortBy is stable, so sorting by isExpired second keeps date order inside each
                // group, with unexpired items (0) first.
                listCopy.sortBy { it.date }
                listCopy.sortBy { it.isExpired }
            }
            daysList.postValue(listCopy)
            when (loadType) {
                LoadType.REFRESH -> stateLiveData.postValue(LoadState(LoadType.REFRESH_FINISH))
                LoadType.LOAD_MORE -> stateLiveData.postValue(LoadState(LoadType.LOAD_MORE_FINISH))
                else -> {}
            }
        } else {
            failed()
        }
    }

    suspend fun getDaysListByServer(loadType: LoadType) {
        // A refresh always fetches page 1 again.
        if (loadType == LoadType.REFRESH) {
            page = 1
        }
        val result = AppRepository.fetchDaysList(page)
        handleResult(result, {
            val serverList: List<DaysBean> = it?.list ?: listOf()
            val listCopy: MutableList<DaysBean> = daysList.value ?: mutableListOf()
            if (loadType == LoadType.REFRESH) {
                listCopy.clear()
            }
            listCopy.addAll(serverList)
            hasMore = (it?.count ?: 0) < AppRepository.getMaxCount()
            daysList.postValue(listCopy)
            // An empty list after merging is reported as no result.
            if (listCopy.isEmpty()) {
                stateLiveData.postValue(LoadState(LoadType.NO_RESULT_ISSUE))
            }
        }, {
            when (loadType) {
                LoadType.REFRESH -> {
                    stateLiveData.postValue(LoadState(LoadType.REFRESH_FINISH))
                }

                LoadType.LOAD_MORE -> {
                    stateLiveData.postValue(LoadState(LoadType.LOAD_MORE_FINISH))
                }

                else -> {}
            }
        })
    }


    fun observeToken() {
        TokenStore.observe { token ->
            if (!TextUtils.isEmpty(token)) {
                AppRepository.setGooglePushToken(token)
                // Cancelling the previous job means only the newest token keeps retrying.
                job?.cancel()
                job = launch {
                    runIo {
                        reportPushToken(this, token)
                    }
                }
            }
        }
    }

    fun getThemeTypeList() {
        launch {
            runIo {
                AppRepository.fetchThemeTypeList()?.let {
                    themeTypes.postValue(it)
                }
            }
        }
    }

    fun getUserInfo(block: (Boolean) -> Unit) {
        launch {
            runIo {
                val success = AppRepository.fetchUserInfo() != null
                block(success)
            }
        }
    }

}
