/*
 * Serializable option record whose isSelect flag defaults to false when omitted and can be changed
 * later.
 */
package com.dorrito.gz.data

import java.io.Serializable

data class OptionData(
    var id: Int,
    var value: String,
    var answer: String,
    var type: String,
    var isSelect: Boolean = false
) : Serializable
