/*
 * List screen with a title bar, a pull-to-refresh layout and a recycler view; initView binds the
 * views, and setListener gives the refresh gesture a delayed connectivity check. The refresh
 * handler waits 500 ms, shows a network-error toast when offline, and ends the refresh on both
 * paths.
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

public class XueListActivity extends BaseActivity {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    Banner mBanner;
    private TextView tv_everyday_exam;
    private TextView tv_everyday_exercise;

    private View rootView;
    private FragmentManager mFM;

    private NewsEmbedFragment fragment;
    private VideoHomeFragment videoHomeFragment;
    private VideoFragment3 videoFragment3;
    private VideoFragment4 videoFragment4;

    @Override
    public int getLayoutId() {
        return com.dorrito.gz.R.layout.xuelist_infor;
    }

    @Override
    public void initView() {
        // The title bar id comes from the app's R; its back button just finishes this screen.
        CommonTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // These ids come from com.dorrito.common.R, while the title bar id comes from the app's R.
        // The layout xuelist_infor has to contain views for both.
        mRefreshLayout = findViewById(com.dorrito.common.R.id.mRefreshLayout);
        mRecyclerView = findViewById(com.dorrito.common.R.id.mRecyclerView);

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        // Uses mRefreshLayout, so initView must have bound it before this runs; the refresh ends
        // only through finishRefresh in the delayed task.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Posted 500 ms later on a Handler bound to the thread that runs onRefresh, so the
                // indicator shows for at least that long.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches call finishRefresh; the offline branch only adds the toast
                        // before returning.
                        if (!isOnline()) {
                            AppToastMgr.shortToast(XueListActivity.this, "网络错误");
                            mRefreshLayout.finishRefresh();
                            return;
                        }

                        mRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
    }

    /**
     * Connected means an active network exists and reports isConnected; a null active network
     * counts as offline.
     */
    private boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

}
