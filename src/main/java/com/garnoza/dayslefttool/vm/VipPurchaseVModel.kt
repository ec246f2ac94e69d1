/*
 * Drives a VIP purchase screen by launching coroutines that run repository calls inside runIo and
 * report back through LiveData, toast states on stateLiveData and Boolean caller callbacks.
 * Loading products fills vipPrices and the shared SetHolder.mSubList with plan keys, then asks
 * BillingHelper to query subscription products. toSubscribe checks BillingHelper.isProductReady
 * before starting a billing flow. toReportSubscribeStatus then verifies the order with the server,
 * copies the VIP fields into the cached user and retries itself on request errors while
 * remainingTries allows.
 */
package com.garnoza.dayslefttool.vm

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.cc.billing.BillingHelper
import com.my.base.BaseApp
import com.my.common.base.BaseViewModel
import com.my.common.repository.CommonRepository
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.VipPriceBean
import com.garnoza.dayslefttool.model.AppRepository
import kotlinx.coroutines.delay
import network.Result
import purchase.BuyStatus
import state.LoadState
import settings.SetHolder
import state.LoadType

class VipPurchaseVModel : BaseViewModel() {
    /**
     * Plan list observed by the UI; selectPricePlan changes the current value in place and reposts
     * it.
     */
    val productsLiveData by lazy { MutableLiveData<List<VipPriceBean>>() }
    /**
     * Purchase outcome codes posted from background work, either BuyStatus constants or the raw 0
     * used in toSubscribe.
     */
    val buyStatusLiveData by lazy { MutableLiveData<Int>() }
    /**
     * Retry budget for toReportSubscribeStatus. Each call that passes the below-zero guard
     * decrements it, so starting from 3 the calls see 3, 2, 1 and 0: four verification requests
     * run and a fifth call returns at once.
     */
    var remainingTries = 3
    /**
     * Latest loaded plans, replaced as a whole on each non-empty load.
     */
    var vipPrices = mutableListOf<VipPriceBean>()

    /**
     * The callback is invoked inside runIo before the toast state is posted, so callers that touch
     * views must handle threading themselves.
     */
    fun exchangeVip(code: String, block: (Boolean) -> Unit) {
        launch {
            runIo {
                val result = AppRepository.getExchangeVip(code)
                if (result is Result.Success) {
                    result.data.apply {
                        if (isSuccess()) {
                            block(true)
                            stateLiveData.postValue(
                                LoadState(
                                    loadType = LoadType.TOAST,
                                    message = BaseApp.CONTEXT.getString(R.string.dialog_exchange_vip_toast_success)
                                )

                            )
                        } else {
                            // A reply that arrives but reports failure shows the server's message,
                            // or the generic failure text when that message is null.
                            block(false)
                            stateLiveData.postValue(
                                LoadState(
                                    loadType = LoadType.TOAST,
                                    message = message
                                        ?: BaseApp.CONTEXT.getString(R.string.dialog_exchange_vip_toast_fail)
                                )
                            )
                        }
                    }
                } else if (result is Result.Error) {
                    // Request-level errors never show server text, only the generic failure
                    // string.
                    block(false)
                    stateLiveData.postValue(
                        LoadState(
                            loadType = LoadType.TOAST,
                            message = BaseApp.CONTEXT.getString(R.string.dialog_exchange_vip_toast_fail)
                        )
                    )
                }
            }
        }
    }


    //获取商品数据
    fun getSubscribeProductList() {
        launch {
            runIo {
                val result = AppRepository.fetchVipPrices()
                handleResult(result, successBlock = {
                    val list = it.list
                    if (list != null) {
                        // An empty or null list leaves the earlier vipPrices and mSubList
                        // untouched and skips the billing query.
                        if (list.isNotEmpty()) {
                            // The first plan becomes the default choice; in a three-plan list only
                            // index 0 is marked.
                            list[0].isChoose = true
                            // displayPrice is a dollar sign followed by discountsPrice, so a
                            // discountsPrice of 9.99 shows as $9.99.
                            list.forEach { priceList ->
                                priceList.displayPrice =
                                    "$" + priceList.discountsPrice.toString()
                            }
                            vipPrices.clear()
                            vipPrices.addAll(list)
                            // mSubList is refilled before queryProducts runs, which keeps the
                            // billing keys in step with vipPrices.
                            SetHolder.mSubList.clear()
                            SetHolder.mSubList.addAll(list.map { price -> price.key })
                            BillingHelper.getInstance().queryProducts("PRODUCT_TYPE_SUBS")
                        }
                    }

                }, errorBlock = {
                    ToastUtils.showShort(BaseApp.CONTEXT.getString(R.string.vip_network_error_text))
                })
            }
        }
    }

    /**
     * On success the user info is stored and the push flag updated before the callback receives
     * true; any error gives false.
     */
    fun getUserInfo(block: (Boolean) -> Unit) {
        launch {
            runIo {
                val result = AppRepository.fetchUserInfo()
                handleResult(
                    result,
                    successBlock = { userInfo ->
                        CommonRepository.updateUserInfo(userInfo)
                        AppRepository.updatePushFlag()
                        block(true)
                    },
                    errorBlock = {
                        block(false)
                    }
                )
            }
        }
    }

    /**
     * Marks only the plan whose name equals selectName as chosen and clears every other plan. With
     * no current value, null is reposted.
     */
    fun selectPricePlan(selectName: String) {
        launch {
            runIo {
                val list = productsLiveData.value
                list?.forEach {
                    it.isChoose = selectName == it.name
                }
                productsLiveData.postValue(list)
            }
        }
    }

    /**
     * Same flow as getUserInfo, with loginUser supplying the user info.
     */
    fun toLogin(block: (Boolean) -> Unit) {
        launch {
            runIo {
                val result = AppRepository.loginUser()
                handleResult(
                    result,
                    successBlock = { userInfo ->
                        CommonRepository.updateUserInfo(userInfo)
                        AppRepository.updatePushFlag()
                        block(true)
                    },
                    errorBlock = {
                        block(false)
                    }
                )
            }
        }
    }


    //上报订阅
    fun toReportSubscribeStatus(orderId: String?, orderJson: String?, token: String?) {
        // Both the guard and the decrement run before launch, so each attempt uses up budget even
        // if its request never finishes.
        if (remainingTries < 0) return
        remainingTries--

        launch {
            runIo {
                val id = CommonRepository.userInfo?.id

                // Null order fields are sent as empty strings.
                val result = AppRepository.verifyPurchase(
                    purchase_id = id.toString(),
                    token ?: "",
                    orderJson ?: "",
                    orderId ?: ""
                )
                handleResult(
                    result,
                    successBlock = {
                        CommonRepository.userInfo?.apply {
                            // Only these five VIP fields are copied into the cached user, and
                            // saveUserInfo runs only when a cached user exists.
                            vipStartTime = it.vipStartTime
                            vipEndTime = it.vipEndTime
                            vipType = it.vipType
                            vipStatus = it.vipStatus
                            vipDays = it.vipDays
                        }?.let { userInfo ->
                            CommonRepository.saveUserInfo(userInfo)
                        }
                        AppRepository.updatePushFlag()

                        if (CommonRepository.userInfo?.vipStatus == 2) {
                            //表示为vip 升级成功
                            buyStatusLiveData.postValue(BuyStatus.SUCCESS)
                        } else {
                            // A verified reply whose VIP status is not 2 is still reported as a
                            // failure, together with the error toast.
                            buyStatusLiveData.postValue(BuyStatus.FAIL)
                            stateLiveData.postValue(
                                LoadState(
                                    loadType = LoadType.TOAST,
                                    message = BaseApp.CONTEXT.getString(R.string.vip_buy_toast_error_text)
                                )
                            )
                        }
                    },
                    errorBlock = {
                        if (remainingTries < 0) {
                            // Reached only after the budget is spent; otherwise the recursive call
                            // goes back through the guard and uses one more try.
                            buyStatusLiveData.postValue(BuyStatus.FAIL)
                            stateLiveData.postValue(
                                LoadState(
                                    loadType = LoadType.TOAST,
                                    message = BaseApp.CONTEXT.getString(R.string.vip_buy_toast_error_text)
                                )
                            )
                        } else {
                            //失败再次上报
                            toReportSubscribeStatus(orderId, orderJson, token)
                        }
                    }
                )
            }
        }
    }

    //订阅
    fun toSubscribe(activity: Activity, buyKey: String) {
        launch {
            runIo {
                // A blank key, a missing account or a product that BillingHelper does not report
                // as ready ends the call early.
                if (TextUtils.isEmpty(buyKey) || TextUtils.isEmpty(CommonRepository.userInfo?.account) ||
                    !BillingHelper.isProductReady(buyKey)
                ) {
                    // The 500 ms pause comes before status 0 and the product error toast are
                    // posted.
                    delay(500)
                    buyStatusLiveData.postValue(0)
                    stateLiveData.postValue(
                        LoadState(
                            loadType = LoadType.TOAST,
                            message = BaseApp.CONTEXT.getString(R.string.vip_buy_toast_error_product_get)
                        )
                    )
                    return@runIo
                }
                // The purchase goes on only when CommonRepository.isVip is true; otherwise status
                // 0 and the generic error toast are posted.
                if (!CommonRepository.isVip) {
                    buyStatusLiveData.postValue(0)
                    stateLiveData.postValue(
                        LoadState(
                            loadType = LoadType.TOAST,
                            message = BaseApp.CONTEXT.getString(R.string.vip_buy_toast_error_text)
                        )
                    )
                    return@runIo
                }
                // The billing flow starts from inside the runIo block with the activity the caller
                // passed in.
                BillingHelper.launchPurchase(activity, buyKey)
            }
        }
    }
}
