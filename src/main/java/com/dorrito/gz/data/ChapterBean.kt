/*
 * Mutable, serializable record of a chapter's id, title, topic counts and people count.
 */
package com.dorrito.gz.data

import java.io.Serializable

data class ChapterBean(
    var id: Int,
    var title: String,
    var finishTopic: Int,
    var allTopic: Int,
    var people: Int,
) : Serializable
