package com.dorrito.gz.data

/**
 * A vegetable of ImgListActivity's grid: id is its picture (a mipmap resource id).
 */
data class ImgListBean(var id: Int, var name: String)
