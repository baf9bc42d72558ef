/*
 * Screen that binds a title bar whose left button closes it, plus a refresh layout and a recycler
 * view. Pull-to-refresh ends after 500 ms and shows a network-error toast when the device is
 * offline.
 */
package com.dorrito.gz.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class MyInfoActivity extends BaseActivity {
    Banner mBanner;
    private FragmentManager mFM;
    //视频
    private VideoFragment3 videoFragment3;
    private VideoFragment4 videoFragment4;
    private VideoHomeFragment videoHomeFragment;
    private NewsEmbedFragment fragment;
    private View rootView;
    private TextView tv_everyday_exercise;
    private TextView tv_everyday_exam;
    private SmartRefreshLayout mRefreshLayout;

    private RecyclerView mRecyclerView;
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The imported R belongs to a different module than the refresh and list ids below, which
        // are therefore fully qualified.
        CommonTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These ids resolve against the common module's R; setListener dereferences
        // mRefreshLayout, so this lookup must succeed first.
        mRefreshLayout = findViewById(com.dorrito.common.R.id.mRefreshLayout);
        mRecyclerView = findViewById(com.dorrito.common.R.id.mRecyclerView);
    }

    @Override
    public void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The 500 ms delay only holds the refresh header open; no data is reloaded, and
                // both branches end the refresh so it never stays spinning.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isOnline()){
                            AppToastMgr.shortToast(MyInfoActivity.this, "网络错误");
                            mRefreshLayout.finishRefresh();
                        }else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The layout must contain titleBar, mRefreshLayout and mRecyclerView, or the lookups in
        // initView return null.
        return com.dorrito.gz.R.layout.activity_my_info;
    }

    /**
     * 检查当前网络是否可用
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null with no active network, hence the null check before
        // isConnected.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());

    }

}
