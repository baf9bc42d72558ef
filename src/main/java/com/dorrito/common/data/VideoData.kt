package com.dorrito.common.data

import java.io.Serializable

/**
 * A lesson video (DataManager): time is its play length, url the video address.
 */
data class VideoData(
    var title: String,
    var content: String,
    var cover: String,
    var time: String,
    var url: String
) : Serializable
