package com.dorrito.common.data

import java.io.Serializable

/**
 * A notice or study-material entry (DataManager, DataManager2); cover is a picture address.
 */
data class ProjectSchoolData(
    var title: String,
    var content: String,
    var time: String,
    var cover: String
) : Serializable
