/*
 * Holds one previewed photo's record id, image id, position index within total, and url. All
 * fields are mutable.
 */
package com.garnoza.dayslefttool.bean

data class PreviewPhotoBean (
    var detailsRecordId:String = "",
    var imageId: String = "",
    var index: Int = 0,
    var total: Int = 0,
    var url : String= ""
) {
    /**
     * Overwrites all five fields in place on this same instance.
     */
    fun setData(detailsRecordId: String, imageId: String, index: Int, total: Int, url: String) {
        this.detailsRecordId = detailsRecordId
        this.imageId = imageId
        this.index = index
        this.total = total
        this.url = url
    }
}
