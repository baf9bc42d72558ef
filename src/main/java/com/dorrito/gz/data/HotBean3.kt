/*
 * Like HotBean, but with three cover strings; every field is a mutable String.
 */
package com.dorrito.gz.data

import java.io.Serializable

data class HotBean3(
    var title: String,
    var cover1: String,
    var cover2: String,
    var cover3: String,
    var time: String,
    var content: String
) : Serializable
