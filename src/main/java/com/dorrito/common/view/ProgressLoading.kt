/*
 * A cancelable loading dialog with a transparent window that plays the frame animation set as the
 * iv_loading image's background. showLoading and hideLoading show or dismiss the dialog only when
 * needed, and they start or stop the animation on every call.
 */
package com.dorrito.common.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

import com.dorrito.common.R

class ProgressLoading constructor(context: Context) : Dialog(context, R.style.LightProgressDialog) {
    private var animDrawable: AnimationDrawable? = null

    init {
        setContentView(R.layout.progress_dialog)
        setCancelable(true)
        // The back key can cancel the dialog, but a tap outside it does not.
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<ImageView>(R.id.iv_loading).run {
            animDrawable = background as AnimationDrawable
        }

    }

    fun showLoading() {
        if (!isShowing) {
            show()
        }
        animDrawable?.start()
    }

    fun hideLoading() {
        if (isShowing) {
            dismiss()
        }
        animDrawable?.stop()
    }
}
