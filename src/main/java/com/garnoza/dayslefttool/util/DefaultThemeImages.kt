/*
 * Maps a fixed set of remote theme image addresses to drawables bundled with the app, so those
 * images can be shown without a download. Lookups are exact string matches on the keys. loadImage
 * shows the bundled drawable when an address matches and the remote address otherwise, in both
 * cases through ImageLoader.
 */
package com.garnoza.dayslefttool.util

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import app.util.ImageLoader
import com.garnoza.dayslefttool.R

object DefaultThemeImages {

    // Default theme image URLs that have a bundled drawable
    var themeImageMap = hashMapOf(
        "https://tooldays.s3.us-east-2.amazonaws.com/877bb847-c19a-4446-ad14-0e1d39a22c9a.png" to R.drawable.ic_days_theme_default,
        "https://tooldays.s3.us-east-2.amazonaws.com/9db76ded-8caf-47aa-b993-9c7d76afb8df.jpg" to R.drawable.ic_days_theme_default_1,
        "https://tooldays.s3.us-east-2.amazonaws.com/9a31099d-5b63-4636-a57c-b7a516d14825.jpg" to R.drawable.ic_days_theme_default_2,
        "https://tooldays.s3.us-east-2.amazonaws.com/71641534-f1de-4c2d-a9bb-bdb5e7cf5a59.jpg" to R.drawable.ic_days_theme_default_3,
        "https://tooldays.s3.us-east-2.amazonaws.com/721507e9-4179-4772-b487-98bfed3ff8d8.jpg" to R.drawable.ic_days_theme_default_4,
        "https://tooldays.s3.us-east-2.amazonaws.com/d5013fe9-f1f4-4b51-9976-33709445efab.jpg" to R.drawable.ic_days_theme_default_5
    )

    fun getResourceId(imgUrl: String): Int {
        val resourceId = themeImageMap[imgUrl]
        // -1 marks an address with no bundled drawable.
        return resourceId ?: -1
    }

    fun getFirstImageUrl(imgUrls: String): String {
        if (!TextUtils.isEmpty(imgUrls)) {
            // Pieces are not trimmed: for "a, b" one possible pick is " b" with its leading space.
            val arr = imgUrls.split(",")
            // One piece is picked at random, so repeated calls with the same string can return
            // different addresses.
            val url = arr.shuffled().random()
            return url
        }
        return ""
    }

    fun containsImageUrl(imgUrl: String): Boolean {
        return themeImageMap.containsKey(imgUrl)
    }

    fun loadImage(context: Context, imageUrl: String, imageView: ImageView) {
        if (containsImageUrl(imageUrl)) {
            ImageLoader.showResourceNoOptions(context, getResourceId(imageUrl), imageView)
        }else {
            ImageLoader.showUrl(context, imageUrl, imageView)
        }
    }
}
