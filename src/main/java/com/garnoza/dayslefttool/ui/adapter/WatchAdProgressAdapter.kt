/*
 * Draws a row of progress cells, one per Boolean: true paints the cell color_446 and false paints
 * it color_447. There is no click handling, so the display changes only when the caller edits or
 * replaces the list and refreshes it.
 */
package com.garnoza.dayslefttool.ui.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.ItemWatchAdProgressLayoutBinding
import com.my.base.R.color as ColorRes

class WatchAdProgressAdapter(data: MutableList<Boolean>?) : BaseQuickAdapter<Boolean, BaseViewHolder>(
    R.layout.item_watch_ad_progress_layout, data
) {

    override fun convert(holder: BaseViewHolder, item: Boolean) {

        val binding = DataBindingUtil.bind<ItemWatchAdProgressLayoutBinding?>(holder.itemView)
        binding?.let {
            if (item) binding.contentLayout.setBackgroundColor(context.getResources()
                    .getColor(ColorRes.color_446)) else binding.contentLayout.setBackgroundColor(
                context.getResources().getColor(ColorRes.color_447)
            )
        }
    }
}
