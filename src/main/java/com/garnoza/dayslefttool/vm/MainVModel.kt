/*
 * Keeps a list of day-count entries in LiveData, filling it page by page from a local database or
 * from a server. It also logs the user in, fetches user info and theme types, uploads saved
 * entries and reports a push token with retries. Most work is launched in a coroutine and moved to
 * Dispatchers.IO, so results reach observers through postValue. Paging state is shared between
 * calls. pageIndex (zero-based) drives database reads and page (one-based) drives server reads,
 * both using pageSize. A REFRESH load resets its counter, so it should come before any LOAD_MORE.
 */
package com.garnoza.dayslefttool.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.DateUtils
import bean.DaysEntity
import bean.UserInfoBean
import com.garnoza.dayslefttool.bean.DaysBean
import com.garnoza.dayslefttool.model.AppRepository
import com.my.common.base.BaseViewModel
import com.my.common.repository.CommonRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.Result
import push.TokenStore
import state.LoadState
import state.LoadType

class MainVModel : BaseViewModel() {
    /**
     * Zero-based page of database rows; the read offset is pageIndex * pageSize, so pageIndex 2
     * with pageSize 20 reads rows 40 to 59.
     */
    var pageIndex = 0
    var uploading = false
    /**
     * Holds the running push token report so that a newer token can cancel it.
     */
    var job: Job? = null
    val userInfoLiveData: MutableLiveData<UserInfoBean> by lazy(MainLiveDataInitializer)
    val daysList: MutableLiveData<MutableList<DaysBean>> by lazy { MutableLiveData() }
    val networkChanged: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val refreshRequested = MutableStateFlow<Boolean>(false)
    /**
     * One-based page number for server reads, reset to 1 on REFRESH.
     */
    var page = 1
    var pageSize = 20
    var enabled = true
    /**
     * Retry budget for reportPushToken, which checks it before decrementing: starting at 3 it
     * allows four upload attempts (at 3, 2, 1 and 0) before -1 stops it. Nothing in this class
     * restores it.
     */
    var threshold = 3
    var hasMore = true


    val isLoading by lazy { MutableLiveData(false) }

    // Copies the currently edited detail onto the matching item of the days list.
    fun refreshModifyData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The matching bean is changed in place and the same list instance is posted back,
                // so observers receive the list object they already hold.
                daysList.value?.let { list ->
                    list.firstOrNull { item ->
                        val detail = AppRepository.currentDetail
                        // A match needs the same local flag as well as the same id, so a server
                        // item is not updated from a local detail that shares its id.
                        detail != null && item.isLocalData == detail.isLocalData &&
                            item.recordId == AppRepository.currentDetail?.id
                    }?.let { bean ->
                        AppRepository.currentDetail?.let { detail ->
                            bean.title = detail.title
                            bean.tagImage = detail.tagImage
                            // Local items show the next repeat date, server items the stored
                            // record time.
                            bean.recordTime =
                                if (bean.isLocalData) detail.nextTime else detail.recordTime
                            bean.calculateDay = detail.calculateDay
                            // A minus sign in the day text marks the item expired (1), otherwise
                            // 0.
                            bean.isExpired = if (detail.calculateDay.contains("-")) 1 else 0
                            daysList.postValue(list)
                        }
                    }
                }
            }
        }
    }

    // Retries after a one-second pause until the retry budget in threshold is used up.
    suspend fun reportPushToken(scope: CoroutineScope, token: String) {
        // Checked on every attempt, so cancelling the job from observeToken stops the chain at the
        // next call; delay also throws on cancellation.
        if (!scope.isActive)
            return
        if (threshold < 0)
            return
        threshold--
        when (val result = AppRepository.uploadPushToken(token)) {
            is Result.Success -> {
                // A response that arrives but reports failure is retried the same way as a network
                // error.
                if (result.data.isSuccess()) {
                    return
                }
                delay(1000)
                // Each retry is a nested call, bounded only by threshold.
                reportPushToken(scope, token)
            }

            is Result.Error -> {
                delay(1000)
                reportPushToken(scope, token)
            }
        }
    }

    fun toLogin(block: (Boolean) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Both branches post a user value, falling back to an empty one, so observers get
                // a result either way; block runs on the IO dispatcher, not the main thread.
                handleResult(AppRepository.loginUser(), {
                    CommonRepository.updateUserInfo(it)
                    AppRepository.updatePushFlag()
                    userInfoLiveData.postValue(CommonRepository.userInfo ?: UserInfoBean.empty())
                    block(true)
                }, {
                    userInfoLiveData.postValue(CommonRepository.userInfo ?: UserInfoBean.empty())
                    block(false)
                })
            }
        }
    }

    /**
     * Makes the check and set of uploading atomic, so two callers cannot both start uploadAllDays.
     */
    @Synchronized
    fun uploadData() {
        if (uploading) return
        uploading = true
        launch {
            runIo {
                uploadAllDays()
            }
        }
    }

    suspend fun saveDaysBean(localDaysBean: DaysEntity) {
        runIo {
            uploadDataReal(localDaysBean)
        }
    }

    fun getDaysList(loadType: LoadType) {
        launch {
            runIo {
                DaysListLoadCoroutine(this@MainVModel, loadType)()
            }
        }
    }

    fun loadDaysFromDb(loadType: LoadType) {
        if (loadType == LoadType.REFRESH) {
            pageIndex = 0
        }

        // Posts the error state when the database is missing or the page read returns null:
        // REFRESH gives NO_RESULT_ISSUE, LOAD_MORE gives NO_NET_ISSUE, anything else ERROR.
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


        val database = AppRepository.getDatabase() ?: run {
            failed()
            return
        }
        val daysDao = database.daysDao()
        val localList = daysDao.getPage(pageIndex * pageSize, pageSize)
        if (localList != null) {
            val daysResultList = mutableListOf<DaysBean>()
            localList.forEach {
                // A missing setTime is passed as an empty string, and the repeat rule turns it
                // into the date the item shows.
                val repeatDate = AppRepository.calculateRepeatDate(it.repeatState, it.setTime ?: "")
                val calculateDay = DateUtils.getRelativeDaysText(repeatDate)
                val daysBean = DaysBean(
                    it.id ?: "",
                    it.title ?: "",
                    it.tagImage ?: "",
                    repeatDate,
                    calculateDay,
                    if (calculateDay.contains("-")) 1 else 0,
                    true
                )
                daysResultList.add(daysBean)
            }
            var listCopy: MutableList<DaysBean> = daysList.value ?: mutableListOf()
            if (pageIndex == 0) {
                listCopy.clear()
            }
            // Cut off an incomplete last page before the new page is appended.
            val size = listCopy.size
            // A short tail means the last read returned fewer than pageSize rows and pageIndex did
            // not advance, so the next read covers those rows again; dropping them keeps them from
            // being added twice.
            if (listCopy.size % pageSize != 0) {
                if (size > pageSize) {
                    // With pageSize 20, a list of 45 leaves 45 % 20 = 5, so the first 40 are kept;
                    // a list of 15 is at most one page and is cleared.
                    listCopy = listCopy.subList(0, size - (listCopy.size % pageSize))
                } else {
                    listCopy.clear()
                }
            }
            // The next page is read only after a full page comes back from the database.
            if (daysResultList.size == pageSize) {
                pageIndex += 1
            }
            listCopy.addAll(daysResultList)
            // hasMore is computed before expired items are filtered out, so all loaded items count
            // against maxCount.
            hasMore = listCopy.size < AppRepository.maxCount
            if (!AppRepository.isShowExpired) {
                listCopy = listCopy.filter { it.isExpired == 0 }.toMutableList()
            }
            if (listCopy.size > 0) {
                // sortWith is stable, so sorting by expiry second keeps day order inside each
                // group, with unexpired items (0) first.
                listCopy.sortWith(CalculateDayComparator())
                listCopy.sortWith(ExpiredStateComparator())
            }
            daysList.postValue(listCopy)
            LoadFinishNotifier(loadType, this)()
        } else {
            failed()
        }
    }

    /**
     * The fetched result goes to the success or failure handler through handleResult, each given
     * the same loadType.
     */
    suspend fun loadDaysFromServer(loadType: LoadType) {
        if (loadType == LoadType.REFRESH) {
            page = 1
        }
        val result = AppRepository.getDaysList(page, pageSize)
        handleResult(result, {
            ServerDaysResultHandler(this, loadType)(it)
        }, {
            ServerLoadFinishHandler(this, loadType)(it)
        })
    }

    fun observeToken() {
        TokenStore.observe { token ->
            if (!TextUtils.isEmpty(token)) {
                AppRepository.googlePushToken = token
                job?.cancel()
                job = launch {
                    PushTokenLaunchCoroutine(this@MainVModel, token)(this)
                }
            }
        }
    }

    fun getThemeTypeList() {
        launch {
            runIo {
                handleResult(AppRepository.fetchThemeTypes(), {
                    ThemeTypeSaveCoroutine()(it)
                }, {
                    ThemeTypeFinishCallback()(it)
                })
            }
        }
    }

    fun getUserInfo(block: (Boolean) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                handleResult(AppRepository.fetchUserInfo(), {
                    CommonRepository.updateUserInfo(it)
                    AppRepository.updatePushFlag()
                    // Unlike toLogin, a failure posts nothing here, leaving observers with the
                    // last user value.
                    userInfoLiveData.postValue(it)
                    block(true)
                }, {
                    block(false)
                })
            }
        }
    }
}
