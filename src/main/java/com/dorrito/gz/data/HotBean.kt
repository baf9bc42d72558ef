/*
 * Serializable record holding mutable title, cover, time and content strings.
 */
package com.dorrito.gz.data

import java.io.Serializable

data class HotBean(var title: String, var cover: String, var time: String, var content: String) : Serializable
