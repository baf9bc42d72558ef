/*
 * Shows either a login entry or a pull-to-refresh area, chosen from the login state at the time
 * initView runs. Tapping the login entry opens the login screen through ARouterUtil. A refresh
 * waits 500 ms, checks the network and ends the spinner, adding a toast when offline; it loads no
 * content.
 */
package com.dorrito.gz.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yidian.newssdk.exportui.NewsEmbedFragment;
import com.youth.banner.Banner;
import com.dorrito.common.base.BaseFragment;
import com.dorrito.common.util.ARouterUtil;
import com.dorrito.gz.R;

public class MyInfoFragment extends BaseFragment {

    private View rootView;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private VideoFragment3 videoFragment3;
    private VideoFragment4 videoFragment4;
    Banner mBanner;
    private FragmentManager mFM;
    private VideoHomeFragment videoHomeFragment;
    private TextView tv_everyday_exam;
    private TextView tv_everyday_exercise;
    private NewsEmbedFragment fragment;
    private RelativeLayout rl_denglu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent the attach flag has no effect and the inflated root itself is
        // returned.
        rootView = inflater.inflate(R.layout.fragment_my_info, null, true);
        return rootView;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_info;
    }

    @Override
    public void initView() {
        // Both branches below set the visibility of both views, so exactly one of the login entry
        // and the refresh area is shown.
        mRefreshLayout = rootView.findViewById(R.id.mRefreshLayout);
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        rl_denglu = rootView.findViewById(R.id.rl_denglu);
        // 未登录时只显示登录入口
        if (!ARouterUtil.INSTANCE.isLogin(getActivity())) {
            rl_denglu.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            rl_denglu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouterUtil.INSTANCE.toScrollLoginActivity();
                }
            });
        } else {
            // Logged in: hide the entry and show the refresh area. The choice is made only here;
            // onResume does not read the login state again.
            rl_denglu.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The Handler is created on the UI thread that delivers the refresh callback, so
                // run may touch views; the 500 ms wait keeps the spinner visible that long.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) { // left before the delay ended
                            return;
                        }
                        // Both branches end the refresh; only the offline branch shows the toast.
                        if (!isOnline()) {
                            AppToastMgr.shortToast(getActivity(), "网络错误");
                            mRefreshLayout.finishRefresh();
                            return;
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * True only when an active network exists and reports itself connected; a null active network
     * gives false. It relies on getActivity(), which the isAdded check keeps non-null.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

}
