/*
 * Has the same fields as ChapterBean, but is a separate serializable data class type.
 */
package com.dorrito.gz.data

import java.io.Serializable

data class HistoryBean(
    var id: Int,
    var title: String,
    var finishTopic: Int,
    var allTopic: Int,
    var people: Int,
) : Serializable
