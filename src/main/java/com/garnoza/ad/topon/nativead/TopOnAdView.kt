/*
 * Renders a TopOn native ad into a self-render layout inflated inside this view. setNativeAd
 * inflates the layout and hands its custom area to bindNativeAdViews, which fills each slot from
 * the ad material and records views in an ATNativePrepareInfo together with a list of clickable
 * views. The container and that info then go to the SDK, and the ad is resumed. Each slot follows
 * one rule: shown when the material supplies a value, hidden otherwise, and left alone when the
 * layout lacks its id. Any exception while rendering is swallowed, so a failed render leaves the
 * inflated layout partly bound.
 */
package com.garnoza.ad.topon.nativead

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.garnoza.ad.R
import kotlin.math.min

/**
 * Holds one rendered native ad at a time; each setNativeAd call replaces the whole content.
 */
class TopOnAdView : FrameLayout {

    /**
     * A null context throws here through the non-null assertion, and this constructor does not
     * call init.
     */
    constructor(context: Context?) : super(context!!) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
    }

    /**
     * The order matters: the views are bound and collected first, then renderAdContainer, then
     * prepare with the filled info, then onResume.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        try {
            // Inflating with this as root attaches the layout, so the copy of an earlier call goes
            // first.
            removeAllViews()
            val inflate =
                LayoutInflater.from(getContext())
                    .inflate(R.layout.ad_view_topon_style_default_layout, this)
            // If the layout lacks either id, the non-null assertion throws, and the catch below
            // leaves the freshly inflated layout unbound.
            val adNormalChannelView =
                inflate.findViewById<ATNativeView>(R.id.view_ad_container)!!
            val adCustomRender =
                inflate.findViewById<ConstraintLayout>(R.id.cl_custom_layout)!!
            // Filled by bindNativeAdViews before prepare reads it.
            val nativePrepareInfo = ATNativePrepareInfo()
            //处理渲染逻辑
            bindNativeAdViews(
                context,
                nativeAd,
                adCustomRender,
                nativePrepareInfo
            )
            nativeAd.renderAdContainer(adNormalChannelView, adCustomRender)
            nativeAd.prepare(adNormalChannelView, nativePrepareInfo)
            nativeAd.onResume()
            adNormalChannelView.visibility = VISIBLE
        } catch (e: Exception) {
            //渲染失败时忽略
        }
    }

    /**
     * Looks up each optional slot by id in selfRenderView, and a missing view is skipped. For a
     * present one it sets the content, registers it with nativePrepareInfo, adds it to clickViews
     * and shows it; an empty value hides it instead. At the end it registers the collected click
     * views and, for the extended info type, the CTA-only creative click list.
     */
    fun bindNativeAdViews(
        context: Context,
        nativeAd: NativeAd,
        selfRenderView: View,
        nativePrepareInfo: ATNativePrepareInfo
    ) {
        val adMaterial = nativeAd.getAdMaterial()
        val titleView =
            selfRenderView.findViewById<TextView?>(R.id.tv_title)
        val descView =
            selfRenderView.findViewById<TextView?>(R.id.tv_describe)
        val ctaView =
            selfRenderView.findViewById<TextView?>(R.id.tv_confirm_btn)
        val adFromView =
            selfRenderView.findViewById<TextView?>(R.id.tv_ad_from)
        val adIconLayout =
            selfRenderView.findViewById<FrameLayout?>(R.id.fl_icon_layout)
        val adImageArea =
            selfRenderView.findViewById<FrameLayout?>(R.id.fl_image_area)
        val adLogoView =
            selfRenderView.findViewById<ATNativeImageView?>(R.id.native_ad_logo)
        val domainView =
            selfRenderView.findViewById<TextView?>(R.id.tv_domain)
        val warningView =
            selfRenderView.findViewById<TextView?>(R.id.tv_warning)
        val adLogoLayout =
            selfRenderView.findViewById<FrameLayout>(R.id.fl_ad_logo_container)
        val advertiserBtn = selfRenderView.findViewById<TextView>(R.id.tv_advertiser_icon)
        // Receives only the views that are actually shown with content, in the order the slots are
        // handled below.
        val clickViews: MutableList<View?> = ArrayList<View?>()

        //title
        val title = adMaterial.getTitle()
        if (titleView != null) {
            // A null or empty title hides the view with GONE, so the layout collapses around it.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title)
                nativePrepareInfo.setTitleView(titleView)
                clickViews.add(titleView)
                titleView.visibility = VISIBLE
            } else {
                titleView.visibility = GONE
            }
        }


        //desc
        val descText = adMaterial.getDescriptionText()
        if (descView != null) {
            if (!TextUtils.isEmpty(descText)) {
                descView.setText(descText)
                nativePrepareInfo.setDescView(descView)
                clickViews.add(descView)
                descView.visibility = VISIBLE
            } else {
                descView.visibility = GONE
            }
        }


        //icon
        val iconView = adMaterial.getAdIconView()
        val iconUrl = adMaterial.getIconImageUrl()
        if (adIconLayout != null) {
            // Empties the slot so exactly one icon child ends up in it.
            adIconLayout.removeAllViews()
            val adLogoImageView = ATNativeImageView(context)
            // The SDK-supplied icon view wins over the URL; with neither, the slot becomes
            // INVISIBLE rather than GONE, so it keeps its space in the layout.
            if (iconView != null) {
                adIconLayout.addView(iconView)
                nativePrepareInfo.setIconView(iconView)
                clickViews.add(iconView)
                adIconLayout.visibility = VISIBLE
            } else if (!TextUtils.isEmpty(iconUrl)) {
                adIconLayout.addView(adLogoImageView)
                adLogoImageView.setImage(iconUrl)
                nativePrepareInfo.setIconView(adLogoImageView)
                clickViews.add(adLogoImageView)
                adIconLayout.visibility = VISIBLE
            } else {
                adIconLayout.visibility = INVISIBLE
            }
        }

        //cta
        val cta = adMaterial.getCallToActionText()
        if (ctaView != null) {
            if (!TextUtils.isEmpty(cta)) {
                ctaView.setText(cta)
                nativePrepareInfo.setCtaView(ctaView)
                clickViews.add(ctaView)
                ctaView.visibility = VISIBLE
            } else {
                ctaView.visibility = GONE
            }
        }

        //mainview
        val mainMediaView = adMaterial.getAdMediaView(adImageArea)
        val mainImageHeight = adMaterial.getMainImageHeight()
        val mainImageWidth = adMaterial.getMainImageWidth()
        if (adImageArea != null) {
            adImageArea.removeAllViews()
            val imageUrl = adMaterial.getMainImageUrl()
            if (mainMediaView != null) {
                // A view can have only one parent, and adding one that still has a parent throws,
                // so it is detached from any earlier container first.
                val mediaParent = mainMediaView.getParent()
                if (mediaParent != null) {
                    val mediaParentGroup = mediaParent as ViewGroup
                    mediaParentGroup.removeView(mainMediaView)
                }
                // The initial size is overwritten below by the scaled width and height.
                val layoutParams =
                    FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val screenWidth = context.getResources().getDisplayMetrics().widthPixels
                // Fits the media into 30% of the width left after dp_10 and into dp_70 of height,
                // keeping the aspect ratio. Example: a 1080px screen, dp_10 = 30px, dp_70 = 210px
                // and a 100x60 image give 1050*0.3/100 = 3.15 and 210/60 = 3.5. The minimum, 3.15,
                // gives a 315x189 view.
                val scaleW =
                    (screenWidth - context.getResources()
                        .getDimension(com.my.base.R.dimen.dp_10)) * 0.3 / mainImageWidth
                val scaleH =
                    context.getResources().getDimension(com.my.base.R.dimen.dp_70).toDouble() / mainImageHeight
                val scale = min(scaleW, scaleH)
                // Both sides use the same scale and are truncated to whole pixels, so the aspect
                // ratio holds up to one pixel of rounding.
                layoutParams.width = (mainImageWidth * scale).toInt()
                layoutParams.height = (mainImageHeight * scale).toInt()
                layoutParams.gravity = Gravity.CENTER
                mainMediaView.setLayoutParams(layoutParams)
                adImageArea.addView(mainMediaView, layoutParams)
                clickViews.add(mainMediaView)
                adImageArea.visibility = VISIBLE
            } else if (!TextUtils.isEmpty(adMaterial.getMainImageUrl())) {
                val layoutParams =
                    FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                val mainImageView = ATNativeImageView(context)
                mainImageView.setImage(adMaterial.getMainImageUrl())
                mainImageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                mainImageView.setLayoutParams(layoutParams)
                adImageArea.addView(mainImageView, layoutParams)
                nativePrepareInfo.setMainImageView(mainImageView)
                clickViews.add(mainImageView)
                adImageArea.visibility = VISIBLE
            } else {
                adImageArea.removeAllViews()
                adImageArea.visibility = GONE
            }
        }

        //adlogo View
        val adLogo = adMaterial.getAdLogoView()
        // An SDK-supplied logo view goes into its own container, and native_ad_logo is left
        // untouched. Otherwise that container is hidden, and native_ad_logo shows the choice icon
        // URL or, failing that, the logo bitmap.
        if (adLogo != null) {
            if (adLogoLayout != null) {
                adLogoLayout.visibility = VISIBLE
                adLogoLayout.removeAllViews()
                adLogoLayout.addView(adLogo)
            }
        } else {
            adLogoLayout?.visibility = GONE
            val choiceUrl = adMaterial.getAdChoiceIconUrl()
            val logoBitmap = adMaterial.getAdLogo()
            if (adLogoView != null ) {
                if (!TextUtils.isEmpty(choiceUrl)) {
                    adLogoView.setImage(choiceUrl)
                    // Only the URL case registers the logo view with nativePrepareInfo; the bitmap
                    // case just displays it.
                    nativePrepareInfo.setAdLogoView(adLogoView)
                    adLogoView.setVisibility(VISIBLE)
                } else if (logoBitmap != null) {
                    adLogoView.setImageBitmap(logoBitmap)
                    adLogoView.setVisibility(VISIBLE)
                } else {
                    adLogoView.setImageBitmap(null)
                    adLogoView.setVisibility(GONE)
                }
            }
        }

        //adfrom
        val adFrom = adMaterial.getAdFrom()
        if (adFromView != null) {
            if (!TextUtils.isEmpty(adFrom)) {
                adFromView.setText(adFrom)
                adFromView.visibility = VISIBLE
            } else {
                adFromView.visibility = GONE
            }
            // Registered even when hidden, and never added to clickViews.
            nativePrepareInfo.setAdFromView(adFromView)
        }

        // 获取广告主信息
        val advertiserInfoOperate = adMaterial.getAdvertiserInfoOperate()
        // The button is not added to clickViews; its own listener opens the advertiser info dialog
        // anchored on it.
        if (advertiserBtn != null) {
            if (advertiserInfoOperate == null) {
                advertiserBtn.visibility = GONE
            } else {
                advertiserBtn.visibility = VISIBLE
                advertiserBtn.setOnClickListener {
                    advertiserInfoOperate.showAdvertiserInfoDialog(advertiserBtn, true)
                }
            }
        }

        // 获取domain
        val domain = adMaterial.getDomain()
        if (domainView != null) {
            if (!TextUtils.isEmpty(domain)) {
                // Domain and warning follow the title pattern, and when shown each is also a click
                // view.
                domainView.visibility = VISIBLE
                domainView.setText(domain)
                clickViews.add(domainView)
                nativePrepareInfo.setDomainView(domainView)
            } else {
                domainView.visibility = GONE
            }
        }

        // 获取警告语
        val warning = adMaterial.getWarning()
        if (warningView != null) {
            if (!TextUtils.isEmpty(warning)) {
                warningView.visibility = VISIBLE
                warningView.setText(warning)
                clickViews.add(warningView)
                nativePrepareInfo.setWarningView(warningView)
            } else {
                warningView.visibility = GONE
            }
        }

        //注册响应点击的view
        nativePrepareInfo.setClickViewList(clickViews)

        //创意点击只注册CTA按钮
        if (nativePrepareInfo is ATNativePrepareExInfo) {
            // With no CTA view in the layout, an empty creative list is registered.
            val creativeClickViews: MutableList<View?> = ArrayList<View?>()
            if (ctaView != null) {
                creativeClickViews.add(ctaView)
            }
            nativePrepareInfo.setCreativeClickViewList(creativeClickViews)
        }
    }

    /**
     * Rounds half up to whole pixels: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dipToPx(context: Context, dipValue: Float): Int {
        val scale = context.getResources().getDisplayMetrics().density
        return (dipValue * scale + 0.5f).toInt()
    }
}
