package com.dorrito.common.view

import android.content.Context
import android.util.AttributeSet

/** ImageView clipped to larger rounded corners (10dp). */
class RoundCornerImageView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundCornerImageView(context, attrs, defStyleAttr) {

    override val radiusDp = 10f
}
