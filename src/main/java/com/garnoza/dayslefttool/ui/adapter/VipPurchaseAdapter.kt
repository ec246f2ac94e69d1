/*
 * Binds VipPriceBean options, showing the name and displayPrice. The row background switches
 * between a checked layer and a normal shape according to isChoose, and taps go to
 * OnVipPriceClickListener.
 */
package com.garnoza.dayslefttool.ui.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.VipPriceBean
import com.garnoza.dayslefttool.databinding.ItemVipPurchasePriceLayoutBinding
import app.view.clickWithTrigger

class VipPurchaseAdapter(data: MutableList<VipPriceBean>?) : BaseQuickAdapter<VipPriceBean, BaseViewHolder>(
    R.layout.item_vip_purchase_price_layout, data
) {

    private var listener: OnVipPriceClickListener? = null

    interface OnVipPriceClickListener {
        fun onItemClick(item: VipPriceBean, position: Int)
    }

    override fun convert(helper: BaseViewHolder, item: VipPriceBean) {
        val binding = DataBindingUtil.bind<ItemVipPurchasePriceLayoutBinding?>(
            helper.itemView
        )
        binding?.let {
            binding.nameView.text = item.name
            // displayPrice is shown as its plain toString text, with no currency or number
            // formatting applied here.
            binding.priceDiscountsView.text = item.displayPrice.toString()

            // The adapter never changes isChoose. To move the choice, the caller must update the
            // beans and refresh the list.
            if (item.isChoose) {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_btn_vip_price_checked_layer)
            } else {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_btn_vip_price_normal_shape)
            }

            binding.contentLayout.clickWithTrigger { listener?.onItemClick(item, helper.adapterPosition) }
        }
    }

    fun setListener(listener: OnVipPriceClickListener) {
        this.listener = listener
    }
}
