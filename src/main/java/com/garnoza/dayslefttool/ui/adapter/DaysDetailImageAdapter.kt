/*
 * Binds one thumbnail of a detail row. Entries flagged isAdd show a fixed add icon, and all others
 * load their imageUrl with Glide into a small square. Every entry reports taps to
 * OnDaysDetailImageClickListener, including the add entry, so the receiver has to check isAdd to
 * tell them apart.
 */
package com.garnoza.dayslefttool.ui.adapter

import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.DaysDetailItemImageBean
import com.garnoza.dayslefttool.databinding.ItemDaysDetailImageLayoutBinding
import app.util.ImageLoader
import app.view.clickWithTrigger
import com.my.base.R.dimen as DimenRes

class DaysDetailImageAdapter(data: MutableList<DaysDetailItemImageBean>?) : BaseQuickAdapter<DaysDetailItemImageBean, BaseViewHolder>(
    R.layout.item_days_detail_image_layout, data
) {

    var onItemClickListener: OnDaysDetailImageClickListener? = null

    /**
     * 图片item点击
     */
    interface OnDaysDetailImageClickListener {
        fun onItemClick(item: DaysDetailItemImageBean, position: Int)
    }

    override fun convert(holder: BaseViewHolder, item: DaysDetailItemImageBean) {
        val binding = DataBindingUtil.bind<ItemDaysDetailImageLayoutBinding?>(holder.itemView)
        binding?.let {
            if (item.isAdd) {
                ImageLoader.showResourceNoOptions(context, R.drawable.ic_days_detail_img_add, binding.image)
            } else {
                // RGB_565 decoding uses 2 bytes per pixel instead of 4 and drops alpha.
                // dontAnimate skips the fade when the image arrives.
                val options = RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .dontAnimate()
                Glide.with(context)
                    .load(item.imageUrl)
                    .override(
                        context.getResources().getDimension(DimenRes.dp_44).toInt(),
                        context.getResources().getDimension(DimenRes.dp_44).toInt()
                    )
                    .apply(options)
                    .thumbnail(0.01f)
                    .into(binding.image)
            }

            binding.contentLayout.clickWithTrigger { onItemClickListener?.onItemClick(item, holder.adapterPosition) }
        }
    }

    fun setListener(listener: OnDaysDetailImageClickListener) {
        this.onItemClickListener = listener
    }
}
