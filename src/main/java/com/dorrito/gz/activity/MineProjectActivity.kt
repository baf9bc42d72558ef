/*
 * Lists the current user's projects from the local greenDAO store in a pull-to-refresh list and,
 * when launched with the chooseMode extra, lets one project be picked and delivered. initView
 * wires the DAO, adapter and title bar, and initData starts the refresh. The refresh listener
 * calls updateView, which rebuilds list and hands it to the adapter. The click listener and the
 * right title button share list and choosePosition. The delivery step only shows a loading dialog
 * for 1.5 s and then a success dialog for 1 s.
 */
package com.dorrito.gz.activity

import android.content.Intent
import android.os.Handler
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.crush.greendao.MineProjectDataDao
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.data.MineProjectData
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.common.param.SPKeys
import com.dorrito.common.util.LiveDataBus
import com.dorrito.common.util.SPUtils
import com.dorrito.gz.R
import com.dorrito.gz.adapter.MineProjectAdapter

import kotlinx.android.synthetic.main.mine_project_layout.*

class MineProjectActivity : BaseActivity() {

    // Set in initView; queries use safe calls, so while it is null updateView gets no rows and
    // shows the empty view.
    private var mMineProjectDataDao: MineProjectDataDao? = null

    private lateinit var mAdapter: MineProjectAdapter
    private var loadingDialog: QMUITipDialog? = null

    // Re-read from SharedPreferences on each refresh and matched against the Phone column.
    private var userId:Long = 0

    // The list last given to the adapter; click handlers index it by adapter position, so it must
    // match the rows shown.
    private var list: MutableList<MineProjectData> = mutableListOf()

    private var chooseMode = false //是否选择模式
    // -1 means no selection; it is reset to -1 after the success dialog closes.
    private var choosePosition = -1 //当前点击位置

    override fun getLayoutId(): Int {
        return R.layout.mine_project_layout
    }

    override fun initIntent() {
        // A missing extra gives false, the plain browsing mode.
        chooseMode = intent.getBooleanExtra("chooseMode",false)
    }

    override fun initView() {

        mMineProjectDataDao = ThirdLibManager.getGreenDaoSession().mineProjectDataDao

        // The adapter gets chooseMode once here, so the mode is fixed for this screen.
        mAdapter = MineProjectAdapter(this,chooseMode)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter


        titleBar.rightTextView.setTextColor(ContextCompat.getColor(this, R.color.white))

        // In choose mode the right title button delivers the selection; otherwise it opens the add
        // screen.
        if (chooseMode){
            titleBar.rightTextView.text = "投递项目"
        }else{
            titleBar.rightTextView.text = "添加项目"
        }


       // Built once and reused for every delivery.
       loadingDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在请求")
            .create()

    }

    override fun initData() {
        // Loading goes through the refresh listener set in setListener, which calls updateView
        // after 500 ms.
        mRefreshLayout.autoRefresh()
    }

    override fun initLiveDataBus() {
        // Any publish_success event reloads the list; the posted value is ignored.
        LiveDataBus.get()
            .with("publish_success", Boolean::class.java)
            .observe(this, Observer {
                initData()
            })
    }

    override fun setListener() {

        mAdapter.seOnClickListener(object :BaseRecyclerAdapter.OnClickListener{
            override fun onClick(view: View, position: Int) {

                if (!chooseMode){
                    return
                }

                // Clears the previous row first, so at most one row is marked.
                if (choosePosition>=0){
                    list[choosePosition].setIsSelect(false)
                    mAdapter.notifyItemChanged(choosePosition)
                }

                // position is the clicked item's position in list.
                choosePosition = position

                list[choosePosition].setIsSelect(true)

                mAdapter.notifyItemChanged(choosePosition)

            }
        })


        titleBar.leftImageButton.setOnClickListener {
          finish()
        }

        titleBar.rightTextView.setOnClickListener {

            if (!chooseMode){
                startActivity(Intent(this,PublishProjectActivity::class.java))
            }else{
                // With nothing chosen, it shows a toast and does nothing else.
                if (choosePosition<0){
                    AppToastMgr.shortToast(this, "请选择需要投递的项目")
                    return@setOnClickListener
                }

                loadingDialog?.show()

                // Loading dialog for 1500 ms, then success dialog for 1000 ms, then the selection
                // is cleared.
                Handler().postDelayed(object : Runnable{
                    override fun run() {
                        loadingDialog?.dismiss()

                        val dialog = QMUITipDialog.Builder(this@MineProjectActivity)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                            .setTipWord("项目投递成功~")
                            .create()

                        dialog.show()

                        Handler().postDelayed(object :Runnable{
                            override fun run() {
                                dialog.dismiss()

                                // Uses choosePosition as it stands when this runs, indexing the
                                // current list.
                                list[choosePosition].setIsSelect(false)
                                mAdapter.notifyItemChanged(choosePosition)

                                choosePosition = -1
                            }
                        },1000)
                    }
                },1500)

            }

        }


        mRefreshLayout.setOnRefreshListener {
            Handler().postDelayed(object : Runnable{
                override fun run() {
                    updateView()
                    mRefreshLayout.finishRefresh()
                }
            },500)
        }
    }

    fun updateView(){

        // A new list each time, so the adapter gets a fresh object rather than a mutated one.
        list = mutableListOf()

        userId = SPUtils.getLong(this, SPKeys.getUserInfoKey(this))

        val projectList = mMineProjectDataDao?.queryBuilder()?.where(MineProjectDataDao.Properties.Phone.eq(userId))?.list()

        // When nothing matches, only visibility changes and the adapter is left untouched.
        if (projectList!=null&&projectList.size>0){
            mRecyclerView.visibility = View.VISIBLE
            tvEmpty.visibility = View.GONE
            for (data in projectList){
                list.add(data)
            }
            mAdapter.updateData(list)
        }else{
            mRecyclerView.visibility = View.GONE
            tvEmpty.visibility = View.VISIBLE
        }
    }
}
