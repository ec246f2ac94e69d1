/*
 * Holds a list of image beans as one object.
 */
package com.garnoza.dayslefttool.bean

data class DaysDetailAddImageBean(val imageList:List<DaysDetailItemImageBean>)
