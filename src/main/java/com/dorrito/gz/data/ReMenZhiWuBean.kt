/*
 * The defaults give both classes a no-argument constructor, and unset fields stay empty.
 */
package com.dorrito.gz.data

/**
 * The asset 热门植物.json: {"data":[{"name":..,"picurl":..}]}.
 */
data class ReMenZhiWuBean(var data: List<DataBean> = listOf()) {

    data class DataBean(var name: String = "", var picurl: String = "")
}
