/*
 * Binds each HistoryBean to a row showing its title and hands a tap on the row to the subclass
 * through onCLik.
 */
package com.dorrito.gz.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.gz.data.HistoryBean
import com.dorrito.gz.R

abstract class ChallengAdapter(private val context: Context) : BaseRecyclerAdapter<HistoryBean>(context) {

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val mData = getDatas()[position]
        val clItem: LinearLayout = holder.getView(R.id.clItem)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)

        tvTitle.text=mData.title

        // Setting the listener on every bind replaces the one from the previous item, so a
        // recycled row reports the bean it currently shows.
        clItem.setOnClickListener {
            onCLik(mData)
        }
    }

    abstract fun onCLik(bean: HistoryBean)
    override fun getItemLayoutId(): Int = R.layout.challenge_item


}
