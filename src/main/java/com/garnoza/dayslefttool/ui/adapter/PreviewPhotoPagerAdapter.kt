/*
 * Builds one page per URL on demand. ViewPager asks instantiateItem for a page, gets the inflated
 * view back as its key, and hands that same view to destroyItem when the page leaves its window.
 */
package com.garnoza.dayslefttool.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.util.ImageLoader
import com.garnoza.dayslefttool.R

/**
 * One page per photo URL, each showing the photo full size.
 */
class PreviewPhotoPagerAdapter(private val context: Context, private val urls: List<String>) : PagerAdapter() {
    override fun getCount(): Int = urls.size

    /**
     * The key returned by instantiateItem is the page view itself, so identity is the match.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_preview_photo, container, false)
        ImageLoader.showUrl(context, urls[position], view.findViewById<ImageView>(R.id.photo_view_preview))
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
