/*
 * Binds each DaysBean into a row with its tag image, title, record time, a styled day count and an
 * expired marker. Taps on the row body go to OnDaysItemClickListener, which can be set through the
 * public field or through setListener.
 */
package com.garnoza.dayslefttool.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.DaysBean
import com.garnoza.dayslefttool.databinding.ItemMainDaysLayoutBinding
import com.garnoza.dayslefttool.util.DefaultThemeImages
import app.util.TextSpanUtils
import app.view.clickWithTrigger
import com.my.base.R.dimen as DimenRes

class DaysAdapter(data: MutableList<DaysBean>?) : BaseQuickAdapter<DaysBean, BaseViewHolder>(
    R.layout.item_main_days_layout, data
) {

    /**
     * This is read when a row is tapped, not when it is bound, so setting it after the list is
     * shown still takes effect. While it is null, taps do nothing.
     */
    var onItemClickListener: OnDaysItemClickListener? = null

    interface OnDaysItemClickListener {
        fun onItemClick(bean: DaysBean, position: Int)
    }

    override fun convert(helper: BaseViewHolder, item: DaysBean) {
        val binding = DataBindingUtil.bind<ItemMainDaysLayoutBinding?>(helper.itemView)
        binding?.let {
            DefaultThemeImages.loadImage(context, item.tagImage, binding.ivImg)
            binding.name.text = item.title
            binding.time.text = item.recordTime
            // The single format is the fallback. A count of "5" switches to the plural format. A
            // count of "0" or "-3", or text that does not parse as an integer, keeps the single
            // format, because the parse failure is swallowed below.
            var content = context.getString(R.string.main_item_day_single_format)
            try {
                if (item.calculateDay.toInt() > 0) {
                    content = context.getString(R.string.main_item_day_more_format)
                }
            } catch (e: Exception) {
                // Ignore
            }
            binding.dayNumber.text = TextSpanUtils.formatStyledText(
                content,
                item.calculateDay,
                Color.WHITE,
                context.getResources().getDimension(DimenRes.sp_30).toInt(),
                1
            )

            // Only the value 1 shows the marker. Both branches set visibility, so a recycled row
            // never keeps a stale marker.
            binding.expired.visibility = if (item.isExpired == 1) View.VISIBLE else View.GONE

            // adapterPosition is read inside the lambda, so the listener gets the row's position
            // at the moment of the tap.
            binding.contentLayout.clickWithTrigger { onItemClickListener?.onItemClick(item, helper.adapterPosition) }
        }
    }

    fun setListener(listener: OnDaysItemClickListener) {
        this.onItemClickListener = listener
    }

}
