/*
 * Holds a tag, a content text and the news data behind them.
 */
package com.dorrito.gz.data

import com.dorrito.common.data.NewsData

data class SwitcherItem(
    val tag: String,
    val content: String,
    val data: NewsData
)
