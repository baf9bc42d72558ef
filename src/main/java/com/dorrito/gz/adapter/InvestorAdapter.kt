package com.dorrito.gz.adapter

import android.content.Intent
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrito.common.data.InvestorData
import com.dorrito.common.util.image.GlideImageLoader
import com.dorrito.gz.R
import com.dorrito.gz.activity.InvestorDetailActivity

/**
 * Investor rows in RankingAdapter's ranking_item, with its badge rule (type "1"/"2"/"3" each its
 * own badge, any other type as text on btnRz04). A tap opens InvestorDetailActivity with the
 * InvestorData under "data".
 */
class InvestorAdapter(list: MutableList<InvestorData>) :
    BaseQuickAdapter<InvestorData, BaseViewHolder>(R.layout.ranking_item, list) {

    override fun convert(holder: BaseViewHolder, item: InvestorData) {
        GlideImageLoader.create(holder.getView<ImageView>(R.id.ivAvatar12)).loadCirclePortrait(item.avatar)
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvCompany, item.company)
        holder.setGone(R.id.btnRz01, item.type != "1")
        holder.setGone(R.id.btnRz02, item.type != "2")
        holder.setGone(R.id.btnRz03, item.type != "3")
        holder.setGone(R.id.btnRz04, item.type == "1" || item.type == "2" || item.type == "3")
        holder.setText(R.id.btnRz04, "" + item.type)
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, InvestorDetailActivity::class.java).putExtra("data", item))
        }
    }
}
