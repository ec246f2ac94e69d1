/*
 * Stand-in for the PictureSelector photo picker, which is not served: it picks the images found in
 * the app's own pictures folder (getExternalFilesDir(DIRECTORY_PICTURES)), oldest first, up to the
 * maximum asked for; with none there it reports a cancel.
 */
package com.luck.picture.lib.style

class SelectMainStyle {
    var selectTextResId = 0
        private set
    var selectBackgroundResId = 0
        private set

    fun setSelectText(resId: Int) {
        selectTextResId = resId
    }

    fun setSelectBackgroundResources(resId: Int) {
        selectBackgroundResId = resId
    }
}
