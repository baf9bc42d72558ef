/*
 * Hosts five tab pages in a ViewPager2, with a bottom tab strip built by MagicIndicator's
 * CommonNavigator. Titles, normal icons and selected icons come from parallel lists indexed by tab
 * position, and the fragment list must follow the same order. ViewPager2Helper.bind links the
 * strip to the pager. The screen finishes on a logout event from LiveDataBus, and two back presses
 * within two seconds exit the process.
 */
package com.dorrito.gz.activity

import android.content.Context
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.base.BaseFragment
import com.dorrito.common.fragment.MineFragment
import com.dorrito.common.util.LiveDataBus
import com.dorrito.common.util.ViewPager2Helper
import com.dorrito.gz.R
import com.dorrito.gz.fragment.FocusFragment
import com.dorrito.gz.fragment.MainFragment
import com.dorrito.gz.fragment.TemplateFragment
import com.dorrito.gz.fragment.TemplateFragment2
import kotlinx.android.synthetic.main.activity_main.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater

/*
    首页tab
 */
class MainActivity : BaseActivity() {
    /**
     * Holds the time in ms of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private var exitTime: Long = 0
    private lateinit var mAdapter: FragmentStateAdapter
    private lateinit var mFragmentList: ArrayList<BaseFragment>
    /**
     * Index i in mTitleList, mTabNormal, mTabSelect and mFragmentList describes one tab. For
     * example, index 2 is "品牌" with tab7/tab77 and TemplateFragment2. A shorter icon list would
     * throw in getTitleView or the title listener.
     */
    val mTitleList = listOf("商城", "分类", "品牌","技术","我的")
    val mTabNormal = listOf(
        R.mipmap.tab1,
        R.mipmap.tab2,
        R.mipmap.tab7,
        R.mipmap.tab3,
        R.mipmap.tab4
    )
    val mTabSelect = listOf(
        R.mipmap.tab11,
        R.mipmap.tab22,
        R.mipmap.tab77,
        R.mipmap.tab33,
        R.mipmap.tab44
    )
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initLiveDataBus() {
        // Any Boolean posted under "login_out_success" finishes this screen, whatever its value.
        LiveDataBus.get().with("login_out_success", Boolean::class.java)
            .observe(this, Observer {
                finish()
            })
    }
    override fun initData() {

    }

    override fun initView() {
        // The adapter reads mFragmentList only when it is queried, so the list can be assigned
        // after the adapter object is created but before it is attached to the pager.
        mAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }
        mFragmentList = arrayListOf(
            MainFragment(),
            TemplateFragment(),
            TemplateFragment2(),
            FocusFragment(),
            MineFragment()
        )
        mViewPager2.adapter = mAdapter
        // Swiping is turned off, so pages change only through tab clicks.
        mViewPager2.isUserInputEnabled = false
        // A limit of 4 keeps every other page retained beside the current one, so all five stay
        // created while switching tabs.
        mViewPager2.offscreenPageLimit = 4
        mMagicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.mine_bar_color))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)


                val customLayout =
                    LayoutInflater.from(context).inflate(R.layout.mine_pager_title_layout, null)

                 val titleImg = customLayout.findViewById(R.id.title_img) as ImageView
                 val titleText = customLayout.findViewById(R.id.title_text) as TextView
                titleText.text = mTitleList[index]
                titleImg.setImageResource(mTabNormal[index])
                commonPagerTitleView.contentView = customLayout
                // onSelected and onDeselected swap the icon between mTabSelect and mTabNormal and
                // the text colour between base_color and text_color_3. onLeave and onEnter are
                // empty, so nothing changes gradually.
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            titleImg.setImageResource(mTabSelect[index])
                            titleText.setTextColor(
                                ContextCompat.getColor(
                                    this@MainActivity,
                                    R.color.base_color
                                )
                            )
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {

                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            titleImg.setImageResource(mTabNormal[index])
                            titleText.setTextColor(
                                ContextCompat.getColor(
                                    this@MainActivity,
                                    R.color.text_color_3
                                )
                            )
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                    }

                // Passing false jumps straight to the tapped page without a smooth scroll through
                // the pages in between.
                commonPagerTitleView.setOnClickListener {
                    mViewPager2.setCurrentItem(index, false)
                }
                return commonPagerTitleView
            }

            // Returning null draws no indicator line, so selection shows only through the icons
            // and text colours.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        mMagicIndicator.navigator = commonNavigator
        ViewPager2Helper.bind(mMagicIndicator, mViewPager2)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        event?.let {
            // Only the key-down action is handled. Returning true consumes the back press whether
            // it shows the toast or exits.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // For example, a press at 10000 ms shows the toast and stores 10000. Another press
                // at 11500 ms is within 2000 ms and exits. A press at 12500 ms instead shows the
                // toast again and restarts the window.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    AppToastMgr.shortToast(this@MainActivity, "再按一次退出")
                    exitTime = System.currentTimeMillis()
                } else {
                    finish()
                    // After finishing this activity, System.exit ends the whole process.
                    System.exit(0)
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun setListener() {
    }

}
