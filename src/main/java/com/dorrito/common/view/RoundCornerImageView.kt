/*
 * Clips the drawn image to a rounded rectangle over the whole view. On every draw, the corner
 * radius from radiusDp is converted to pixels.
 */
package com.dorrito.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** ImageView clipped to rounded corners (6dp). */
open class RoundCornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Subclasses may override this; it is read at each onDraw, so a new value applies from the
     * next draw.
     */
    protected open val radiusDp = 6f
    /**
     * Path and RectF are reused on every draw instead of being allocated inside onDraw.
     */
    private val clip = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        // Example: 6dp on a density-3 screen gives an 18px radius.
        val radius = radiusDp * resources.displayMetrics.density
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        // save and restoreToCount limit the clip to the image drawing, so anything drawn on the
        // canvas afterwards is not clipped.
        val saved = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(saved)
    }
}
