/*
 * Stand-in for the PictureSelector photo picker, which is not served: it picks the images found in
 * the app's own pictures folder (getExternalFilesDir(DIRECTORY_PICTURES)), oldest first, up to the
 * maximum asked for; with none there it reports a cancel.
 */
package com.luck.picture.lib.basic

import android.app.Activity
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle

/**
 * Unlike the library, no picker screen opens: the mime type, image engine, camera, style and
 * language settings are ignored, and images are taken in file-name order before the maximum
 * applies.
 */
class PictureSelector private constructor(private val activity: Activity) {
    fun openGallery(mimeType: Int) = PictureSelectionModel(activity)

    class PictureSelectionModel(private val activity: Activity) {
        private var maxSelectNum = 1
        private var minSelectNum = 1

        fun setImageEngine(engine: ImageEngine?) = this

        fun setMaxSelectNum(max: Int) = apply { maxSelectNum = max }

        fun setMinSelectNum(min: Int) = apply { minSelectNum = min }

        fun isDisplayCamera(display: Boolean) = this

        fun setSelectorUIStyle(style: PictureSelectorStyle?) = this

        fun setLanguage(language: Int) = this

        fun forResult(listener: OnResultCallbackListener<LocalMedia>) {
            val folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val images = folder?.listFiles { file ->
                file.isFile && file.extension.lowercase() in setOf("jpg", "jpeg", "png", "webp")
            }?.sortedBy { it.name }?.take(maxSelectNum).orEmpty()
            Handler(Looper.getMainLooper()).post {
                if (images.size < minSelectNum) {
                    listener.onCancel()
                } else {
                    listener.onResult(ArrayList(images.map { LocalMedia(it.absolutePath) }))
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = PictureSelector(activity)
    }
}
