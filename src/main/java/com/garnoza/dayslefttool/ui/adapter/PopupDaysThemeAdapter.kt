/*
 * Lists theme names in a popup. The selected one is colored color_24 and the rest color_14, and
 * taps are passed to OnThemeTypeClickListener.
 */
package com.garnoza.dayslefttool.ui.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.ThemeTypeBean
import com.garnoza.dayslefttool.databinding.PopupDaysThemeItemLayoutBinding
import com.my.base.R.color as ColorRes

class PopupDaysThemeAdapter(data: MutableList<ThemeTypeBean>?) : BaseQuickAdapter<ThemeTypeBean, BaseViewHolder>(
    R.layout.popup_days_theme_item_layout, data
) {

    /**
     * This can only be set through setListener. While it is null, taps are ignored.
     */
    private var listener: OnThemeTypeClickListener? = null

    interface OnThemeTypeClickListener {
        fun onItemClick(item: ThemeTypeBean, position: Int)
    }

    override fun convert(helper: BaseViewHolder, item: ThemeTypeBean) {
        val binding = DataBindingUtil.bind<PopupDaysThemeItemLayoutBinding?>(helper.itemView)
        binding?.let {
            // The adapter never changes isSelected itself. For the highlight to move, the caller
            // must update the beans and refresh the list.
            if (item.isSelected) {
                binding.nameView.setTextColor(context.getResources().getColor(ColorRes.color_24))
            } else {
                binding.nameView.setTextColor(context.getResources().getColor(ColorRes.color_14))
            }
            binding.nameView.text = item.name
            // The position is taken when the tap happens, not when the row was bound.
            binding.contentLayout.setOnClickListener { listener?.onItemClick(item, helper.adapterPosition) }
        }
    }

    fun setListener(listener: OnThemeTypeClickListener) {
        this.listener = listener
    }
}
