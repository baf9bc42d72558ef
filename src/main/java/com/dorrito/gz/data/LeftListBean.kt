package com.dorrito.gz.data

/**
 * A row of a left-hand category list; selceted marks the chosen row.
 */
data class LeftListBean(var title: String, var code: String, var selceted: Boolean)
