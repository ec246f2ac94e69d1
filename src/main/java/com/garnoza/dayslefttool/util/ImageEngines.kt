/*
 * Adapts the picker library's ImageEngine interface to the app's ImageLoader. One shared instance
 * is created lazily through the nested holder object and reached through the companion.
 */
package com.garnoza.dayslefttool.util

import android.content.Context
import android.widget.ImageView
import app.util.ImageLoader
import com.luck.picture.lib.engine.ImageEngine

/**
 * The photo picker's image loader: Glide through ImageLoader.
 */
class ImageEngines private constructor() : ImageEngine {
    val engine: ImageEngine get() = this

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        ImageLoader.showUrl(context, url, imageView)
    }

    object ImageEngineHolder {
        val instance = ImageEngines()
    }

    companion object {
        val instance: ImageEngines get() = ImageEngineHolder.instance
    }
}
