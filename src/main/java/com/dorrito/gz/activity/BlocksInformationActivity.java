/*
 * Screen with a title bar whose left button closes it, and a pull-to-refresh list. After a pull,
 * the listener waits 500 ms and checks connectivity. It shows a "网络错误" toast when offline and
 * closes the refresh indicator in both cases, without loading any data. initView() must run before
 * setListener(), since the listener is attached to mRefreshLayout, which initView() assigns.
 */
package com.dorrito.gz.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huaqihuoyuanlfllyxx.app.R;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.yidian.newssdk.exportui.NewsEmbedFragment;
import com.youth.banner.Banner;
import com.dorrito.common.base.BaseActivity;
import com.dorrito.gz.fragment.VideoFragment3;
import com.dorrito.gz.fragment.VideoFragment4;
import com.dorrito.gz.fragment.VideoHomeFragment;

public class BlocksInformationActivity extends BaseActivity {
    private View rootView;
    private VideoFragment4 videoFragment4;
    private VideoHomeFragment videoHomeFragment;
    private VideoFragment3 videoFragment3;
    private TextView tv_everyday_exam;
    private TextView tv_everyday_exercise;
    private FragmentManager mFM;
    private NewsEmbedFragment fragment;
    private RecyclerView mRecyclerView;
    Banner mBanner;
    private SmartRefreshLayout mRefreshLayout;

    @Override
    public void initView() {
        CommonTitleBar mTitleBar =findViewById(R.id.titleBar);
        mTitleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These two ids come from the common module's R class, so blocks_infor must contain views
        // with those ids; otherwise mRefreshLayout is null when setListener() uses it.
        mRefreshLayout = findViewById(com.dorrito.common.R.id.mRefreshLayout);
        mRecyclerView = findViewById(com.dorrito.common.R.id.mRecyclerView);
    }


    @Override
    public void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A Handler created in onRefresh posts to that thread's looper, so the check runs
                // there 500 ms later.
                new Handler().postDelayed(new Runnable() {
                                              @Override

                                              public void run() {

                                                  // The offline path closes the indicator itself
                                                  // before returning, so the spinner is closed on both
                                                  // paths.
                                                  if (!isOnline()) {
                                                      AppToastMgr.shortToast(BlocksInformationActivity.this, "网络错误");
                                                      mRefreshLayout.finishRefresh();
                                                      return;
                                                  }
                                                  // Online, the indicator is closed with nothing
                                                  // reloaded.
                                                  mRefreshLayout.finishRefresh();
                                              }
                                          }
                        , 500);
            }
        });
    }

    /**
     * Reports connected only when getActiveNetworkInfo returns a network that is connected; with
     * no active network it returns null and this yields false.
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    @Override
    public void initData() {


    }


    @Override
    public int getLayoutId() {
        return com.dorrito.gz.R.layout.blocks_infor;
    }

}
