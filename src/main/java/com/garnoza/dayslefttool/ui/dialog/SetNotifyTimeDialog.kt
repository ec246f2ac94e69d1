/*
 * Lets the user edit a time of day held as an "HH:mm:ss" string, using two wheel pickers.
 * showWithTime stores the starting value in time. onReady shows it as "HH:mm" and calls
 * setupWheelPickers, which parses hour and minute out of time and scrolls each wheel to its value.
 * Each wheel's listener updates its own field, rebuilds time from both fields with the seconds
 * fixed at "00", and refreshes the label. Confirm passes time to listener.onResult.
 */
package com.garnoza.dayslefttool.ui.dialog

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.TimeUtils
import com.my.base.BaseApp
import com.my.common.base.view.BaseDialogFragment
import com.garnoza.dayslefttool.databinding.DialogSetNotifyTimeLayoutBinding
import app.view.clickWithTrigger

class SetNotifyTimeDialog : BaseDialogFragment<DialogSetNotifyTimeLayoutBinding>() {
    /**
     * The default used when showWithTime is not called; every rebuild from the wheels ends in
     * ":00".
     */
    var time = "09:00:00"
    /**
     * hour and minute mirror the wheel positions, so a listener can combine the wheel that changed
     * with the other wheel's current value.
     */
    var hour = 0
    var minute = 0

    companion object {
        fun getInstance(fragmentManager: FragmentManager): SetNotifyTimeDialog {
            val dialog: SetNotifyTimeDialog
            dialog = if (fragmentManager.findFragmentByTag("SetNotifyTimeDialog") != null) {
                fragmentManager.findFragmentByTag("SetNotifyTimeDialog") as SetNotifyTimeDialog
            } else {
                SetNotifyTimeDialog()
            }
            if (!dialog.isAdded) {
                dialog.margin = BaseApp.CONTEXT.resources.getDimensionPixelSize(com.my.base.R.dimen.dp_30)
            }
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return com.garnoza.dayslefttool.R.layout.dialog_set_notify_time_layout
    }

    override fun onInit() {
        binding.tvCancel.clickWithTrigger(block = {
            dismissSafely()
            listener?.onDismiss()
        })
        binding.tvConfirm.clickWithTrigger(block = {
            dismissSafely()
            listener?.onResult(time)
        })
        binding.viewPickerHour.setOnItemSelectedListener { picker, data, position ->
            hour = data as Int
            // For example, hour 7 and minute 5 give "07:05", then "07:05:00".
            time = "${formatTwoDigits(hour)}:${formatTwoDigits(minute)}"
            time += ":00"
            binding.tvTime.text = "${formatTwoDigits(hour)}:${formatTwoDigits(minute)}"
        }
        binding.viewPickerMinute.setOnItemSelectedListener { picker, data, position ->
            minute = data as Int
            time = "${formatTwoDigits(hour)}:${formatTwoDigits(minute)}"
            time += ":00"
            binding.tvTime.text = "${formatTwoDigits(hour)}:${formatTwoDigits(minute)}"
        }
    }

    override fun onReady() {
        // Reformats the stored string for the label; "09:30:00" becomes "09:30".
        binding.tvTime.text = TimeUtils.date2String(TimeUtils.string2Date(time, "HH:mm:ss"), "HH:mm")
        setupWheelPickers()
    }

    /**
     * Pads values below 10 with a leading zero: 7 gives "07", while 12 stays "12".
     */
    fun formatTwoDigits(time: Int): String {
        return if (time < 10) {
            "0$time"
        } else {
            "$time"
        }
    }

    fun refresh() {
        dismissSafely()
    }

    /**
     * 设置小时分钟滚轮选择器
     */
    fun setupWheelPickers() {
        // 设置小时选择器
        val hours = ArrayList<Int>()
        // The list runs from 0 to 23, so each position equals its hour; this lets
        // setSelectedItemPosition take hour directly.
        for (i in 0 until 24) {
            hours.add(i)
        }
        binding.viewPickerHour.data = hours

        // 设置分钟选择器
        val minutes = ArrayList<Int>()
        // 0 to 59, so position equals minute.
        for (i in 0 until 60) {
            minutes.add(i)
        }
        binding.viewPickerMinute.data = minutes

        // 如果time有值，解析出小时和分钟
        val timeParts = time.split(":")
        // Takes the first two fields, so "9:30:00" yields 9 and 30. A part that is not a number
        // makes toInt throw.
        if (time.contains(":") && timeParts.size >= 2) {
            this.hour = timeParts[0].toInt()
            this.minute = timeParts[1].toInt()
        } else {
            this.hour = 0
            this.minute = 0
        }

        binding.viewPickerHour.maximumWidthText = "00"
        binding.viewPickerMinute.maximumWidthText = "00"
        // Subtracting 0, the first list value, turns the value into a position.
        binding.viewPickerHour.setSelectedItemPosition(hour - 0, false)
        binding.viewPickerMinute.setSelectedItemPosition(minute - 0, false)
        binding.viewPickerHour.visibleItemCount = 3
        binding.viewPickerMinute.visibleItemCount = 3
        // Cyclic wheels wrap, so scrolling past 23 or 59 returns to 0.
        binding.viewPickerHour.isCyclic = true
        binding.viewPickerMinute.isCyclic = true
        binding.viewPickerHour.selectedItemTextColor =
            resources.getColor(com.my.base.R.color.color_24) // 选中文字的颜色
        binding.viewPickerMinute.selectedItemTextColor =
            resources.getColor(com.my.base.R.color.color_24) // 选中文字的颜色
        binding.viewPickerHour.itemTextColor = resources.getColor(com.my.base.R.color.color_14) //非选中文字的颜色
        binding.viewPickerMinute.itemTextColor = resources.getColor(com.my.base.R.color.color_14) //非选中文字的颜色
        binding.viewPickerHour.itemTextSize =
            resources.getDimension(com.my.base.R.dimen.sp_15).toInt() // 非选中文字的大小
        binding.viewPickerMinute.itemTextSize =
            resources.getDimension(com.my.base.R.dimen.sp_15).toInt() // 非选中文字的大小
        binding.viewPickerHour.itemSpace =
            resources.getDimension(com.my.base.R.dimen.dp_18).toInt()
        binding.viewPickerMinute.itemSpace =
            resources.getDimension(com.my.base.R.dimen.dp_18).toInt()

    }

    /**
     * Sets time before show so that onReady and setupWheelPickers parse the passed value; the
     * parsing expects the "HH:mm:ss" form.
     */
    fun showWithTime(fragmentManager: FragmentManager, setTime: String) {
        this.time = setTime
        show(fragmentManager, "SetNotifyTimeDialog")
    }
}
