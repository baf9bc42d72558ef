/*
 * Mutable, serializable record of an exam's id, title and total topic count.
 */
package com.dorrito.gz.data

import java.io.Serializable

data class ExamBean(
    var id: Int,
    var title: String,
    var allTopic: Int,
) : Serializable
