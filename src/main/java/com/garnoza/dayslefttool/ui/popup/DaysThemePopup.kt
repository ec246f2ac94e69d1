/*
 * Shows a list of theme types in an attach-style popup and reports which one the user picks. The
 * secondary constructor copies the given entries and records the index of the last one flagged as
 * selected. onCreate then builds the RecyclerView and adapter. changeSelectedItem rewrites every
 * entry's flag so that only selectedPosition is marked, then hands dataList back to the adapter. A
 * tap stores the new position, refreshes the flags, dismisses the popup and only then calls the
 * listener.
 */
package com.garnoza.dayslefttool.ui.popup

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.my.common.base.weight.decoration.GridItemDecoration
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.ThemeTypeBean
import com.garnoza.dayslefttool.ui.adapter.PopupDaysThemeAdapter
import app.view.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DaysThemePopup(context: Context) : AttachPopupView(context) {

    var recyclerView: RecyclerView? = null
    var themeAdapter: PopupDaysThemeAdapter? = null
    var dataList: MutableList<ThemeTypeBean> = mutableListOf()
    private var onItemChooseListener: OnItemChooseListener? = null
    /**
     * Index into dataList that changeSelectedItem marks as the only selected entry; it stays 0
     * when no entry arrives flagged.
     */
    var selectedPosition = 0

    /**
     * Copies the entries instead of keeping the caller's list. If several entries are flagged, the
     * last one wins, because the loop overwrites selectedPosition on each match.
     */
    constructor(
        context: Context,
        dataList: List<ThemeTypeBean>,
        onItemChooseListener: OnItemChooseListener
    ) : this(context) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        this.onItemChooseListener = onItemChooseListener
        dataList.forEachIndexed { index, themeTypeBean ->
            if (themeTypeBean.isSelected) {
                selectedPosition = index
            }
        }
    }

    override fun onCreate() {
        initRecyclerView()
    }

    // Updates the selection flags on the main thread, where the adapter reads them, then refreshes it.
    fun changeSelectedItem() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                dataList.forEachIndexed { index, themeTypeBean ->
                    themeTypeBean.isSelected = index == selectedPosition
                }
            }
            withContext(Dispatchers.Main) {
                themeAdapter?.setList(dataList)
            }
        }
    }

    fun initRecyclerView() {
        recyclerView = findViewById(R.id.rv_list)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            val builder = GridItemDecoration.Builder(context)
            // Sets 7 dp between items and no outer margin, both converted to whole pixels.
            builder.spacing = dpToPx(7).toInt()
            builder.margin = dpToPx(0).toInt()
            val itemDecoration = GridItemDecoration(builder)
            themeAdapter = PopupDaysThemeAdapter(dataList)
            addItemDecoration(itemDecoration)
            // Keeps the list from passing its scroll on to a parent.
            isNestedScrollingEnabled = false
            adapter = themeAdapter
            themeAdapter?.setListener(object : PopupDaysThemeAdapter.OnThemeTypeClickListener {
                override fun onItemClick(themeTypeBean: ThemeTypeBean, position: Int) {
                    // changeSelectedItem works inside a coroutine, so the flag changes may land
                    // after the listener call below.
                    selectedPosition = position
                    changeSelectedItem()
                    dismiss()
                    onItemChooseListener?.onItemChoose(themeTypeBean, position)
                }

            })
        }

        // Runs once the adapter exists, so the flags match selectedPosition. For example, entries
        // flagged [false, true, true] make the constructor pick 2, and this call leaves only index
        // 2 marked.
        changeSelectedItem()
    }

    /**
     * Replaces any listener given to the constructor.
     */
    fun setOnItemChooseListener(listener: OnItemChooseListener) {
        onItemChooseListener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.popup_days_theme_list_layout

    override fun onDismiss() {

    }

    interface OnItemChooseListener {
        fun onItemChoose(type: ThemeTypeBean, position: Int)
    }
}
