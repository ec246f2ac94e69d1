/*
 * Stand-in for the PictureSelector photo picker, which is not served: it picks the images found in
 * the app's own pictures folder (getExternalFilesDir(DIRECTORY_PICTURES)), oldest first, up to the
 * maximum asked for; with none there it reports a cancel.
 */
package com.luck.picture.lib.engine

import android.content.Context
import android.widget.ImageView

interface ImageEngine {
    fun loadImage(context: Context, url: String, imageView: ImageView)
}
