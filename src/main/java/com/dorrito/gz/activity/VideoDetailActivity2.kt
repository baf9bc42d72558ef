/*
 * Plays one video passed in the launching intent and shows its text above or beside it. initView
 * only wires the back button. initData reads the VideoData extra, fills the text view, then gives
 * the parsed URL to the VideoView with a media controller and starts playback.
 */
package com.dorrito.gz.activity

import android.media.MediaPlayer
import android.net.Uri
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView

import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.data.VideoData
import com.dorrito.gz.R

class VideoDetailActivity2 : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.project_video_detail_layout
    }

    override fun initView() {
        findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener { finish() }
    }

    override fun initData() {
        // The "data" extra must be a Serializable VideoData; when it is absent, the cast to a
        // non-null type throws.
        val data = intent.getSerializableExtra("data") as VideoData
        findViewById<TextView>(R.id.tvContent).text = data.content
        val uri: Uri = Uri.parse(data.url)

        val videoView = findViewById<VideoView>(R.id.videoView)
        videoView.setMediaController(MediaController(this))
        videoView.setOnCompletionListener(MyPlayerOnCompletionListener())
        videoView.setVideoURI(uri)
        videoView.start()

    }

    class MyPlayerOnCompletionListener : MediaPlayer.OnCompletionListener {
        override fun onCompletion(mp: MediaPlayer?) {

        }
    }
}
