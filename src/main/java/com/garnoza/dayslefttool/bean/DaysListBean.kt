package com.garnoza.dayslefttool.bean

/**
 * 对应接口返回结构的第一层级
 */
data class DaysListBean(
    val totalNum: Int,//总条数
    val totalPage: Int,//总页码
    val list: List<DaysBean> // 第二层级
)
