/*
 * Shows a swipeable carousel of success-project cards and opens it at the card whose id matches
 * the one in the launching intent. The project list is read once into successList when the
 * activity is created, and the adapter uses that same list for both its page count and the content
 * of each card. initView wires the back button and builds the pager through the helper with the
 * adapter and a scale transformer. It then turns auto-turning off and jumps to the matching card.
 * Each card's "look more" text opens a dialog with that card's tag.
 */
package com.dorrito.gz.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jingewenku.abrahamcaijin.commonutil.DensityUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2Helper
import com.wangpeiyuan.cycleviewpager2.adapter.CyclePagerAdapter
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.data.SuccessProjectData
import com.dorrito.common.data.getSuccessProjectList
import com.dorrito.common.util.image.GlideImageLoader
import com.dorrito.gz.R

class SuccessProjectActivity : BaseActivity() {

    /**
     * Loaded when the activity is constructed; replacing it after the pager is built would leave
     * the adapter's count and the bound positions out of step.
     */
    private var successList: List<SuccessProjectData> = getSuccessProjectList()
    override fun getLayoutId(): Int {
        return R.layout.success_project_layout
    }

    /**
     * Falls back to 1 when the intent has no "id" extra; the value is matched against
     * SuccessProjectData.id, not used as a list index.
     */
    private var projectId = 1
    override fun initView() {
        projectId = intent.getIntExtra("id", 1)
        findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener {
            finish()
        }
        // 创建适配器
        val adapter = MyCyclePagerAdapter()
        // 创建CycleViewPager助手类
        CycleViewPager2Helper(findViewById(R.id.mCycleViewPager2))
            .setAdapter(adapter)//设置适配器
            .setMultiplePagerScaleInTransformer(
                DensityUtils.dip2px(this, 13f),
                DensityUtils.dip2px(this, 26f),
                0.1f
            )
            .build()

        val mCycleViewPager2 = findViewById<CycleViewPager2>(R.id.mCycleViewPager2)
        mCycleViewPager2.setAutoTurning(false, 0L);
        // Linear search for the first card whose id equals projectId; a match at index 3 selects
        // pager item 5. With no match, setCurrentItem is never called.
        for (i in 0 until successList.size) {
            if (projectId == successList[i].id) {
                // the cycling adapter puts two extra pages before the real ones
                mCycleViewPager2.setCurrentItem(i + 2);
                break
            }
        }

    }

    override fun initData() {

    }

    /**
     * 适配器
     */
    inner class MyCyclePagerAdapter : CyclePagerAdapter<PagerViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
            return PagerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.success_project_pager,
                    parent,
                    false
                )
            )
        }

        override fun getRealItemCount(): Int {
            return successList.size
        }

        override fun onBindRealViewHolder(holder: PagerViewHolder, position: Int) {
            // position runs from 0 to getRealItemCount() - 1, indexing successList directly.
            val data = successList[position]
            GlideImageLoader.create(holder.ivPager).loadImageForColorPlaceholder(data.cover)
            holder.tvTitle.text = data.title
            holder.btnNeed.text = data.need
            holder.btnSuccess.text = (data.success)
            holder.btnIndustry.text = (data.industry)
            holder.btnArea.text =data.area
            holder.tvContent.text = (data.tag)
            // A new listener is set on every bind, so a recycled holder shows the tag of the card
            // it now holds, not the one it held before.
            holder.tvLookMore.setOnClickListener {
                QMUIDialog.MessageDialogBuilder(this@SuccessProjectActivity)
                    .setMessage(data.tag)
                    .create().show()
            }
        }

    }

    /**
     * ViewPager的ViewHolder
     */
    inner class PagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder, so binding only assigns values.
         */
        var ivPager: ImageView = itemView.findViewById(R.id.ivPager)
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var btnNeed: QMUIRoundButton = itemView.findViewById(R.id.btnNeed)
        var btnSuccess: QMUIRoundButton = itemView.findViewById(R.id.btnSuccess)
        var btnIndustry: QMUIRoundButton = itemView.findViewById(R.id.btnIndustry)
        var btnArea: QMUIRoundButton = itemView.findViewById(R.id.btnArea)
        var tvContent: TextView = itemView.findViewById(R.id.tvContent)
        var tvLookMore: TextView = itemView.findViewById(R.id.tvLookMore)
    }
}
