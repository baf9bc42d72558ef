/*
 * Every field has a default, so both classes get a no-argument constructor, and fields left unset
 * stay as an empty string or an empty list.
 */
package com.dorrito.gz.data

/**
 * The asset 优惠快抢.json: {"data":[{"title","price","yh_price","picurl","url"}]}.
 */
data class YouHuiKuaiQiangBean(var data: List<DataBean> = listOf()) {

    data class DataBean(
        var title: String = "",
        var price: String = "",
        var yh_price: String = "",
        var picurl: String = "",
        var url: String = ""
    )
}
