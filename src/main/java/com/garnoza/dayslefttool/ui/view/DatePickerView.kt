/*
 * Compound view with a title row, a formatted date and a wheel date picker that can be shown or
 * hidden. The logo and title come from XML attributes, read once in the constructor before
 * initView inflates the layout. Tapping the title row flips expanded, rotates the arrow icon and
 * toggles the picker's visibility. Choosing a date on the wheel writes it into dateView and
 * forwards it to mListener. The rotation animations are dropped when the view leaves the window
 * and rebuilt on the next attach.
 */
package com.garnoza.dayslefttool.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.ViewDatePickerLayoutBinding
import com.garnoza.dayslefttool.ui.widget.wheelpicker.WheelDatePicker
import app.view.clickWithTrigger
import app.util.DateUtils
import app.util.ImageLoader
import java.util.Calendar
import java.util.Date

class DatePickerView : ConstraintLayout {

    var mBinding: ViewDatePickerLayoutBinding? = null

    private var expanded = false
    var expandAnim: Animation? = null
    var closeAnim: Animation? = null

    var mListener: OnDateSelectedListener? = null
    val typedArray: TypedArray

    var logoResId = 0
    var title: String = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.DatePickerView)
        title = ""
        // Walks only the attributes actually set, so an unset logo leaves logoResId at 0 and an
        // unset title leaves it empty.
        for (i in 0 until typedArray.indexCount) {
            if (typedArray.getIndex(i) == R.styleable.DatePickerView_date_logo_src) {
                logoResId = typedArray.getResourceId(R.styleable.DatePickerView_date_logo_src, 0)
            } else if (typedArray.getIndex(i) == R.styleable.DatePickerView_date_title) {
                title = "${typedArray.getString(R.styleable.DatePickerView_date_title)}"
            }
        }
        // Recycled before initView, which reads only the copied logoResId and title.
        typedArray.recycle()
        initView()
    }

    fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_date_picker_layout,
            this,
            true
        )
        ImageLoader.showResourceNoOptions(context, logoResId, mBinding?.logoImage)
        mBinding?.titleView?.text = title
        mBinding?.datePicker?.apply {
            setVisibleItemCount(3)
            setCyclic(true)
            setSelectedItemTextColor(resources.getColor(com.my.base.R.color.color_24))
            setItemTextColor(resources.getColor(com.my.base.R.color.color_14))
            setItemTextSize(resources.getDimension(com.my.base.R.dimen.sp_15).toInt())
            setItemSpace(resources.getDimension(com.my.base.R.dimen.dp_18).toInt())
            setAtmospheric(true)
            setOnDateChooseListener { picker, date ->
                notifyDateChanged(picker, date)
            }
        }

        expandAnim = createRotateAnimation(0f, 90f)
        closeAnim = createRotateAnimation(90f, 0f)

        mBinding?.titleLayout?.clickWithTrigger {
            expanded = !expanded
            animateExpandState()
        }
    }

    fun createRotateAnimation(
        fromDegree: Float,
        toDegree: Float
    ): Animation {
        // Pivots at the icon's centre. With fillAfter, the icon keeps its final angle once the 50
        // ms run ends, for example 90 degrees after expanding.
        return RotateAnimation(
            fromDegree,
            toDegree,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 50
            repeatCount = 0
            fillAfter = true
        }
    }

    fun animateExpandState() {
        if (expanded) {
            mBinding?.expandIcon?.startAnimation(expandAnim)
            mBinding?.pickerLayout?.visibility = VISIBLE
        } else {
            mBinding?.expandIcon?.startAnimation(closeAnim)
            mBinding?.pickerLayout?.visibility = GONE
        }
    }

    fun isExpand(): Boolean {
        return expanded
    }

    /**
     * Stores the flag only; call animateExpandState afterwards so the icon and picker match it.
     */
    fun setExpand(expand: Boolean) {
        expanded = expand
    }

    /**
     * Returns whatever dateView shows, in the DATE_DASH_YMD form written by setDate and
     * notifyDateChanged. Before either of them runs, this is the layout's initial text.
     */
    fun getDate(): String {
        return mBinding?.dateView?.text.toString()
    }

    /**
     * With no date, shows tomorrow; Calendar.add carries across month and year, so a call on Dec
     * 31 shows Jan 1 of the next year. Either way, the wheel is moved to the same calendar's year,
     * month and day.
     */
    fun setDate(date: Date? = null) {
        try {
            val calendar = Calendar.getInstance()
            if (date == null) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                val tomorrow = calendar.time
                val tomorrowDate = DateUtils.formatMillisWithPattern(
                    tomorrow.time,
                    DateUtils.DATE_DASH_YMD
                )
                mBinding?.dateView?.text = tomorrowDate
            } else {
                calendar.time = date
                mBinding?.dateView?.text = DateUtils.formatMillisWithPattern(
                    date.time,
                    DateUtils.DATE_DASH_YMD
                )
            }
            // Calendar months start at 0, hence the +1. For example, March 31 gives
            // setYearAndMonth(year, 3) and then setSelectedDay(31).
            mBinding?.datePicker?.setYearAndMonth(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1
            )
            mBinding?.datePicker?.setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH))
        } catch (e: Exception) {

        }
    }

    /**
     * The text is updated before the listener runs, so getDate called inside onDateSelected
     * already returns the new date.
     */
    private fun notifyDateChanged(view: WheelDatePicker, date: Date) {
        mBinding?.dateView?.text = DateUtils.formatDate(date, DateUtils.DATE_DASH_YMD)
        mListener?.onDateSelected(date)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds the animations only when onDetachedFromWindow has dropped them; the first
        // attach keeps the ones made in initView.
        expandAnim = expandAnim ?: createRotateAnimation(0f, 90f)
        closeAnim = closeAnim ?: createRotateAnimation(90f, 0f)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any rotation still running on the icon.
        mBinding?.expandIcon?.clearAnimation()

        // The animations are cancelled and dropped on detach and made again on the next attach.
        expandAnim?.cancel()
        expandAnim = null

        closeAnim?.cancel()
        closeAnim = null
    }

    fun setOnDatePickerViewListener(listener: OnDateSelectedListener) {
        this.mListener = listener
    }

    interface OnDateSelectedListener {
        fun onDateSelected(date: Date)
    }
}
