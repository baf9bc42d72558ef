package com.dorrito.common.data

import java.io.Serializable

/**
 * One news item, shown by ProjectNewsDetailActivity.
 */
data class NewsData(var title: String, var content: String, var time: String) : Serializable
