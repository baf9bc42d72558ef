package com.dorrito.gz.data

/**
 * The asset 园艺头条.json: {"data":[{"id","title","images":[3 or more addresses]}]}; id is the
 * article id HuaZiXunDetailActivity asks the server for.
 */
data class YuanYiTouTiaoBean(var data: List<DataBean> = listOf()) {

    data class DataBean(var id: String = "", var title: String = "", var images: List<String> = listOf())
}
