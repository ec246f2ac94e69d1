/*
 * Removes the image held in the repository's previewPhoto from the matching list entry, finding
 * the entry by detailsRecordId and the image by imageId. The list is reposted only when an image
 * was actually removed.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.model.AppRepository

class RemoveListImageContinuation(private val model: DaysDetailVModel) {

    suspend operator fun invoke() {
        model.listLiveData.value?.let {
            val itemT = it.firstOrNull { e -> e.detailsRecordId == AppRepository.previewPhoto.detailsRecordId }
            itemT?.apply {
                val imageInfoBean =
                    this.imageList.firstOrNull { f -> f.imageId == AppRepository.previewPhoto.imageId }
                imageInfoBean?.apply {
                    itemT.imageList.remove(imageInfoBean)
                    model.listLiveData.postValue(it)
                }
            }
        }
    }

}
