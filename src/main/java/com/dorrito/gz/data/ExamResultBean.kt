/*
 * Serializable record pairing an index and type with the myAnswer and rightAnswer strings.
 */
package com.dorrito.gz.data

import java.io.Serializable

data class ExamResultBean(
    var index: Int,
    var type: String,
    var myAnswer: String,
    var rightAnswer: String
) :
    Serializable
