/*
 * Home screen with three tiles that open the chapter list, the history list and the exam list
 * activities. initData only loads every chapter row and logs each title under the "xyw" tag.
 */
package com.dorrito.gz.fragment

import android.content.Intent
import android.util.Log
import android.widget.RelativeLayout
import com.dorrito.common.base.BaseFragment
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.gz.R
import com.dorrito.gz.activity.ChapterListActivity
import com.dorrito.gz.activity.ExamListActivity
import com.dorrito.gz.activity.HistoryListActivity

class HomeFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {

    }

    override fun initData() {
        // Calls the base implementation before reading chapters, whereas the other fragments here
        // override initData without calling it.
        super.initData()
        var chapterList=ThirdLibManager.getGreenDaoSession().chapterDataDao.loadAll()
        chapterList.forEach {
            Log.d("xyw",it.title)
        }
    }

    override fun setListener() {


        // Each tile starts its activity with the hosting activity as context. view!! requires
        // setListener to run while the fragment's view exists.
        view!!.findViewById<RelativeLayout>(R.id.clStudy).setOnClickListener{
            startActivity(Intent(activity,ChapterListActivity::class.java))
        }

        view!!.findViewById<RelativeLayout>(R.id.clHistory).setOnClickListener{
            startActivity(Intent(activity,HistoryListActivity::class.java))
        }

        view!!.findViewById<RelativeLayout>(R.id.clSimulation).setOnClickListener{
            startActivity(Intent(activity,ExamListActivity::class.java))

        }
    }


}
