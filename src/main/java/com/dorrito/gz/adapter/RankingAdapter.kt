/*
 * Renders investor ranking rows through BaseQuickAdapter, which keeps the list given at
 * construction and calls convert for each row. Each row shows an avatar, name and company, plus
 * exactly one of four badge buttons, chosen by the item's type string.
 */
package com.dorrito.gz.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.dorrito.common.data.InvestorData
import com.dorrito.common.view.RoundCornerImageView2
import com.dorrito.gz.R

class RankingAdapter(list: MutableList<InvestorData>) : BaseQuickAdapter<InvestorData, BaseViewHolder>(R.layout.ranking_item, list) {


    override fun convert(helper: BaseViewHolder, item: InvestorData) {

        val ivAvatar12 = helper.getView<RoundCornerImageView2>(R.id.ivAvatar12)
        val btnRz01 = helper.getView<QMUIRoundButton>(R.id.btnRz01)
        val btnRz02 = helper.getView<QMUIRoundButton>(R.id.btnRz02)
        val btnRz03 = helper.getView<QMUIRoundButton>(R.id.btnRz03)
        val btnRz04 = helper.getView<QMUIRoundButton>(R.id.btnRz04)


        // Glide shows the logo while the avatar loads and center-crops the image to fill the view.
        Glide.with(context).load(item.avatar)
                .centerCrop()
                .placeholder(R.mipmap.logo)
                .into(ivAvatar12)

        helper.setText(com.huaqihuoyuanlfllyxx.app.R.id.tvName, item.name)
        helper.setText(R.id.tvCompany, item.company)

        // Every branch sets all four badges because rows are reused. Otherwise a row that once
        // showed badge 2 could keep it. Types "1" to "3" each select a fixed badge by string
        // equality.
        if (item.type == "1") {
            btnRz01.visibility = View.VISIBLE
            btnRz02.visibility = View.GONE
            btnRz03.visibility = View.GONE
            btnRz04.visibility = View.GONE
        } else if (item.type == "2") {
            btnRz01.visibility = View.GONE
            btnRz02.visibility = View.VISIBLE
            btnRz03.visibility = View.GONE
            btnRz04.visibility = View.GONE
        } else if (item.type == "3") {
            btnRz01.visibility = View.GONE
            btnRz02.visibility = View.GONE
            btnRz03.visibility = View.VISIBLE
            btnRz04.visibility = View.GONE
        } else {
            btnRz01.visibility = View.GONE
            btnRz02.visibility = View.GONE
            btnRz03.visibility = View.GONE
            btnRz04.visibility = View.VISIBLE
            helper.setText(R.id.btnRz04, "" + item.type)
        }

    }
}
