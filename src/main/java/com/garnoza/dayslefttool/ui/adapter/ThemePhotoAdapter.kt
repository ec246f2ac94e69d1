/*
 * Shows theme photo URLs. The first position is a fixed user-photo entry, and every later position
 * loads its URL as a dp_100 square image. A tap on any position sends the URL string and the
 * position to OnThemePhotoClickListener.
 */
package com.garnoza.dayslefttool.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.ItemThemePhotoLayoutBinding
import app.util.ImageLoader
import com.my.base.R.dimen as DimenRes

class ThemePhotoAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_theme_photo_layout, data
) {

    private var listener: OnThemePhotoClickListener? = null

    interface OnThemePhotoClickListener {
        fun onItemClick(item: String, position: Int)
    }

    override fun convert(helper: BaseViewHolder, item: String) {

        val binding = DataBindingUtil.bind<ItemThemePhotoLayoutBinding?>(helper.itemView)
        binding?.let {
            // Position 0 does not display its string and shows the user-photo layout instead, but
            // the same string is still passed to the listener on tap. Both branches set both
            // visibilities, so recycled views are reset.
            if (helper.adapterPosition > 0) {
                binding.image.visibility = View.VISIBLE
                binding.userPhotoLayout.visibility = View.GONE
                ImageLoader.showUrlSized(
                    context,
                    item,
                    context.getResources().getDimensionPixelSize(DimenRes.dp_100),
                    context.getResources().getDimensionPixelSize(DimenRes.dp_100),
                    binding.image
                )
            } else {
                binding.image.visibility = View.GONE
                binding.userPhotoLayout.visibility = View.VISIBLE
            }

            binding.contentLayout.setOnClickListener {
                listener?.onItemClick(item, helper.adapterPosition)
            }
        }
    }

    fun setListener(listener: OnThemePhotoClickListener) {
        this.listener = listener
    }
}
