package com.dorrito.gz.data

/**
 * A supply item (title, origin, picture, amount, price) of the item_casht grid; ChanDiBean has the
 * same fields and is the one passed between screens.
 */
data class AllZhiJzBean(
    var title: String = "",
    var origin: String = "",
    var picUrl: String = "",
    var amount: String = "",
    var price: String = ""
)
