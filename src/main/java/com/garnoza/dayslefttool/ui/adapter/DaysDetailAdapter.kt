/*
 * Renders each DaysDetailItemBean as a row with a relative-day title, the record time and a
 * horizontal strip of images built by bindImageList. Each row gets its own DaysDetailImageAdapter,
 * whose taps are relayed to OnDaysDetailItemClickListener with the outer row position and the
 * inner image position.
 */
package com.garnoza.dayslefttool.ui.adapter

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.DaysDetailItemBean
import com.garnoza.dayslefttool.bean.DaysDetailItemImageBean
import com.garnoza.dayslefttool.databinding.ItemDaysDetailLayoutBinding

class DaysDetailAdapter(data: MutableList<DaysDetailItemBean>?) : BaseQuickAdapter<DaysDetailItemBean, BaseViewHolder>(
    R.layout.item_days_detail_layout, data
) {

    var onItemClickListener: OnDaysDetailItemClickListener? = null

    /**
     * 图片item点击
     */
    interface OnDaysDetailItemClickListener {
        fun onItemClick(
            item: DaysDetailItemBean,
            imageItem: DaysDetailItemImageBean,
            itemPosition: Int,
            imagePosition: Int
        )
    }

    override fun convert(holder: BaseViewHolder, item: DaysDetailItemBean) {
        val binding = DataBindingUtil.bind<ItemDaysDetailLayoutBinding?>(holder.itemView)
        binding?.let {
            // The title is chosen by sign. "7" gives the future format filled with "7", "0" gives
            // the today string, and "-4" gives the ago format with the minus removed, so it shows
            // "4".
            val title = if (item.calculateDay.toInt() > 0) {
                String.format(context.getString(R.string.days_detail_item_title_future_format), item.calculateDay)
            } else if (item.calculateDay.toInt() == 0) {
                context.getString(R.string.days_detail_item_title_today)
            } else {
                String.format(
                    context.getString(R.string.days_detail_item_title_ago_format),
                    item.calculateDay.replace("-", "")
                )
            }
            binding.name.text = title
            binding.time.text = item.recordTime

            bindImageList(holder, binding.rvList, item)
        }
    }

    fun setListener(listener: OnDaysDetailItemClickListener) {
        this.onItemClickListener = listener
    }

    /**
     * 绑定列表
     */
    fun bindImageList(helper: BaseViewHolder, rvList: RecyclerView, item: DaysDetailItemBean) {
        // Reverse layout places list position 0 at the far end of the strip. A new layout manager
        // and adapter are built on every bind.
        rvList.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true))
        val datas: MutableList<DaysDetailItemImageBean> = ArrayList<DaysDetailItemImageBean>()
        for (bean in item.imageList) {
            // Each image is inserted at the front while the list holds 3 or fewer, so at most 4
            // are kept, in reverse order. For example, A, B, C, D, E becomes D, C, B, A, and E is
            // dropped.
            if (datas.size <= 3) {
                datas.add(0, bean)
            }
        }
        // 图片不足3张时在最前面插入添加项
        if (datas.size < 3) {
            // When this entry is present, it shifts every image's inner position by one.
            datas.add(0, DaysDetailItemImageBean("", "", true))
        }
        val adapter = DaysDetailImageAdapter(datas)
        rvList.setNestedScrollingEnabled(false)
        rvList.setAdapter(adapter)
        adapter.setListener(object : DaysDetailImageAdapter.OnDaysDetailImageClickListener {
            override fun onItemClick(imageItem: DaysDetailItemImageBean, position: Int) {
                if (onItemClickListener != null) {
                    // itemPosition is read at tap time from the outer holder. imagePosition is the
                    // index in datas, so it follows the reversed order and counts the inserted
                    // entry.
                    onItemClickListener!!.onItemClick(item, imageItem, helper.adapterPosition, position)
                }
            }
        })
    }
}
