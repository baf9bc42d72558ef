/*
 * Binds rows of YuanYiTouTiaoBean.DataBean items, each showing a title over three rounded
 * thumbnails that GlideImageLoader loads with a color placeholder. Tapping a row opens
 * HuaZiXunDetailActivity and passes only the item's id, not the whole item.
 */
package com.dorrito.gz.adapter

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.common.util.image.GlideImageLoader
import com.dorrito.common.view.RoundCornerImageView
import com.dorrito.gz.R
import com.dorrito.gz.activity.HuaZiXunDetailActivity
import com.dorrito.gz.data.YuanYiTouTiaoBean

class ProjectSchoolAdapter(private val context: Context) : BaseRecyclerAdapter<YuanYiTouTiaoBean.DataBean>(context) {


    override fun getItemLayoutId(): Int {
        return R.layout.project_school_item
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val bean = mDatas[position]
        val clItem = holder.getView<LinearLayout>(R.id.clItem)
        val mImageView1 = holder.getView<RoundCornerImageView>(R.id.mImageView1)
        val mImageView2 = holder.getView<RoundCornerImageView>(R.id.mImageView2)
        val mImageView3 = holder.getView<RoundCornerImageView>(R.id.mImageView3)

        val tvTitle = holder.getView<TextView>(com.huaqihuoyuanlfllyxx.app.R.id.tvTitle)


        // images is read at indices 0, 1 and 2, so each item needs at least three entries. Entries
        // past the third are not shown.
        GlideImageLoader.create(mImageView1)
                .loadImageForColorPlaceholder(bean.images[0])

        GlideImageLoader.create(mImageView2)
                .loadImageForColorPlaceholder(bean.images[1])

        GlideImageLoader.create(mImageView3)
                .loadImageForColorPlaceholder(bean.images[2])

        tvTitle.text = bean.title


        clItem.setOnClickListener {
            val intent = Intent(context,HuaZiXunDetailActivity::class.java)
            // Only the id goes into the extras, under key id, while the other adapters here pass
            // the whole bean under key data.
            intent.putExtra("id",bean.id)
            context.startActivity(intent)

        }
    }


}
