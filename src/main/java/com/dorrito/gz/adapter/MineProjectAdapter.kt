/*
 * Shows MineProjectData rows with name, description and three label buttons for industry, rounds
 * and money, plus a selection icon. chooseMode, fixed at construction, decides whether that icon
 * is visible; the item's isSelect flag picks the checked or unchecked image either way. Taps go to
 * the base adapter's listener.
 */
package com.dorrito.gz.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.common.data.MineProjectData
import com.dorrito.gz.R

class MineProjectAdapter(private val context: Context, private val chooseMode: Boolean) : BaseRecyclerAdapter<MineProjectData>(context) {

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
       val mData=getDatas()[position]
        val clItem:ConstraintLayout=holder.getView(R.id.clItem)
        val tvTitle:TextView=holder.getView(R.id.tvTitle)
        val tvDesc:TextView=holder.getView(R.id.tvDesc)
        val btnIndustry:QMUIRoundButton=holder.getView(R.id.btnIndustry)
        val btnRound:QMUIRoundButton=holder.getView(R.id.btnRound)
        val btnMoney:QMUIRoundButton=holder.getView(R.id.btnMoney)
        val ivSelect:ImageView=holder.getView(R.id.ivSelect)
        if (chooseMode){
            ivSelect.visibility=View.VISIBLE
        }else{
            ivSelect.visibility=View.GONE
        }
        // The image is set even while the icon is hidden, and chooseMode cannot change, so
        // switching modes needs a new adapter.
        if (mData.isSelect){
            ivSelect.setImageResource(R.mipmap.xuanzhong)
        }else{
            ivSelect.setImageResource(R.mipmap.weixuanzhong)
        }
        tvTitle.text=mData.projectName
        tvDesc.text=mData.desc
        btnIndustry.text=mData.industry
        btnRound.text=mData.rounds
        btnMoney.text=mData.money

        clItem.setOnClickListener {
            // The position is captured at bind time; if items are inserted or removed without
            // rebinding, the listener gets a stale index. A null listener makes taps do nothing.
            listener?.onClick(it,position)
        }
    }

    override fun getItemLayoutId(): Int  = R.layout.mine_project_item

}
