package com.garnoza.dayslefttool.vm

import com.my.base.BaseApp
import com.my.common.base.BaseViewModel
import com.garnoza.dayslefttool.bean.ThemeTypeBean
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.util.WidgetUtil

class AddDaysVModel : BaseViewModel() {

    /**
     * Loading runs inside runIo, and results reach the caller through block because the function
     * returns nothing.
     */
    fun getThemeTypeList(pageType: String, url: String, block: (List<ThemeTypeBean>) -> Unit) {
        launch { runIo { loadThemeTypesRequest(pageType, url, block) } }
    }

    /**
     * Copies the currently edited day into the matching widget entry,
     * saves the widget list and refreshes that widget.
     */
    fun syncWidgetDay() {
        // With no day being edited, nothing is changed, saved or refreshed.
        val currentDetail = AppRepository.currentDetail ?: return
        val widgetItems = AppRepository.refreshWidgets()
        // Only the first widget entry with the same id is updated; when none matches, the method
        // returns before saving or refreshing.
        val update =
            widgetItems.firstOrNull { it.id == currentDetail.id } ?: return
        // update is an element of widgetItems, so setting its fields changes the list that is
        // saved below.
        with(update) {
            tagImage = currentDetail.tagImage
            title = currentDetail.title
            setTime = currentDetail.setTime
            repeatState = currentDetail.repeatState
            calculateDay = currentDetail.calculateDay
            // The source flag is isLocalData, while the widget field is localData.
            localData = currentDetail.isLocalData
        }
        // The list is stored first, so the widget refresh comes after the save.
        AppRepository.setWidgetDaysList(widgetItems)
        // Only the widget bound to this entry's appWidgetId is refreshed.
        WidgetUtil.updateWidget(BaseApp.CONTEXT, update.appWidgetId)
    }

    fun toAddDays(
        tagId: String,
        tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int,
        block: (Boolean) -> Unit
    ) {
        launch {
            runIo {
                addDaysRequest(
                    tagId, tagImage, title, setTime, repeatState,
                    remindDay, block
                )
            }
        }
    }

    fun toAddDaysByLocal(
        tagId: String, tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int,
        block: (Boolean) -> Unit
    ) {
        launch {
            runIo {
                addDaysByLocalRequest(
                    tagImage, title, setTime, repeatState,
                    remindDay, block
                )
            }
        }
    }

    fun toAddDaysByServer(
        tagId: String,
        tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int,
        block: (Boolean) -> Unit
    ) {
        launch {
            runIo {
                addDaysByServerRequest(
                    tagId, tagImage, title, setTime, repeatState,
                    remindDay, block
                )
            }
        }
    }


    fun toModifyDays(
        tagId: String,
        tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int,
        block: (Boolean) -> Unit
    ) {
        launch {
            runIo {
                modifyDaysCall(tagId, tagImage, title, setTime, repeatState, remindDay, block)
            }
        }
    }


    fun toModifyDaysByLocal(
        tagId: String, tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int,
        block: (Boolean) -> Unit
    ) {
        launch {
            runIo {
                modifyDaysByLocalRequest(
                    tagImage, title, setTime, repeatState,
                    remindDay, block
                )
            }
        }
    }

    fun toModifyDaysByServer(
        tagId: String,
        tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int,
        block: (Boolean) -> Unit
    ) {
        launch {
            runIo {
                modifyDaysRequest(
                    tagId, tagImage, title, setTime, repeatState,
                    remindDay, block
                )
            }
        }
    }


    /**
     * block is handed to waitAdLoop, which runs inside runIo like the requests above.
     */
    fun waitAdLoadSuccess(block: () -> Unit) {
        launch {
            runIo {
                waitAdLoop(block)
            }
        }
    }


}
